package app.oneclick

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import jp.co.valvilio.mobile.oneclicksdk.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEuiccManager
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * J3: home's eSIM set-up banner opens the set-up page with the member's data, the page's camera request gets the camera alone,
 * its eSIM install opens the consent screen that the download asks for, and its own close call ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class, shadows = [OneClickLauncherTest.EsimDownloads::class])
class OneClickLauncherTest {
    /** The device's eUICC service: it takes the download and keeps the reply that it sends when done. */
    @Implements(EuiccManager::class)
    class EsimDownloads : ShadowEuiccManager() {
        @Implementation
        fun downloadSubscription(subscription: DownloadableSubscription, switchAfterDownload: Boolean, callbackIntent: PendingIntent) {
            reply = callbackIntent
        }

        companion object {
            var reply: PendingIntent? = null
        }
    }

    @get:Rule
    val app = HomeApp { data ->
        val image = File.createTempFile("banner", ".png").apply { ImageIO.write(BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", this) }
        data.getAsJsonArray("topBanners")[0].asJsonObject.apply {
            addProperty("imageUrl", image.toURI().toString())
            addProperty("screenPath", "0")
            addProperty("actionKey", "1clickSDK")
            addProperty("targetUrl", "https://www.mobile.example/oneclick/")
        }
    }

    @Test
    fun theBannerOpensTheSetUpPageWhichThePageCanClose() {
        app.start()
        app.logIn()
        val banner = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.imageFooter
        // the banner's view shows, empty, before the banner comes: the member taps it once its picture is in
        app.await { banner.isShown && banner.drawable != null }
        banner.performClick()

        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.mobile.example/oneclick/", started.getStringExtra("portalUrl"))
        assertTrue(started.hasExtra("eSIM supported"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val web = page.findViewById<WebView>(ResourceIds.textViewId)
        // with the camera permission held, a page asking for camera and microphone is granted the camera alone
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        var granted: List<String>? = null
        web.webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://www.mobile.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<out String>) { granted = resources.toList() }
            override fun deny() { granted = emptyList() }
        })
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
        val bridge = shadowOf(web).getJavascriptInterface("OneClickSdkInterface")
        // the download needs the member's consent: the system's reply names the consent screen, which opens
        shadowOf(page.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        bridge.javaClass.getMethod("installESim", String::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, "smdp.example", "code")
        val consent = PendingIntent.getActivity(page, 1, Intent("consent").setPackage(page.packageName), PendingIntent.FLAG_IMMUTABLE)
        EsimDownloads.reply!!.send(page, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR,
            Intent().putExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_RESOLUTION_INTENT", consent))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("consent", shadowOf(page).nextStartedActivity?.action)
        bridge.javaClass.getMethod("closeWebView").apply { isAccessible = true }.invoke(bridge)
        assertTrue(page.isFinishing)
    }
}
