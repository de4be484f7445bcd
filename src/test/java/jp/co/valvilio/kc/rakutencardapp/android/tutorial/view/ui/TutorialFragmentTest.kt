package jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.start.StartApplication
import com.airbnb.lottie.LottieAnimationView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The first start pages through the tutorial, each page with its own still picture; once seen, the next start opens without it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class TutorialFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTutorialShowsOnlyOnTheFirstStart() {
        app.start()
        val pager = app.screen().requireView().findViewById<ViewPager2>(R.id.tutorial_viewpager)
        assertTrue(pager.adapter!!.itemCount > 1)
        // each page's picture: its middle's colour as the page opens and halfway through its animation (a still picture)
        val colours = (0 until pager.adapter!!.itemCount).map { page ->
            pager.currentItem = page
            app.settle()
            val picture = app.screen().childFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<LottieAnimationView>(R.id.tutorial_step_image)
            app.await { picture.composition != null }
            listOf(middle(picture), middle(picture.apply { progress = 0.5f }))
        }
        assertTrue(colours.all { it[0] == it[1] })
        assertEquals(colours.size, colours.map { it[0] }.toSet().size)

        app.activity.findViewById<View>(R.id.skip_button).performClick()
        app.settle()
        assertFalse(app.screen() is TutorialFragment)

        app.start()
        assertFalse(app.screen() is TutorialFragment)
    }

    private fun middle(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }
}
