package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * ご利用可能額画面(e-NAVI のご利用可能額ページを表示する)。
 */
public class CardLimitActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return BelrifenUrlBuilder.getCardLimitAmountUrl();
    }
}
