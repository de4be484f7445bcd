/*
 * Shows a remotely hosted web page, loaded with caching off, and turns the page's link callbacks
 * into navigation through the main activity. Once the page finishes loading without a redirect, it
 * sets a view-model flag. Each time the view is created it observes two LiveData streams: one
 * hides the progress indicator, and the other cancels the view model's pending coroutines and
 * opens an error dialog. When the view model's dismissAllowed is set, it shows the progress
 * indicator and hands a second URL to checkAssetUrl. The binding outlives view recreation, so the
 * page is loaded once per fragment instance.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidcontext.getMainActivity
import androidcontext.showAlertDialog
import base.BaseFragment
import app.databinding.MiteVanExitInputBinding
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.resultdialog.DialogResource
import app.screen.Screen
import app.tracking.mitevan.MiteVanTracker
import app.util.Logger

class MiteVanExitInputFragment : BaseFragment() {

    /**
     * Scoped to the navigation graph, so other destinations in that graph share this same
     * instance.
     */
    private val miteVanViewModel: MiteVanViewModel by hiltNavGraphViewModels(R.id.navigation_auto_revolving)

    override fun getViewModel(): MiteVanViewModel = miteVanViewModel

    override val sharedViewModel by activityViewModels<SharedViewModel>()

    @Suppress("LateinitUsage")
    lateinit var miteVanTrackingService: MiteVanTracker

    @Suppress("LateinitUsage")
    private lateinit var binding: MiteVanExitInputBinding

    private fun setupWebView() {
        // Every load of the page is fetched from the network instead of the web view cache.
        binding.webView.engine.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.setListener(object : RCWebView.WebViewListener {
            override fun onInternalLinkOpened(urlString: String, internalBrowserFlag: String, ssoFlag: String) {
                getMainActivity()?.openInternalLink(urlString, internalBrowserFlag, ssoFlag)
            }

            override fun onAppLinkClicked(urlString: String) {
                try {
                    // Only this exact string opens the confirm screen in the app, and every other
                    // app link goes to openUrl; an exception from either path is logged and not
                    // rethrown.
                    if (urlString == "rakutencard://inappbrowser/auto-revolving/off/?navigate=confirm") {
                        getMainActivity()?.navigate(Screen.MiteVanExitConfirmScreen().flag)
                    } else {
                        getMainActivity()?.openUrl(urlString)
                    }
                } catch (e: Exception) {
                    Logger.logError(e.message.toString())
                }
            }

            override fun onPageStarted2() {}

            override fun onPageFinished2() {
                val webviewUrl = binding.webView.engine.url
                val originalUrl = binding.webView.engine.originalUrl
                // Only update when the loaded page was not redirected
                if (webviewUrl == originalUrl) {
                    // Locks on the view-model object, so this update is serialized with any other
                    // block synchronized on the same instance.
                    synchronized(getViewModel()) {
                        getViewModel().updateFlags(
                            second = true
                        )
                    }
                }
            }

            override fun onPageCommitVisible2() {}

            // A load failure is not handled here but passed to the view model through emitDismiss.
            override fun onError() {
                getViewModel().emitDismiss()
            }
        })
    }

    private fun observeProgressState() {
        getViewModel().enabledLiveData.observe(viewLifecycleOwner) {
            // Only true hides the progress indicator; null and false leave it as it is.
            when (it.data) {
                null -> {}
                true -> getMainActivity()?.setProgressVisible(false)
                else -> {}
            }
        }
    }

    override fun onDialogResult(dialogResource: DialogResource) {
        // Hides the progress indicator before the base class handles the result of any dialog.
        getMainActivity()?.setProgressVisible(false)
        super.onDialogResult(dialogResource)
    }

    private fun observeErrorDialog() {
        getViewModel().dismissLiveData.observe(viewLifecycleOwner) {
            when (it.data) {
                null -> {}
                true -> {
                    getMainActivity()?.setProgressVisible(false)
                    // cancelChildren stops the coroutines running in viewModelScope but leaves the
                    // scope open for later launches.
                    getViewModel().viewModelScope.coroutineContext.cancelChildren()
                    showErrorDialog()
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation, listener setup and the page load run only on the first call, so a view
        // recreated from the back stack reuses the page already loaded. The observers below are
        // registered again on every call because they are bound to the current viewLifecycleOwner.
        if (!::binding.isInitialized) {
            binding = MiteVanExitInputBinding.inflate(inflater, container, false)
            setupWebView()
            binding.webView.loadPage(originalUrl = "https://image.static.example/app-ria/v2/android/auto-revolving/unregister/input.html")
        }
        observeProgressState()
        observeErrorDialog()
        if (getViewModel().dismissAllowed) {
            // The indicator stays visible until enabledLiveData delivers true, the dismiss path
            // fires, a dialog result arrives or the view is destroyed.
            getMainActivity()?.setProgressVisible(true)
            getViewModel().checkAssetUrl("https://image.static.example/app-ria/v2/android/auto-revolving/unregister/confirm.html")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the indicator from staying on screen after this view goes away.
        getMainActivity()?.setProgressVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and chrome are set again on every resume, and the page view is tracked on
        // each resume as well.
        getMainActivity()?.apply {
            resetToolbar()
            setToolbarTitle(getString(R.string.auto_revolving_cancel_input_screen_title))
            setBackButtonVisible(false)
            setMenuVisible(false)
            setNotificationVisible(false)
            setBottomNavVisible(false)
            setHeaderVisible(true)
            setTabBarVisible(false)
        }
        miteVanTrackingService.trackAutoRevoOffInputPage()
    }

    override fun getScreenFlag(): Int = Screen.MiteVanExitInputScreen().flag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops any bundle held in the activity-scoped shared view model whenever this view is
        // created.
        if (sharedViewModel.savedBundle != null) {
            sharedViewModel.clearSavedBundle()
        }
    }

    private fun showErrorDialog() {
        val title = null
        val message = getString(R.string.auto_revolving_webview_url_confirm_error_dialog_message)
        val yes = getString(R.string.auto_revolving_webview_url_confirm_error_dialog_ok_btn_text)
        val no = getString(R.string.commonCancel)
        // OK opens the internal link with the flags in the same order onInternalLinkOpened
        // receives them, then goes to the fallback screen and records the back-stack flag, while
        // Cancel only navigates.
        requireContext().showAlertDialog(
            title = title,
            message = message,
            okText = yes,
            onOk = {
                getMainActivity()?.openInternalLink(
                    "https://www.members.example/members/payment/auto-revolving/index.xhtml?scid=teamsite_error",
                    "0", "1"
                )

                lifecycleScope.launch {
                    // Because this runs in lifecycleScope, the navigation is cancelled if the
                    // fragment is destroyed before it runs.
                    getMainActivity()?.navigate(Screen.ErrorFallbackScreen().flag)
                }
                sharedViewModel.addScreenFlags(Screen.BackStackScreen().flag)
            },
            cancelText = no,
            onCancel = {
                getMainActivity()?.navigate(Screen.ErrorFallbackScreen().flag)
            }
        )
    }
}
