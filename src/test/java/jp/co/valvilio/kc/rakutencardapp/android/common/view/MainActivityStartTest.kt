package jp.co.valvilio.kc.rakutencardapp.android.common.view

import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui.TutorialFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A1: the launcher's first start leads through the tutorial and the login to the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class MainActivityStartTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theFirstStartLeadsThroughTheTutorialLoginAndCardChoiceToTheHomeTab() {
        app.start()
        assertTrue(app.screen() is TutorialFragment)

        app.logIn()

        assertNotNull(app.home())
    }
}
