package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidcontext.getMainActivity
import app.screen.Resource
import app.screen.Screen
import auth.AuthState

/**
 * Handles changes to the authentication state and navigates the user to the login screen
 * on log-out.
 *
 * Only [AuthState.LOGGED_OUT] is handled here; other auth states are no-ops at this level.
 *
 * @param fragment The hosting [HomeFragment], used to obtain the main activity and shared view model.
 */
internal class LoginStateObserver(private val fragment: HomeFragment) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        handleLoginState(value)
    }

    /**
     * Unwraps [resource] as [AuthState] and, when the value is [AuthState.LOGGED_OUT], launches
     * the login screen and sets the logged-out flag in the shared view model.
     */
    fun handleLoginState(resource: Resource<*>) {
        // Null data changes nothing; non-null data that is not an AuthState makes the cast throw.
        val authState = resource.data as AuthState?
        authState?.let {
            when (it) {
                AuthState.LOGGED_OUT -> {
                    // The login screen opens only when a main activity is found, but the
                    // logged-out flag is set either way.
                    fragment.getMainActivity()?.showScreen(Screen.Login().flag)
                    fragment.sharedViewModel.setLoggedOutState(true)
                }
                else -> {}
            }
        }
    }
}
