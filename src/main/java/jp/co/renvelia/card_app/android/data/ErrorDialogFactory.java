package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogAction2;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * エラーダイアログのボタンを決める。
 * キャンセルの指定が無い場合は、OKのリスナーだけを一つ目(negative)のボタンにする。
 */
public final class ErrorDialogFactory {

    private ErrorDialogFactory() {
    }

    public static DialogListeners createErrorDialog(BaseActivity activity, ServiceErrorResult errorData,
                                                    DialogAction2 errorListener, DialogAction2 cancelListener) {
        if (cancelListener == null) {
            return new DialogListeners(errorListener, null);
        }
        return new DialogListeners(cancelListener, errorListener);
    }

    /**
     * dismissListener は negative、errorListener は positive のボタン。
     */
    public static final class DialogListeners {
        public final DialogAction2 dismissListener;
        public final DialogAction2 errorListener;

        DialogListeners(DialogAction2 dismissListener, DialogAction2 errorListener) {
            this.dismissListener = dismissListener;
            this.errorListener = errorListener;
        }
    }
}
