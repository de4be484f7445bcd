package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.AppStart
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView
import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** I5: the header's emergency banners: the home tab's shows on home until the member closes it for now; each tab shows its own or the one for every tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmergencyBannerTest {
    @get:Rule
    val app = HomeApp { data ->
        // beside the bundled home banner: one for the menu tab and one for every tab
        val banners = data.getAsJsonArray("emergencyBanners")
        for ((tab, message) in listOf("menu" to "メニューのお知らせ", "all" to "すべてのタブのお知らせ")) {
            val banner = banners[0].asJsonObject.deepCopy()
            banner.addProperty("displayTargetTab", tab)
            banner.addProperty("message", message)
            banners.add(banner)
        }
    }

    @Test
    fun theHomeTabsEmergencyBannerShowsUntilClosed() {
        app.start()
        app.logIn()
        val banner = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.bannerBottom
        app.await { banner.visibility == View.VISIBLE }
        assertEquals("一部のサービスを休止しています", banner.bannerMessage.text.toString())

        // the member's finger at the close button, which shows its cross at a finger's size, once the shown banner is laid out
        app.settle()
        AppStart.touch(banner.bannerCloseButton)
        app.settle()
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()

        assertEquals(View.GONE, banner.visibility)
    }

    /** The banner for every tab shows on the campaign and statement tabs (none of their own), after the menu showed its own. */
    @Test
    fun theBannerForEveryTabShowsOnTheCampaignAndStatementTabs() {
        app.start()
        app.logIn()
        for (tab in listOf(R.id.navigation_campaign, R.id.navigation_statement)) {
            tap(R.id.navigation_menu)
            // the menu's banner comes with the menu's own call
            app.await { shownBanner() != null }
            assertEquals("メニューのお知らせ", shownBanner())
            tap(tab)
            // the statement tab's first visit shows its guide over the tab, which the member closes
            if (app.activity.binding.mainContainer.visibility == View.VISIBLE) {
                app.activity.binding.loadingAnimation.performClick()
                app.settle()
            }
            app.await { shownBanner() != null }
            assertEquals("すべてのタブのお知らせ", shownBanner())
        }
    }

    /** The campaign tab's banner opens its page on a tap; closed for now, it stays closed when the member comes back to the tab. */
    @Test
    fun theCampaignTabsBannerOpensItsPageAndStaysClosedOnceClosed() {
        app.start()
        app.logIn()
        tap(R.id.navigation_campaign)
        bannerOf(app.screen().requireView())!!.performClick()
        app.settle()
        assertEquals(WebViewFragment::class.java, app.screen().javaClass)
        assertEquals("https://www.card.example/info/", app.screen().requireArguments().getString("WEB_URL"))

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        bannerOf(app.screen().requireView())!!.bannerCloseButton.performClick()
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(R.id.navigation_menu)
        tap(R.id.navigation_campaign)
        assertEquals(null, shownBanner())
    }

    private fun tap(tab: Int) {
        app.activity.binding.bottomNavigation.selectedItemId = tab
        app.settle()
    }

    private fun shownBanner(): String? = bannerOf(app.screen().requireView())?.takeIf { it.isShown }?.bannerMessage?.text?.toString()

    private fun bannerOf(view: View): BannerView? =
        view as? BannerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bannerOf(g.getChildAt(it)) } }
}
