package jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A4: the first start pages through the tutorial; once seen, the next start opens without it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class TutorialFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theTutorialShowsOnlyOnTheFirstStart() {
        app.start()
        val pager = app.screen().requireView().findViewById<ViewPager2>(R.id.tutorial_viewpager)
        assertTrue(pager.adapter!!.itemCount > 1)

        app.activity.findViewById<View>(R.id.skip_button).performClick()
        app.settle()
        assertFalse(app.screen() is TutorialFragment)

        app.start()
        assertFalse(app.screen() is TutorialFragment)
    }
}
