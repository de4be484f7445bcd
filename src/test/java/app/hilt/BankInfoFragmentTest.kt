package app.hilt

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.BankInfoModalBinding
import app.screen.Screen
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bank-account modal, opened with the card's payment account as the home card hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class BankInfoFragmentTest {
    @get:Rule
    val app = StatementApp()

    @Test
    fun theModalShowsThePaymentAccountMaskedWithItsPaymentDay() {
        val activity = app.startLoggedIn()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        home.refresh()
        app.await { home.selectedCardInfo.value != null }

        val modal = app.open(Screen.BankInfoModalScreen().flag, home.createBankInfoBundle(home.selectedCardInfo.value!!))

        val binding = DataBindingUtil.getBinding<BankInfoModalBinding>(modal.requireView())!!
        assertTrue(modal is BankInfoFragment)
        assertEquals("サンプル銀行", binding.holderNameText.text.toString())
        assertEquals("本店", binding.accountNumberText.text.toString())
        assertEquals("****" + "***", binding.bankNameText.text.toString())
        assertTrue(binding.headerText.text.toString(), binding.headerText.text.startsWith("2024/06/27"))
        assertEquals(activity.getString(R.string.bank_info_status_registered), binding.branchNameText.text.toString())
    }
}
