package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.view.View
import androidcontext.getMainActivity
import androidcontext.openLink
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePickUp

/**
 * Click listener for the pick-up promotion carousel.
 *
 * Derives the SSO-link and internal-browser flags from the [HomePickUp] model's own fields,
 * then opens the target URL via [openLink] and sends an optional tracking event
 * if [HomePickUp.ratId] and [HomePickUp.ratPageName] are set.
 *
 * @param list The full pick-up item list; cast to [HomePickUp] at the clicked position.
 * @param fragment The hosting [HomeFragment].
 */
class PickUpClickListener(
    private val list: List<*>,
    private val fragment: HomeFragment
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val model = list[position] as HomePickUp
        // Any ssoLoginFlag other than "1", including null, becomes "0".
        val ssoFlag = if (model.ssoLoginFlag == "1") "1" else "0"
        // SSO links never use the internal browser. Example: ssoLoginFlag "0" with
        // openInternalBrowserFlag null gives "1"; ssoLoginFlag "1" gives "0" whatever the other
        // flag.
        val openInternalBrowserFlag = if (model.ssoLoginFlag == "1" || model.openInternalBrowserFlag == "0") {
            "0"
        } else {
            "1"
        }
        fragment.getMainActivity()?.also {
            it.openLink(
                model.actionKey,
                model.targetUrl,
                openInternalBrowserFlag,
                ssoFlag
            )
        }
        // Tracking needs both values and runs even when no main activity was found.
        model.ratId?.let {
            model.ratPageName?.let { page ->
                fragment.homeTrackingService.sendRatEvent(it, page)
            }
        }
    }
}
