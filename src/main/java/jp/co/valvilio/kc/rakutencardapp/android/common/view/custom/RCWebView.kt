package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WebViewBinding2
import app.util.Logger
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity

open class RCWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToParent true, so the WebView and progress bar become children of this
   * layout.
   */
  private val binding: WebViewBinding2 = WebViewBinding2.inflate(LayoutInflater.from(context), this, true)

  val engine: WebView = binding.rcWebView  // Expose WebView
  val progressBar: ProgressBar = binding.rcWebViewProgressBar // Expose ProgressBar
  /**
   * Base for handleUrl's routing, set only by loadPage; reading it before the first loadPage
   * throws.
   */
  private lateinit var startUrl: String

  protected var rcWebViewListener: WebViewListener? = null
  /**
   * When true, server redirects skip handleUrl and load in place.
   */
  private var allowHandleRedirectLink = false
  /**
   * Checked by loadPage and every onPageStarted; when false the inline bar stays hidden and the
   * activity's indicator is left untouched.
   */
  var isWebViewProgressBarEnabled: Boolean = true

  init {
    setupWebView()
  }

  fun loadPage(originalUrl: String, url: String? = null) {
    // The originalUrl, not url, becomes the routing base, so loadPage(a, b) loads b but keeps
    // links under a in the view.
    startUrl = originalUrl
    if (isWebViewProgressBarEnabled) {
      // Hides the activity-level indicator so only this bar shows, reset to zero before it
      // appears.
      setActivityProgressBarVisibility(false)
      binding.rcWebViewProgressBar.setProgress(0, false)
      binding.rcWebViewProgressBar.visibility = VISIBLE
    } else {
      binding.rcWebViewProgressBar.visibility = GONE
    }
    engine.loadUrl(url ?: originalUrl)
    requestFocus()
  }

  private fun setupWebView() {
    with(binding.rcWebView) {
      settings.javaScriptEnabled = true
      webViewClient = object : WebViewClient() {
        // The bar can be hidden by commit-visible, page-finished or progress reaching 100,
        // whichever comes first.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
          super.onPageCommitVisible(view, url)
          binding.rcWebViewProgressBar.visibility = GONE
          rcWebViewListener?.onPageCommitVisible2()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          binding.rcWebViewProgressBar.visibility = GONE
          rcWebViewListener?.onPageFinished2()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          // Every new page started in the view shows the bar again under the same flag as
          // loadPage.
          if (isWebViewProgressBarEnabled) {
            setActivityProgressBarVisibility(false)
            binding.rcWebViewProgressBar.visibility = VISIBLE
          } else {
            binding.rcWebViewProgressBar.visibility = GONE
          }
          rcWebViewListener?.onPageStarted2()
        }

        override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceError
        ) {
          // Only main-frame failures replace the page; failed subresources such as images are
          // ignored.
          if (request.isForMainFrame) {
            webPageReceivedError(error)
          }
        }

        override fun onReceivedHttpError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceResponse
        ) {
          // No WebResourceError is passed here, so the SSL check in webPageReceivedError never
          // skips HTTP errors.
          if (request.isForMainFrame) {
            webPageReceivedError()
          }
        }

        override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest
        ): Boolean {
          // Returning false lets the WebView follow the redirect without consulting the listener.
          if (allowHandleRedirectLink && request.isRedirect) {
            return false
          }
          return handleUrl(request.url)
        }
      }

      webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?,
                                       newProgress: Int
        ) {
          super.onProgressChanged(view, newProgress)
          binding.rcWebViewProgressBar.setProgress(newProgress, true)
          // At 100 the bar is hidden even if no page callback has fired yet.
          if (newProgress == 100) {
            binding.rcWebViewProgressBar.visibility = GONE
          }
        }
      }
    }
  }

  private fun webPageReceivedError(error: WebResourceError? = null) {
    // SSL handshake failures return without showing the error text or notifying the listener.
    if (error != null && error.errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) return
    val errorPage = context.getString(R.string.common_in_app_browser_error_text)
    // Loaded as text/plain, so any markup in the string appears literally.
    binding.rcWebView.loadDataWithBaseURL("file:///android_asset/", errorPage, "text/plain", "utf-8", null)
    binding.rcWebViewProgressBar.visibility = GONE
    rcWebViewListener?.onError()
  }

  private fun setActivityProgressBarVisibility(visible: Boolean) {
    // Works only when the context is a Hilt FragmentContextWrapper around MainActivity; any other
    // context throws, and the exception is only logged.
    try {
      (((context as FragmentContextWrapper).baseContext) as MainActivity).setProgressVisible(visible)
    } catch (e: Exception) {
      Logger.logDebug(e.toString())
    }
  }

  /**
   * Matches only scheme rakutencard with host inappbrowser, both compared case-sensitively.
   */
  private fun isInAppBrowserUri(uri: Uri?): Boolean =
    uri?.scheme != null && uri.host != null && uri.scheme == "rakutencard" && uri.host == "inappbrowser"

  private fun isSameOrigin(uri: Uri?, base: Uri): Boolean =
    uri?.host != null && uri.scheme == base.scheme && uri.host.equals(base.host, ignoreCase = true) &&
      uri.port == base.port

  /**
   * False lets the WebView load the URL, true cancels it; open so subclasses can change the
   * routing.
   */
  protected open fun handleUrl(uri: Uri?): Boolean {
    uri?.toString()?.let {
      if ((isSameOrigin(uri, Uri.parse(startUrl)) && it.startsWith(startUrl)) || uri?.scheme == "file" ||
        Regex("/e-navi/sd/auth/sso-login").containsMatchIn(it)) {
        return false
      }
      if (isInAppBrowserUri(uri)) {
        this.rcWebViewListener?.onAppLinkClicked(it)
        return true
      }
      // Each flag is "1" when its pattern appears anywhere in the URL, otherwise "0".
      rcWebViewListener?.onInternalLinkOpened(it, if (Regex("internalBrowser=1").containsMatchIn(it)) "1" else "0",
        if (Regex("/e-navi/").containsMatchIn(it)) "1" else "0")
      return true
    }
    // A null uri is blocked without notifying the listener.
    return true
  }

  fun setAllowHandleRedirectLink(allow: Boolean) {
    allowHandleRedirectLink = allow
  }

  fun setListener(listener : WebViewListener) {
    this.rcWebViewListener = listener
  }

  interface WebViewListener {
    fun onPageStarted2()
    fun onPageFinished2()
    fun onPageCommitVisible2()
    fun onError()
    fun onAppLinkClicked (url : String)
    fun onInternalLinkOpened(url : String, internalBrowser : String, belrifen : String)
  }
}
