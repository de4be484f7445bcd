package jp.co.renvelia.card_app.android.views.sp.tab_card.statement

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paypoints.PayPointsApp
import app.start.StandInServerRule
import jp.co.renvelia.card_app.android.logic.LogicProvider
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.CardJalroToSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper of the legacy statement screens: the stand-in server behind app.server.url, and the
 * member signed in on the legacy login screen, with the first card picked.
 */
class LegacyStatementApp : StandInServerRule() {
    fun login(): LoginSpActivity {
        val login = Robolectric.buildActivity(LoginSpActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_user_id_value_textfield).setText("member01")
        login.findViewById<EditText>(R.id.login_pwd_value_textfield).setText("pass1234")
        login.findViewById<View>(R.id.login_button).performClick()
        // the login's answer opens home
        PayPointsApp.settleUntil { shadowOf(login).peekNextStartedActivity() != null }
        // member01 has two cards: the login asks for the card choice, where the first is picked
        PayPointsApp.pickFirstCard()
        return login
    }

    /** The tab screen on the statement tab of the member signed in, with the month loaded. */
    fun statementTab(): HomeTabSpActivity {
        login()
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        LegacyStart.tapTab(tabs, R.string.card_tab_label)
        // the month's statements and the revolving data, which the summary reads; the tab draws the month
        // (its summary button enabled) once the banners that follow them have come
        val cards = (RuntimeEnvironment.getApplication() as LogicProvider).cardLogic
        PayPointsApp.settleUntil { cards.hasCachedStatements() && cards.revolvingData != null
                && tabs.findViewById<View>(R.id.card_statement_summary_button)?.isEnabled == true }
        return tabs
    }

    /** The month's summary, opened by the statement tab's summary button. */
    fun summary(tabs: HomeTabSpActivity): CardJalroToSpActivity {
        tabs.findViewById<View>(R.id.card_statement_summary_button).performClick()
        val summary = Robolectric.buildActivity(CardJalroToSpActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        settle()
        return summary
    }

    /** The summary's row that shows the label, among the last rows (the payment panel's). */
    fun summaryRow(summary: CardJalroToSpActivity, label: Int): View {
        val list = summary.findViewById<RecyclerView>(R.id.statement_summary_listview)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        return (0 until list.childCount).map { list.getChildAt(it) }.first { summary.getString(label) in texts(it) }
    }

    /** Runs the main looper while the app's background tasks finish. */
    fun settle() {
        for (i in 0 until 20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
