package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** C1: the home dashboard shows the member's cards with their bill of the month from the server; C2: its wallet service opens the wallet screens. */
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
