package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.graphics.drawable.BitmapDrawable
import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** I5: the home tab's top banner from the server's banner list shows its image, and a tap opens its page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomeTopBannerTest {
    @get:Rule
    val app = HomeApp { data ->
        // the home banner's image, where the image loader can read it
        val image = File.createTempFile("banner", ".png").apply { ImageIO.write(BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", this) }
        data.getAsJsonArray("topBanners")[0].asJsonObject.addProperty("imageUrl", image.toURI().toString())
    }

    @Test
    fun theHomeTopBannerShowsAndOpensItsPage() {
        app.start()
        app.logIn()
        val banner = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.imageFooter
        app.await { banner.isShown && banner.drawable is BitmapDrawable }

        banner.performClick()
        app.settle()
        assertEquals(WebViewFragment::class.java, app.screen().javaClass)
        assertEquals("https://www.card.example/info/", app.screen().requireArguments().getString("WEB_URL"))
    }
}
