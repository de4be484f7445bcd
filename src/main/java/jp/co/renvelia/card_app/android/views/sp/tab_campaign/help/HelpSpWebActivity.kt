/*
 * Web view screen whose start page is the campaign help URL supplied by WebUrls.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_campaign.help

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls
import jp.co.renvelia.card_app.android.views.base.WebViewActivity

class HelpSpWebActivity : WebViewActivity() {

    override fun getStartUrl(): String {
        return WebUrls.getCampaignHelpPageURL()
    }
}
