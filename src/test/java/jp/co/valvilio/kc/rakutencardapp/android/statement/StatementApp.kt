package jp.co.valvilio.kc.rakutencardapp.android.statement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.databinding.StatementDetailItemBinding
import app.databinding.StatementPageContentBinding
import app.login.LoginMethod
import app.screen.Screen
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.viewmodel.SelectCardViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helper of the statement screens: the stand-in server behind app.server.url, the main
 * activity logged in through its login view model as the login screen does (manual login) with the first card picked, screens opened by their Screen flags, and the
 * statements graph's view model that the statement tab hands on to its screens.
 */
class StatementApp : StandInServerRule() {
    lateinit var activity: MainActivity
    lateinit var cards: List<CardData>
    private lateinit var controller: ActivityController<MainActivity>

    fun startLoggedIn(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        val login = ViewModelProvider(activity)[LoginViewModel::class.java]
        login.loginMethod = LoginMethod.MANUAL_LOGIN
        val events = mutableListOf<String>()
        login.events.observeForever { events += it.peekContent().name }
        // The login screen has its privacy policy version before the member signs in.
        await(events) { "DONE" in events }
        login.login("0", "0", "1", "1", "pass1234", "", "member01")
        await(events) { "LOGIN_SUCCESSFULLY" in events }
        // The member has several cards: the card selection screen lists them, and its first card
        // becomes the shared view model's card, as a tap on it does (the tap then opens the home tab).
        val list = ViewModelProvider(open(Screen.SelectCard(0, null, 3, null).flag))[SelectCardViewModel::class.java].cards
        await { !list.value.isNullOrEmpty() }
        cards = list.value!!
        chooseCard(0)
        return activity
    }

    /** Makes the member's card at this index of the card selection's list the app's card, as a tap on it does. */
    fun chooseCard(index: Int) = ViewModelProvider(activity)[SharedViewModel::class.java].updateCard(cards[index])

    /** Opens the flag's screen as the app's screens do, and lets it load. */
    fun open(flag: Int, bundle: Bundle? = null): Fragment {
        activity.navigateToScreen(flag, bundle)
        settle()
        return screen()
    }

    /** Hands the running activity a link, as Android does for a link opened while the app runs. */
    fun openLink(uri: String): Fragment {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        settle()
        return screen()
    }

    fun screen(): Fragment = navHost().childFragmentManager.fragments.last()

    /**
     * Opens a screen of the statement tab's graph with what the tab hands on to it, without going
     * through the tab's month pages: the graph starts at the screen instead; the tab is opened by
     * its Screen flag, and the tab's view model gets the hand-on before the screen is created.
     */
    fun openFromStatementTab(destination: Int, handOn: (StatementViewModel) -> Unit): Fragment {
        val tab = navHost().navController.graph.findNode(R.id.navigation_statement) as NavGraph
        (tab.findNode(R.id.statements_graph) as NavGraph).setStartDestination(destination)
        activity.navigateToScreen(Screen.Statement(0, 1, null).flag, null)
        handOn(statementViewModel())
        settle()
        return screen()
    }

    /** Opens the statement tab by its Screen flag after the login, past its first-visit guide, with the month's purchases shown. */
    fun openStatementTab(): StatementFragment {
        startLoggedIn()
        val tab = open(Screen.Statement(0, 1, null).flag) as StatementFragment
        // The tab's first visit shows its guide over the list once the month's statement has come; a tap closes it.
        await { activity.binding.mainContainer.isShown }
        activity.binding.loadingAnimation.performClick()
        await { texts().contains("ホテル") }
        return tab
    }

    /** The page of the month on show (the pager names each page "f" and its item id). */
    fun currentPage(tab: StatementFragment) = tab.binding.statementPager.let {
        tab.childFragmentManager.findFragmentByTag("f" + it.adapter!!.getItemId(it.currentItem))!!
    }

    /** The purchase rows of the month on show, in list order. */
    fun rows(tab: StatementFragment): List<StatementDetailItemBinding> {
        val list = DataBindingUtil.getBinding<StatementPageContentBinding>(currentPage(tab).requireView())!!.statementSecondRecyclerView
        return (0 until list.childCount).map { StatementDetailItemBinding.bind(list.getChildAt(it)) }
    }

    /** The statements graph's view model; the graph is on the back stack once one of its screens is opened. */
    fun statementViewModel(): StatementViewModel {
        val entry = navHost().navController.getBackStackEntry(R.id.statements_graph)
        return ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[StatementViewModel::class.java]
    }

    /** The texts that the screen shows, in layout order. */
    fun texts(view: View = screen().requireView()): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the word on show as a member does: the tap goes to the nearest view round it that takes taps. */
    fun tap(word: String) {
        val found = ArrayList<View>()
        screen().requireView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
        var view = found.single { it.isShown && (it as TextView).text.toString() == word }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Runs the main looper while the app's background work finishes, until the condition holds. */
    fun await(state: Any? = null, condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out $state")
    }

    fun settle() {
        for (i in 0 until 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }
}
