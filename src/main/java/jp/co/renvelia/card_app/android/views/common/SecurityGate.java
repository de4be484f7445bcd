package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * アプリロックが設定されていない場合の起動後の入口。ロック画面を経ずにホームへ遷移する。
 */
public class SecurityGate {

    private SecurityGate() {
    }

    /**
     * 起動画面からホームへ進む。
     *
     * @param activity 起動画面
     */
    public static void open(BaseActivity activity) {
        HomeNavigator.navigateToHome(activity);
    }
}
