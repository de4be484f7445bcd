package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.auth2.AuthScreens
import app.paypoints.PayPointsApp
import app.stubs.server.StandInServer
import com.google.gson.JsonObject
import com.valvilio.tech.mobile.analytics.AnalyticsInitContentProvider
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helper of the home tab: the stand-in server behind app.server.url, the app started from the
 * launcher as Android starts it, the member logged in through the tutorial and the login screen
 * with the first card picked on the card selection screen, and the shown texts. An edit, when given,
 * changes the server's bundled data before it starts.
 */
class HomeApp(private val edit: ((JsonObject) -> Unit)? = null) : ExternalResource() {
    lateinit var server: StandInServer
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<out MainActivity>

    override fun before() {
        server = edit?.let { change -> StandInServer.start(0, PayPointsApp.data { change(it) }) } ?: StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
        // The analytics SDK that the screens' trackers send through starts with the manifest's
        // providers, which Robolectric does not create; WorkManager runs only in the main process.
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.processName = application.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(AnalyticsInitContentProvider::class.java)
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.server.url")
    }

    /** Starts the manifest's launcher activity. */
    fun start(): MainActivity {
        val application = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val found = application.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        controller = Robolectric.buildActivity(Class.forName(found).asSubclass(MainActivity::class.java), launcher.setClassName(application, found)).setup()
        activity = controller.get()
        settle()
        // the start's announcement opens over the screen that is shown when its answer comes
        await { activity.sharedViewModel.getAnnouncementLive().isInitialized }
        return activity
    }

    /** Hands the running activity an intent that Android routes to it (a link), as it does for its single task. */
    fun deliver(intent: Intent) {
        controller.pause().newIntent(intent).resume()
        settle()
    }

    /** From the first start: skips the tutorial, logs in with the member's ID and password and picks the first card. */
    fun logIn() {
        activity.findViewById<View>(R.id.skip_button).performClick()
        settle()
        AuthScreens.submit(screen(), "member01", "pass1234")
        await { activity.sharedViewModel.isLoggedIn() }
        // The member has several cards: the app opens the card selection, where the first one is picked.
        await { screen().javaClass.simpleName == "SelectCardFragment" }
        val cards = screen().requireView().findViewById<RecyclerView>(R.id.card_list)
        await { cards.childCount > 0 }
        cards.getChildAt(0).performClick()
        await { home()?.view?.findViewById<View>(R.id.home_loading)?.visibility == View.GONE }
        // The home's later calls (the card's available amount, the month's reduced points, the card-number check) answer
        // after the loading ends, and open its pop-ups.
        await { AuthScreens.homeCallsDone(activity) }
    }

    /** The home tab's screen, also while a dialog of its own is shown over it. */
    fun home(): HomeFragment? = navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().lastOrNull()

    fun screen(): Fragment = navHost().childFragmentManager.fragments.last()

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The texts of the shown text views under the view, in layout order. */
    fun texts(view: View = activity.window.decorView): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** Runs the main looper while the app's background work finishes, until the condition holds. */
    fun await(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun settle() {
        for (i in 0 until 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }
}
