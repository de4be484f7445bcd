package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidcontext.getMainActivity
import app.databinding.LoginFragmentBinding
import app.injection.LoginFragmentBase
import app.login.AnalyticsTracker
import app.screen.Screen
import app.util.ApiUtils
import auth.AuthState
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel

/**
 * The login screen: member ID and password, sent through [LoginViewModel.login], or the biometric
 * check when that is the member's login method. A member with a second password goes on to
 * [SecondPasswordFragment] with the entered values; a successful login is posted to the shared view
 * model and opens home.
 */
class LoginFragment : LoginFragmentBase() {

    @Inject
    lateinit var loginTrackingService: AnalyticsTracker

    private val loginViewModel: LoginViewModel by viewModels()
    private val activitySharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: LoginFragmentBinding

    override fun getScreenType(): Int = Screen.Login().flag

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    override fun getAuthViewModel(): LoginViewModel = loginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the login method before the first request needs its code.
        loginViewModel.getLoginMethodLabelRes()
        binding.loginScreenLoginButton.setOnClickListener { submitLogin() }
        loginViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event.data) {
                AuthState.LOADING_LOGIN, AuthState.LOADING_PRIVACY ->
                    binding.progressBar.visibility = View.VISIBLE
                AuthState.LOADING_LOGIN_DONE, AuthState.DONE ->
                    binding.progressBar.visibility = View.GONE
                // once: the event is kept, and back from that screen brings this view back
                AuthState.NEED_SECOND_PASSWORD -> event.getContentIfNotHandled()?.let { openSecondPassword() }
                AuthState.NEED_BIOMETRIC -> event.getContentIfNotHandled()?.let { showBiometricPrompt() }
                AuthState.LOGIN_SUCCESSFULLY, AuthState.LOGIN_BIOMETRIC_SUCCESSFULLY -> {
                    loginViewModel.trackLogin()
                    activitySharedViewModel.postLoginState(event.data)
                    getMainActivity()?.navigateToHome()
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.apply {
            resetToolbar()
            setTitle(getString(R.string.common_login))
        }
        // Sends the login page view.
        loginTrackingService.trackLoginSuccess()
    }

    private fun userId(): String = binding.loginScreenUserIdEditText.text?.toString().orEmpty()

    private fun password(): String = binding.passwordEditText.text?.toString().orEmpty()

    private fun submitLogin() {
        loginViewModel.login(
            if (userId().isEmpty()) "1" else "2",
            ApiUtils.isDeviceRooted().toString(),
            loginViewModel.getLoginMethodCode().toString(),
            loginViewModel.savedUserIdLiveData.value.orEmpty(),
            password(),
            null,
            userId()
        )
    }

    /**
     * Biometric login: a passed check logs the member in with the stored tokens; the negative button
     * drops them for the ID and password.
     */
    private fun showBiometricPrompt() {
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), loginViewModel.createBiometricCallback())
            .authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.common_login))
                    .setSubtitle(getString(R.string.use_biometric_login_in_renvelia_app))
                    .setDescription(getString(R.string.common_unlock))
                    .setNegativeButtonText(getString(R.string.input_id_password))
                    .setConfirmationRequired(false)
                    .build()
            )
    }

    /**
     * The second-password screen resends the login with these values and the second password.
     */
    private fun openSecondPassword() {
        val bundle = Bundle().apply {
            putString("userID", userId())
            putString("password", password())
            putString("authentication", loginViewModel.getLoginMethodCode().toString())
            // back on that screen returns to this login
            putInt("previousScreen", Screen.LoginScreen(0, 1, null).flag)
        }
        getMainActivity()?.navigateTo(Screen.SecondPasswordScreen(0, bundle, 1, null).flag, bundle)
    }
}
