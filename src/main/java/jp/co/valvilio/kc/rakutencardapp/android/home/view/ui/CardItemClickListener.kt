package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.view.View
import androidcontext.getMainActivity
import androidcontext.openLink
import app.screen.Screen
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeAdvertising
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo

/**
 * Generic click listener for the card list area of the home screen.
 *
 * Handles four distinct tags attached to the clicked view:
 *  - "AMOUNT_CLICK": navigates to [Screen.CardDetail].
 *  - "NOTICE_MESSAGE_CLICK": opens the statement notice link via [openLink].
 *  - "SECOND_CARD_GUIDE_CLICK_TAG": tracks and opens the second-card guide URL.
 *  - "ADVERTISE_CARD_CLICK": opens the advertising card's target URL.
 *
 * @param list The full adapter list; casts item to [HomeCardInfo] or [HomeAdvertising] as appropriate.
 * @param fragment The hosting [HomeFragment].
 */
class CardItemClickListener(
    private val list: List<*>,
    private val fragment: HomeFragment
) : ItemClickListener {
    /**
     * The view's tag picks the action, and position must be a valid index into list.
     */
    override fun onItemClick(view: View, position: Int) {
        // Items that are neither card info nor advertising, and tags not listed below, are
        // ignored.
        when (list[position]) {
            is HomeCardInfo -> {
                val model = list[position] as HomeCardInfo
                val tag = view.tag
                if (tag == "AMOUNT_CLICK") {
                    fragment.getMainActivity()?.showScreen(Screen.CardDetail().flag)
                } else if (tag == "NOTICE_MESSAGE_CLICK") {
                    fragment.getMainActivity()?.apply {
                        // For this tag the statement and its notice must be non-null, or the
                        // assertions throw; actionKey may still be null.
                        openLink(
                            model.statement?.statementNotice?.actionKey,
                            model.statement!!.statementNotice!!.targetUrl,
                            model.statement.statementNotice!!.openInternalBrowserFlag,
                            model.statement.statementNotice.ssoLoginFlag
                        )
                    }
                } else if (tag == "SECOND_CARD_GUIDE_CLICK_TAG") {
                    // Without a guide page nothing happens; with one, tracking fires before
                    // opening, even when no main activity is found.
                    model.secondCardGuidePage?.let { secondCardGuidePage ->
                        fragment.homeTrackingService.trackSecondCardNoStatementClick()
                        fragment.getMainActivity()?.openTargetUrl(
                            secondCardGuidePage.targetUrl,
                            secondCardGuidePage.openInternalBrowserFlag,
                            secondCardGuidePage.ssoLoginFlag
                        )
                    }
                }
            }

            is HomeAdvertising -> {
                val tag = view.tag
                if (tag == "ADVERTISE_CARD_CLICK") {
                    // The item is cast only after a main activity is found; without one the click
                    // does nothing.
                    fragment.getMainActivity()?.apply {
                        val advertising = (list[position] as HomeAdvertising)
                        openTargetUrl(
                            advertising.targetUrl,
                            advertising.openInternalBrowserFlag,
                            advertising.ssoLoginFlag
                        )
                    }
                }
            }
        }
    }
}
