package jp.co.renvelia.card_app.android.views.sp.mynupoint;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * まいぬポイントの第2ハブ画面。ロジックに設定された URL(無ければ第2ハブのトップ)を表示する。
 */
public class MynuPointSecondWebView extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        String url = getMyNupointLogic().getMynuPointSecondHubUrl();
        return StringUtils.isEmpty(url) ? BelrifenUrlBuilder.getMynuPointSecondHubBelriFenUrl() : url;
    }
}
