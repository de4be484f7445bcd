/*
 * Runs a widget login off the UI thread. startLoad hands the context, widget id and credentials to
 * AsyncTask.execute. onPreExecute tells the listener the work has started, doInBackground creates
 * a WidgetLogic and calls login, and onPostExecute passes the resulting WidgetLaunch back to the
 * listener. The logic field, guarded by lock, holds the running WidgetLogic so cancelLogic can
 * reach it from another thread, and a finally block clears it after each run. If a logic is
 * already set, doInBackground returns a default error result instead of starting another login.
 */
package jp.co.renvelia.card_app.android.logic.widget;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.widget.WidgetLaunch;

/**
 * ウィジット動作用の非同期タスククラス
 */
public class WidgetLoadTask extends AsyncTask<Object, Void, WidgetLaunch> {
    /**
     * リスナークラス
     *
     */
    public interface WidgetLoadListener {

        /**
         * 処理開始にコールされる
         */
        void onStart();

        /**
         * 結果を受け取る
         * @param result WidgetLaunch
         */
        void onResult(WidgetLaunch result);
    }

    /**
     * 排他制御に使用する
     */
    private final Object lock = new Object();
    /**
     * 自身のリスナー
     */
    private final WidgetLoadListener listener;
    /**
     * 実行インスタンス
     */
    private WidgetLogic logic = null;

    /**
     * コンストラクタ
     * @param listener WidgetLoadListener
     */
    public WidgetLoadTask(WidgetLoadListener listener) {
        this.listener = listener;
    }

    /**
     * @param logic WidgetLogic
     */
    private void setLogic(WidgetLogic logic) {
        // Writes under the same lock as tryStartLogic and abortLogic, so those methods never see a
        // half-updated field.
        synchronized (lock) {
            this.logic = logic;
        }
    }

    /**
     * @param logic WidgetLogic
     * @return true: 実行可、false: 実行不可
     */
    private boolean tryStartLogic(WidgetLogic logic) {
        // The null check and the assignment share one lock, so two callers cannot both see null
        // and both start a login.
        synchronized (lock) {
            if (this.logic == null) {
                this.logic = logic;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 実行中の処理を中断する
     */
    private void abortLogic() {
        // Holds the lock while cancelling, so the field cannot be cleared between the null check
        // and the cancelRiaService call.
        synchronized (lock) {
            if (logic != null) {
                LogFacade.infoTagged(getClass().getSimpleName(), "Cancel logic.");
                logic.cancelRiaService();
            } else {
                LogFacade.errorTagged(getClass().getSimpleName(), "logic is not running.");
            }
        }
    }

    /**
     * 処理を中断する
     */
    public void cancelLogic() {
        abortLogic();
    }

    /**
     * 実行
     * @param params Object
     * @return WidgetLaunch
     */
    @Override
    protected WidgetLaunch doInBackground(Object... params) {
        try {
            // The casts depend on the argument order that startLoad passes to execute: context,
            // appWidgetId, id, password, dobYear. Any other order throws ClassCastException.
            Context context = (Context) params[0];
            // The widget id arrives as an autoboxed Integer from execute and is unboxed here.
            int appWidgetId = (int) params[1];
            String id = (String) params[2];
            String password = (String) params[3];
            String dobYear = (String) params[4];

            if (!tryStartLogic(new WidgetLogic(context, appWidgetId, 0L))) {
                //loadがいま実行中の場合はここを通る
                return new WidgetLaunch(ServiceErrorResult.createDefaultError());
            }
            // Reads the field that tryStartLogic has just set, so this is the WidgetLogic created
            // above.
            return logic.login(id, password, dobYear);
        } finally {
            // Runs after login returns or throws, so a later cancelLogic only logs an error.
            setLogic(null);
        }
    }

    /**
     * ロード実行
     * @param context Context
     * @param id 楽天会員ID
     * @param password パスワード
     * @param dobYear 生年
     * @param appWidgetId ウィジットID
     */
    public void startLoad(Context context, int appWidgetId, String id, String password, String dobYear) {
        // An AsyncTask instance can be executed only once, so each load needs a new
        // WidgetLoadTask.
        this.execute(context, appWidgetId, id, password, dobYear);
    }

    /**
     * 結果を受け取る
     * @param result WidgetLaunch
     */
    @Override
    protected void onPostExecute(WidgetLaunch result) {
        // AsyncTask runs this on the main thread, so the listener can update UI state directly.
        listener.onResult(result);
    }

    /**
     * 開始時のコールバック
     */
    @Override
    protected void onPreExecute() {
        listener.onStart();
    }
}
