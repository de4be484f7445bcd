package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import app.start.StartApplication
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C1: the home dashboard shows the member's cards with their bill of the month from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomeFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theDashboardShowsEachCardWithItsBillOfTheMonth() {
        app.start()
        app.logIn()

        val texts = app.texts(app.home()!!.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("スタンドイン カード", "**** **** **** 1234", "￥73,000", "スタンドイン ゴールド", "**** **** **** 5678")))
    }
}
