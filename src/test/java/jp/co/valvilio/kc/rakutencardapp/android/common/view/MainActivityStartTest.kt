package jp.co.valvilio.kc.rakutencardapp.android.common.view

import android.view.View
import app.start.StartApplication
import app.auth2.AuthScreens
import app.launch.LaunchType
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher's first start leads through the tutorial and the login to the home tab. */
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

    @Test
    fun aSignedInMembersNextStartOpensTheChosenLaunchTabAndTheMenusLogoutEndsTheKeptLogin() {
        app.start()
        app.logIn()
        // the member keeps the login (login method settings) and starts on the statement tab (launch settings)
        AuthScreens.preferences(app.activity).setAutoLogin(true)
        app.activity.sharedViewModel.setLaunchScreenTypeName(LaunchType.LAUNCH_STATEMENT.toString())

        val next = app.start()

        assertEquals(R.id.navigation_statement, next.binding.bottomNavigation.selectedItemId)
        // the kept login is the member's login: the menu's logout ends it
        next.binding.bottomNavigation.selectedItemId = R.id.navigation_menu
        app.await { next.findViewById<View>(R.id.btnLogout) != null }
        next.findViewById<View>(R.id.btnLogout).performClick()
        app.await { AuthScreens.preferences(next).accessToken.isNullOrEmpty() }
    }
}
