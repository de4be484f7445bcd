package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidcontext.getMainActivity
import app.screen.Screen
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the arguments for [info] and opens the bank info modal with them.
 */
internal class SendCardInfoSuspend(
    private val fragment: HomeFragment,
    private val info: HomeCardInfo
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // The bundle is built before the activity lookup, so it is computed even when no main
        // activity exists.
        val bundle = fragment.getAuthViewModel().createBankInfoBundle(info)
        fragment.getMainActivity()?.showScreenWithBundle(Screen.BankInfoModalScreen().flag, bundle)
    }
}
