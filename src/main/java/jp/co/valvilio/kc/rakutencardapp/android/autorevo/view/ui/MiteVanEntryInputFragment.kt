package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import app.registration.RegistrationStatus2
import androidcontext.getMainActivity
import androidcontext.showOkAlertDialog
import base.BaseAutoRevolvingFragment
import app.databinding.MiteVanEntryInputBinding
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import kotlinx.coroutines.cancelChildren
import app.screen.Screen
import app.tracking.mitevan.MiteVanTracker
import app.util.Logger

/**
 * Input screen of the auto revolving entry flow: the entry page, the campaign banner and the
 * agreement; the confirm button leads to the confirm screen once the member has agreed. A card
 * already registered is handed on to the exit input screen.
 */
class MiteVanEntryInputFragment : BaseAutoRevolvingFragment() {

    private val miteVanViewModel: MiteVanViewModel by hiltNavGraphViewModels(R.id.navigation_auto_revolving)

    override fun getViewModel(): MiteVanViewModel = miteVanViewModel

    override val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Must be assigned before onResume, which calls it every time the screen becomes visible.
     */
    @Suppress("LateinitUsage")
    lateinit var miteVanTrackingService: MiteVanTracker

    @Suppress("LateinitUsage")
    private lateinit var binding: MiteVanEntryInputBinding

    private var agreed = false

    private fun setupWebView() {
        binding.webView.engine.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.setListener(object : RCWebView.WebViewListener {
            override fun onInternalLinkOpened(urlString: String, internalBrowserFlag: String, ssoFlag: String) {
                getMainActivity()?.openInternalLink(urlString, internalBrowserFlag, ssoFlag)
            }

            override fun onAppLinkClicked(urlString: String) {
                try {
                    getMainActivity()?.openUrl(urlString)
                } catch (e: Exception) {
                    Logger.logError(e.message.toString())
                }
            }

            override fun onPageStarted2() {}

            override fun onPageFinished2() {
                // Only update when the loaded page was not redirected
                if (binding.webView.engine.url == binding.webView.engine.originalUrl) {
                    synchronized(getViewModel()) {
                        getViewModel().updateFlags(second = true)
                    }
                }
            }

            override fun onPageCommitVisible2() {}

            override fun onError() {
                getViewModel().emitDismiss()
            }
        })
    }

    private fun bindListeners() {
        binding.itemLayout.setOnClickListener { setAgreementChecked(!agreed) }
        binding.actionButton.setOnClickListener {
            getMainActivity()?.navigateTo(Screen.MiteVanEntryConfirmScreen(0, null, 3, null).flag)
        }
    }

    /**
     * The confirm button is enabled only while the agreement is checked.
     */
    private fun setAgreementChecked(agreed: Boolean) {
        this.agreed = agreed
        binding.cardImage.setImageResource(if (agreed) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox_off)
        binding.valueText.setTextColor(ContextCompat.getColor(requireContext(), if (agreed) R.color.rc_black_1 else R.color.secondary_label))
        binding.actionButton.isEnabled = agreed
    }

    private fun observeStates() {
        // The progress indicator is hidden once the banner, the page and the confirm page check are done.
        getViewModel().enabledLiveData.observe(viewLifecycleOwner) {
            if (it.data == true) {
                getMainActivity()?.setProgressVisible(false)
            }
        }
        getViewModel().dismissLiveData.observe(viewLifecycleOwner) {
            if (it.data == true) {
                getMainActivity()?.setProgressVisible(false)
                getViewModel().viewModelScope.coroutineContext.cancelChildren()
                requireContext().showOkAlertDialog(
                    getString(R.string.auto_revolving_webview_load_error_dialog_title),
                    getString(R.string.auto_revolving_webview_load_error_dialog_message),
                    getString(R.string.commonOk),
                    { getMainActivity()?.navigateTo(Screen.ErrorFallbackScreen().flag) }
                )
            }
        }
    }

    /**
     * Only a status fetched after this view exists (not a value held from before) decides: a
     * registered card goes on to the exit input screen.
     */
    private fun observeStatus() {
        val held = sharedViewModel.getMiteVanLive().value
        sharedViewModel.getMiteVanLive().observe(viewLifecycleOwner) {
            if (it !== held && it.data?.getAutoRevoStatus() == RegistrationStatus2.REGISTERED.value) {
                getMainActivity()?.navigateTo(Screen.MiteVanExitInputScreen().flag)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding survives when the view is recreated on return from the back stack, so the
        // page, the banner and the agreement are kept.
        if (!::binding.isInitialized) {
            binding = MiteVanEntryInputBinding.inflate(inflater, container, false)
            binding.setMiteVanViewModel(getViewModel())
            setupWebView()
            bindListeners()
            setAgreementChecked(false)
            binding.webView.loadPage(originalUrl = "https://image.static.example/app-ria/v2/android/auto-revolving/register/input.html")
            getMainActivity()?.setProgressVisible(true)
            getViewModel().fetchBanner()
            getViewModel().checkAssetUrl("https://static.cardservice.example/card-ria/v2/android/auto-revolving/register/confirm.html")
            sharedViewModel.fetchMiteVan()
        }
        binding.lifecycleOwner = viewLifecycleOwner
        observeStates()
        observeStatus()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.setProgressVisible(false)
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.apply {
            resetToolbar()
            setToolbarTitle(getString(R.string.auto_revo_entry))
            setBackButtonVisible(true)
            setMenuVisible(false)
            setNotificationVisible(false)
            setBottomNavVisible(false)
            setHeaderVisible(true)
            setTabBarVisible(false)
        }
        miteVanTrackingService.trackAutoRevoInputPage()
    }

    override fun getScreenFlag(): Int = Screen.MiteVanEntryInputScreen(0, null, 3, null).flag
}
