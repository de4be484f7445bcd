package app.home.nfc

import androidx.databinding.DataBindingUtil
import app.databinding.ReductionPointDialogBinding
import androidx.lifecycle.ViewModelProvider
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import model.cell.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** After login, home shows the points taken off this month's bill; once closed, it does not come back that month. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class ReductionPointDialogFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theMonthsReducedPointsShowOnceAfterLogin() {
        app.start()
        app.logIn()
        app.await { dialog() != null }
        val dialog = dialog()!!
        // the title names the month whose card payment the points went to
        assertTrue(app.texts(dialog.requireView()).toString(), app.texts(dialog.requireView()).containsAll(listOf(
            "Points used for card payments in month ${YearMonth.now().monthValue}", "120", "ポイントの使い方")))

        DataBindingUtil.getBinding<ReductionPointDialogBinding>(dialog.requireView())!!.iconEnd.performClick()
        app.settle()

        val month = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"))
        assertEquals(month, app.activity.sharedViewModel.getPreferenceStore().getString("reductionPointYearMonth"))

        // home's data loads again, as a pull to refresh loads it: the month's pop-up stays closed
        val home = ViewModelProvider(app.home()!!)[HomeViewModel::class.java]
        home.refresh()
        app.settle()
        // the pop-up would open with the new data, which comes before the load's end
        app.await { home.loadState.value?.peekContent() == LoadState.LOADED }
        assertNull(dialog())
    }

    private fun dialog() = app.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<ReductionPointDialogFragment>().firstOrNull()
}
