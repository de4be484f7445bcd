package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home dashboard shows the member's cards with their bill of the month from the server; its wallet service opens the wallet screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theDashboardShowsEachCardWithItsBillOfTheMonth() {
        app.start()
        app.logIn()

        val texts = app.texts(app.home()!!.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("スタンドイン カード", "**** **** **** 1234", "￥73,000", "スタンドイン ゴールド", "**** **** **** 5678")))
        // the payment banner's button reads as its default text where the server gives none
        assertTrue(texts.toString(), "Pay with QR code" in texts && "Qr" !in texts)
    }

    /** Home scrolls: the first card's number and the QR payment button come into view whole, with no other text over them. */
    @Test
    fun theHomeScrollsItsPartsIntoViewClearOfEachOther() {
        app.start()
        app.logIn()
        val home = app.home()!!.requireView()
        val pager = home.findViewById<ViewPager>(R.id.home_card_info_card_pager)
        // the cards' pictures come after logIn (their pages are built first), and move the parts
        app.await { pager.childCount > 0 && (0 until pager.childCount).all { i -> listOf(R.id.card_icon, R.id.card_brand).all { pager.getChildAt(i).findViewById<ImageView>(it).drawable != null } } }
        val cardNumber = pager.getChildAt(0).findViewById<View>(R.id.card_number)
        for (part in listOf(cardNumber, home.findViewById(R.id.qr_button))) {
            part.requestRectangleOnScreen(Rect(0, 0, part.width, part.height), true)
            app.settle()
            val seen = Rect()
            assertTrue(part.getGlobalVisibleRect(seen) && part.height > 0 && seen.height() == part.height)
            val over = shownTexts(home).filter { it !== part && Rect().let { r -> it.getGlobalVisibleRect(r) && Rect.intersects(r, seen) } }
            assertTrue(over.map { it.text }.toString(), over.isEmpty())
        }
    }

    /** Home's switch, links and tappable cards carry words, and its available amount and earned points follow their labels. */
    @Test
    fun theHomeControlsCarryWordsAndItsValuesTheirLabels() {
        app.start()
        app.logIn()
        val home = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!
        app.await { home.textProgress.text.any { it.isDigit() } }

        val wordless = shownTexts(home.root).filter { it.isClickable && it.text.isBlank() }
        assertTrue(wordless.toString(), wordless.isEmpty())
        assertEquals(listOf("Show amounts", "See more"), listOf(home.switchNotifications.text.toString(), home.textOfferLabel.text.toString()))
        for (card in listOf(home.paymentCard, home.cardMenu, home.cardFifth, home.cardSecond)) {
            assertTrue(shownTexts(card).any { it.text.isNotBlank() })
        }
        val texts = app.texts(home.root)
        assertEquals(listOf("Available amount", "￥424,400"), texts.subList(texts.indexOf("Available amount"), texts.indexOf("Available amount") + 2))
        assertEquals(listOf("Points earned", "1,200"), texts.subList(texts.indexOf("Points earned"), texts.indexOf("Points earned") + 2))
        // the credit limit link carries its words and opens the card site's page of the credit limit
        assertEquals(listOf("See your credit limit"), app.texts(home.creditLimitLayout))
        home.creditLimitLayout.performClick()
        val opened = generateSequence { shadowOf(app.activity).nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.any { it.dataString.orEmpty().contains("credit-limit/availability") })
    }

    private fun shownTexts(view: View): List<TextView> = if (!view.isShown) emptyList() else
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theWalletServiceOfACardNotInTheWalletOffersToAddIt() {
        app.start()
        app.logIn()
        // the payment app that the tap-to-pay services need is installed
        val payApp = ComponentName("jp.co.valvilio.pay", "jp.co.valvilio.pay.Main")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(payApp)
            addIntentFilterForActivity(payApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val wallet = HomeNfcServiceDetail(null, null, "Google Pay", null, "googlePayUnregistered", null, null, null, null, null, null, null)

        HeaderItemClickListener(listOf(wallet), app.home()!!).onItemClick(View(app.activity), 0)
        app.settle()
        // the home's push notice may open over it at any moment after sign-in
        val shown = (app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments
        assertTrue(shown.toString(), shown.any { it is GooglePayUnregisteredFragment })
    }
}
