package jp.co.renvelia.card_app.android.views.common;

import android.app.Activity;
import android.content.Intent;

/**
 * 起動画面でのリンク起動の確認。
 * <p>
 * 外部のリンク(ACTION_VIEW とデータ付きのインテント)から起動された場合は、すぐには起動処理へ進まず
 * 「開く」ボタンを表示し、利用者が押した後に起動処理を始める。通常の起動ではそのまま起動処理を始める。
 * </p>
 */
public class DeepLinkHelper {

    /**
     * 起動画面が受け取る通知。
     */
    public interface DeepLinkListener {
        /** 「開く」ボタンを表示する */
        void showOpenButton();

        /** 起動処理(スプラッシュ表示)を始める */
        void onAppReset();
    }

    private static DeepLinkHelper instance = null;

    private final Activity activity;

    /** 「開く」ボタンの押下待ち */
    private boolean awaitingOpen = false;

    private DeepLinkHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 起動画面ごとのインスタンスを返す。別の画面から呼ばれた場合は作り直す。
     */
    public static synchronized DeepLinkHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new DeepLinkHelper(activity);
        }
        return instance;
    }

    /**
     * リンク起動で未確認の場合は「開く」ボタンを表示し、それ以外は起動処理を始める。
     * ボタン押下後に再度呼ばれると起動処理を始める。
     */
    public void start(DeepLinkListener listener) {
        Intent intent = activity.getIntent();
        boolean isLinkLaunch = intent != null
                && Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getData() != null;
        if (isLinkLaunch && !awaitingOpen) {
            awaitingOpen = true;
            listener.showOpenButton();
        } else {
            awaitingOpen = false;
            listener.onAppReset();
        }
    }
}
