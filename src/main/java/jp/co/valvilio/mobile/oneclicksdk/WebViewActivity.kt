/*
 * Hosts a WebView that posts launch parameters from the intent extras to a portal page, then acts
 * on what the page asks for: opening new windows, using the camera, installing an eSIM or closing
 * the screen. onCreate fetches the views, applies settings and registers the JavaScript bridge and
 * both clients before loadPortalUrl issues the first request, so the first page already sees them.
 * A camera request from the page is kept in permissionRequest while the runtime permission dialog
 * is open, and onRequestPermissionsResult answers it later. An eSIM install registers
 * EsimResultReceiver for the same broadcast action that its PendingIntent targets, so the download
 * result comes back to this activity.
 */
package jp.co.valvilio.mobile.oneclicksdk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.telephony.euicc.DownloadableSubscription
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.oneclick.EsimManager
import app.oneclick.LayoutIds
import app.oneclick.ResourceIds
import java.net.URLEncoder

class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var loaderFrame: FrameLayout
    private lateinit var closeButton: ImageButton
    /**
     * Assigned only inside JsBridge.installESim. EsimResultReceiver reads it, which works because
     * that receiver is registered after the assignment.
     */
    private lateinit var esimManager: EsimManager
    /**
     * Holds the page's pending request across the asynchronous permission dialog. Reading it
     * before any request has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionRequest: PermissionRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layoutResId)
        // Must run before the settings below, because webView is lateinit until initView assigns
        // it.
        initView()
        val bundle: Bundle? = intent.extras
        webView.webViewClient = PageLoadClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.setSupportZoom(true)
        addJavascriptBridge(webView)
        configureWebView(webView)
        loadPortalUrl(bundle)
    }

    private fun initView() {
        // The !! operators make a layout without these ids fail here instead of at a later use.
        webView = findViewById<WebView>(ResourceIds.textViewId)!!
        loaderFrame = findViewById<FrameLayout>(ResourceIds.buttonViewId)!!
        closeButton = findViewById<ImageButton>(ResourceIds.dialogViewId)!!
        closeButton.setOnClickListener { onCloseButtonClick(it) }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun addJavascriptBridge(webView: WebView) {
        webView.addJavascriptInterface(JsBridge(), "OneClickSdkInterface")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.webChromeClient = ChromeClient()
    }

    private fun loadPortalUrl(bundle: Bundle?) {
        val queryParams = HashMap<String, Any>()
        // The default applies only when a bundle exists but has no "portalUrl". For example, the
        // default ".../oneclick?action=datasimoneclick" becomes
        // ".../technical-operation?action=datasimoneclick". With no extras at all, url is null and
        // the !! on the postUrl line throws.
        val url = bundle?.getString(
            "portalUrl",
            "https://www.operator.example/oneclick?action=datasimoneclick",
        )?.replace(
            "/oneclick?",
            "/technical-operation?",
            false,
        )
        val raeToken: String? = bundle?.getString("Rae Token")
        // "code" is sent only when the token extra is present; the other parameters are always
        // sent.
        if (raeToken != null) {
            queryParams["code"] = raeToken
        }
        val locale = bundle?.getString("Locale", "ja")
        queryParams["locale"] = locale!!
        val app = bundle?.getString("Application", "DEFAULT_APP")
        queryParams["source-application"] = app!!
        val isDeviceSupportEsim = bundle?.getBoolean("eSIM supported", false)
        // Stored as a Boolean, so buildQueryString writes it unencoded as "true" or "false".
        queryParams["isdevicesupportesim"] = isDeviceSupportEsim!!
        queryParams["iswebview"] = "Yes"
        queryParams["source-platform"] = "Android"
        // HashMap gives no fixed iteration order, so the order of parameters in the body is
        // unspecified.
        val postData = buildQueryString(queryParams)
        webView.postUrl(url!!, postData.toByteArray(Charsets.UTF_8))
    }

    /**
     * String values are URL-encoded and other values use toString. For example, {locale="ja",
     * isdevicesupportesim=true} gives "locale=ja&isdevicesupportesim=true". An empty map gives "".
     */
    private fun buildQueryString(params: Map<String, Any>): String {
        var queryString = ""
        var isFirst = true
        for ((key, value) in params) {
            if (!isFirst) queryString += "&"
            queryString += if (value is String) {
                "$key=${URLEncoder.encode(value, Charsets.UTF_8.name())}"
            } else {
                "$key=$value"
            }
            isFirst = false
        }
        return queryString
    }

    private fun finishActivity() {
        this.finish()
    }

    private fun onCloseButtonClick(view: View) {
        finishActivity()
    }

    private inner class PageLoadClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs after every finished load, including redirects. Nothing here shows the loader
            // again.
            loaderFrame.visibility = View.INVISIBLE
            super.onPageFinished(view, url)
        }
    }

    private inner class ChromeClient : WebChromeClient() {

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            // The extra of hitTestResult is the link target of the element touched last. When it
            // is null, as for a scripted window.open, a hidden WebView is handed back through
            // WebViewTransport. Its first navigation is sent to an external ACTION_VIEW intent and
            // cancelled, so the popup never renders in the app. Returning true claims the window
            // as handled in both branches.
            val href = view?.hitTestResult?.extra
            if (href == null) {
                val webViewNetwork = WebView(this@WebViewActivity)
                webViewNetwork.webChromeClient = WebChromeClient()
                webViewNetwork.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())),
                        )
                        return true
                    }
                }
                // The cast throws if resultMsg is null.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = webViewNetwork
                resultMsg!!.sendToTarget()
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
            }
            return true
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest) {
            grantCameraPermission(request)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun grantCameraPermission(request: PermissionRequest) {
        permissionRequest = request
        // When the app lacks CAMERA, the OS dialog is shown and the page's request waits for
        // onRequestPermissionsResult with code 12345. Only video capture is ever granted, never
        // other resources such as audio.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 12345)
        } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE in request.resources) {
            permissionRequest = request
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            request.deny()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grants only when the user allowed CAMERA and the stored request asked for video. Every
        // other answer to code 12345 denies it.
        if (requestCode == 12345) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                PermissionRequest.RESOURCE_VIDEO_CAPTURE in permissionRequest.resources) {
                permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                permissionRequest.deny()
            }
        }
    }

    /**
     * Its methods are callable from page JavaScript as OneClickSdkInterface.installESim and
     * OneClickSdkInterface.closeWebView. WebView invokes them on a background thread, not the main
     * thread.
     */
    private inner class JsBridge {

        @JavascriptInterface
        fun installESim(val1: String, val2: String) {
            esimManager = EsimManager()
            if (esimManager.isSupported(this@WebViewActivity)) {
                // Builds an activation code in LPA form. For example, val1="smdp.example" and
                // val2="ABC" give "LPA:1$smdp.example$ABC".
                val demoSubscription = DownloadableSubscription.forActivationCode(String.format("LPA:1\$%s\$%s", val1, val2))

                // Setting the package limits the broadcast to this app, and the action matches the
                // receiver's filter below.
                val intent = Intent("download_subscription").setPackage(packageName)
                // FLAG_MUTABLE lets the system add result extras. FLAG_UPDATE_CURRENT refreshes an
                // existing PendingIntent with request code 0 instead of creating a second one.
                val callbackIntent = PendingIntent.getBroadcast(this@WebViewActivity, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                // The receiver is registered before the download starts, so the callback broadcast
                // cannot arrive before anything is listening.
                ContextCompat.registerReceiver(this@WebViewActivity, EsimResultReceiver(), IntentFilter("download_subscription"), ContextCompat.RECEIVER_NOT_EXPORTED)
                // The second argument, true, asks the system to switch to the new subscription
                // after it is downloaded.
                esimManager.getEuiccManager().downloadSubscription(demoSubscription, true, callbackIntent)
            }
        }

        @JavascriptInterface
        fun closeWebView() {
            finishActivity()
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private inner class EsimResultReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // This is the result code the system attached to the callback broadcast, not an intent
            // extra.
            val resultCode = resultCode
            val detailedCode: Int =
                intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0)
            // Result code 1: the download needs user resolution
            if (resultCode == 1) {
                try {
                    // Wraps the received intent in a new PendingIntent for the same action, so the
                    // outcome of the resolution flows back into this receiver.
                    val callbackIntent = PendingIntent.getBroadcast(this@WebViewActivity, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    // Shows the system's resolution screen to the user. Any exception is swallowed
                    // so that the broadcast handling does not crash the activity.
                    esimManager.getEuiccManager().startResolutionActivity(this@WebViewActivity, 0, intent, callbackIntent)
                } catch (e: Exception) {
                    // Failed request resolution for result
                }
            }
        }
    }
}
