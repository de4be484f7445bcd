package jp.co.renvelia.card_app.android.views.common;

import android.content.Intent;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.CompletionCallback;
import jp.co.renvelia.card_app.android.logic.StartupListener;
import jp.co.renvelia.card_app.android.logic.announcementtool.AnnouncementCallback;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;

/**
 * アプリ起動処理の窓口。
 * <p>
 * 起動チェック(AppStartLogic)を非同期で実行して結果を画面へ返し、起動後に表示するホームのページを保持する。
 * アプリケーションにつき一つ。
 * </p>
 */
public class StartupManager {

    private final RakutenCardApplication app;

    /** 起動後に表示するページ */
    private AppScreen startPage = AppScreen.HOME_SCREEN;

    /** 起動時のポップアップ表示済みフラグ */
    private boolean popupShown = false;

    public StartupManager(RakutenCardApplication app) {
        this.app = app;
    }

    /**
     * 起動チェックを開始する。結果はメインスレッドで listener の onDataEvent に届く。
     *
     * @param listener 起動画面
     * @param intent   起動インテント
     */
    public void startup(final StartupListener listener, Intent intent) {
        // 旧アプリのデータが残る初回起動では移行中の表示を出す
        if (app.getRaldeVexLogic().isNotInitialized()) {
            listener.showDataMigration();
        }
        app.getRaldeVexLogic().runIntentTask(new CompletionCallback() {
            @Override
            public void onCompleted(ServiceErrorResult errorResult) {
                deliverAfterAnnouncement(listener, new ValidationResult(errorResult.getResultCode()));
            }

            @Override
            public void onFinished() {
                deliverAfterAnnouncement(listener, ValidationResult.valid());
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
            }

            @Override
            public void onError(Exception e) {
                listener.onDataEvent(ValidationResult.createSystemError());
            }
        }, intent);
    }

    /**
     * お知らせを読み込んでから起動チェックの結果を画面へ返す。ホームへ進むとき HomeNavigator が読み込んだお知らせを見る。
     * 読み込めなくても結果は返す。
     */
    private void deliverAfterAnnouncement(final StartupListener listener, final ValidationResult result) {
        app.getAnnouncementToolLogic().requestAnnouncement(new AnnouncementCallback() {
            @Override
            public void onAnnouncementLoaded(ServiceErrorResult announcementResult) {
                listener.onDataEvent(result);
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
            }

            @Override
            public void onError(Exception e) {
                listener.onDataEvent(result);
            }
        });
    }

    /**
     * アプリロック(暗証番号)が設定されている場合に true.
     */
    public boolean isAppLockEnabled() {
        return app.getRaldeVexLogic().hasSavedPassword();
    }

    /** 起動後にホームを表示する */
    public void openHomeScreen() {
        setStartPage(AppScreen.HOME_SCREEN);
    }

    /** 起動後に前回表示していたページを表示する */
    public void openDefaultScreen() {
        setStartPage(app.getRaldeVexLogic().getCurrentScreen());
    }

    public AppScreen getStartPage() {
        return startPage;
    }

    /**
     * null はホームとして扱う。
     */
    public void setStartPage(AppScreen startPage) {
        this.startPage = startPage != null ? startPage : AppScreen.HOME_SCREEN;
    }

    public boolean isPopupShown() {
        return popupShown;
    }

    public void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }
}
