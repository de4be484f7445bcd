package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import com.google.gson.JsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's pick-up row shows a pick-up that the server sends without a banner colour, in the default colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomePickUpTest {
    @get:Rule
    val app = HomeApp { data ->
        data.getAsJsonArray("pickups").add(JsonObject().apply {
            addProperty("contentDetail", "ポイント2倍")
            addProperty("targetUrl", "https://www.card.example/pickup/")
        })
    }

    @Test
    fun aPickUpWithoutBannerColourShows() {
        app.start()
        app.logIn()
        val row = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.recyclerAutoScroll!!
        app.await { "ポイント2倍" in app.texts(row) }
    }
}
