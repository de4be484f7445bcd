package app.home.nfc

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card with more than eight group services or more than four tap-to-pay services shows the first
 * ones and a "more" slot, which opens the sheet of them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomeServiceGridsTest {
    @get:Rule
    val app = HomeApp { data ->
        val services = data.getAsJsonObject("homeServices")
        val group = services.getAsJsonObject("groupService").getAsJsonArray("serviceList")
        for (i in 2..9) group.add(group[0].asJsonObject.deepCopy().apply { addProperty("serviceName", "サービス$i") })
        val pay = JsonArray()
        for (i in 1..5) pay.add(JsonObject().apply {
            addProperty("homeName", "タッチ$i")
            addProperty("serviceName", "タッチ決済$i")
            addProperty("displayKey", "touch$i")
            addProperty("targetUrl", "https://pay.example/$i")
        })
        services.add("nfcServiceDetails", JsonObject().apply { add("notInstalledList", pay) })
    }

    @Test
    fun theMoreSlotsOpenTheSheetsOfAllServices() {
        app.start()
        app.logIn()
        val home = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!

        assertEquals(8, home.recyclerThird.adapter!!.itemCount)
        click(home.recyclerThird, 7)
        val group = app.activity.supportFragmentManager.fragments.filterIsInstance<HomeServicesFragment>().single()
        val groupTexts = app.texts(group.requireView())
        assertTrue(groupTexts.toString(), groupTexts.containsAll(listOf("トラベル", "サービス8", "サービス9")))
        group.dismiss()
        app.await { app.texts(home.recyclerFourth).isNotEmpty() }
        assertEquals(listOf("タッチ1", "タッチ2", "タッチ3"), app.texts(home.recyclerFourth).take(3))
        click(home.recyclerFourth, 3)
        val pay = app.activity.supportFragmentManager.fragments.filterIsInstance<NfcBannerFragment>().single()
        val payTexts = app.texts(pay.requireView())
        assertTrue(payTexts.toString(), payTexts.containsAll(listOf("タッチ決済4", "タッチ決済5")))
    }

    private fun click(grid: RecyclerView, position: Int) {
        grid.scrollToPosition(position)
        app.settle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.settle()
    }
}
