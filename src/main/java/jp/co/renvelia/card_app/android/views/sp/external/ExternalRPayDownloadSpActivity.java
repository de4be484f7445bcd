package jp.co.renvelia.card_app.android.views.sp.external;

import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * 決済アプリを外部ブラウザで開けなかったときに、そのダウンロードページをアプリ内で表示する画面です。
 * <p>
 * 表示するURLは遷移元が {@link #setSharedValue(String)} で保存したものです。
 * </p>
 */
public class ExternalRPayDownloadSpActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return getSharedValue();
    }
}
