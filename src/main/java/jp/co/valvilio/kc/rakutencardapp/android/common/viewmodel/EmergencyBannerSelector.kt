/*
 * Chooses the emergency banner that the shared view model publishes from the header data, mapping
 * the screen flag to a banner tab.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData
import app.screen.Screen
import tab.BannerTab

// Publishes the banner aimed at the given screen's tab; otherwise the first banner aimed at all tabs.
fun selectEmergencyBanner(headerData: HeaderData, viewModel: SharedViewModel, screenFlag: Int) {
    val list = headerData.emergencyBannerList
    // With no banner list the published banner is cleared rather than left as it was.
    if (list == null) {
        viewModel.emergencyBannerLive.value = null
        return
    }

    // A flag outside these five screens gives no target, so only a banner aimed at all tabs can be
    // chosen.
    val target = when (screenFlag) {
        Screen.Home().flag -> BannerTab.HOME
        Screen.Item().flag -> BannerTab.ITEM
        Screen.Campaign().flag -> BannerTab.CAMPAIGN
        Screen.PointUp().flag -> BannerTab.POINT_UP
        Screen.Menu().flag -> BannerTab.MENU
        else -> null
    }
    var sel: EmergencyBanner? = null
    for (banner in list) {
        val banTarget = BannerTab.fromValue(banner.displayTargetTab)
        // Only the first banner aimed at all tabs is kept as the fallback.
        if(BannerTab.ALL == banTarget && null == sel) {
            sel = banner
        }
        // The first exact tab match wins at once. For example, with [ALL a, ITEM b], the Item flag
        // gives b.
        if(target != null && target == banTarget) {
            viewModel.emergencyBannerLive.value = banner
            return
        }
    }

    // Reached with no tab match: in the example, the Menu flag gives a, and an empty list gives
    // null.
    viewModel.emergencyBannerLive.value = sel
}
