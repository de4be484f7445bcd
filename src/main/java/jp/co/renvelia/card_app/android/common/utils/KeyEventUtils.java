package jp.co.renvelia.card_app.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * キー入力・ビュー操作のユーティリティ
 */
public final class KeyEventUtils {

    private KeyEventUtils() {
    }

    /** Enter キーが押された場合に true. */
    public static boolean isEnterKey(KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public static boolean isEnterKeyEvent(KeyEvent event) {
        return isEnterKey(event);
    }

    public static boolean isEnterKeyDown(KeyEvent event) {
        return isEnterKey(event);
    }

    /** IME の完了(Done)アクションの場合に true. */
    public static boolean isDoneAction(int actionId) {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    public static boolean isEnterAction(int actionId) {
        return isDoneAction(actionId);
    }

    public static boolean isImeActionDone(int actionId) {
        return isDoneAction(actionId);
    }

    /** 子ビューの有効・無効をまとめて切り替える. */
    public static void setChildrenEnabled(ViewGroup group, boolean enabled) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** 下マージンを dimen リソースの値にする. */
    public static void setBottomMargin(View view, int dimenResId) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = view.getResources().getDimensionPixelSize(dimenResId);
            view.setLayoutParams(params);
        }
    }

    /** 画面サイズ(px) */
    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static Point fromContext(Context context) {
        return getDisplaySize(context);
    }

    public static Point getAdapterOptions(Context context) {
        return getDisplaySize(context);
    }

    /**
     * ビューを横に並べ、幅に収まらない分は次の行に折り返して追加する.
     */
    public static void addViewsWrapped(Context context, LinearLayout container, View[] views) {
        container.removeAllViews();
        int maxWidth = container.getWidth() > 0 ? container.getWidth() : getDisplaySize(context).x;
        LinearLayout row = null;
        int rowWidth = 0;
        for (View view : views) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            if (row == null || rowWidth + width > maxWidth) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row);
                rowWidth = 0;
            }
            row.addView(view);
            rowWidth += width;
        }
    }

    /**
     * ソフトキーボードの表示・非表示
     */
    public static final class KeyboardHelper {

        private KeyboardHelper() {
        }

        public static void hide(Activity activity) {
            hideKeyboard(activity);
        }

        /** フォーカス中のビューからキーボードを閉じる. */
        public static void hideKeyboard(Activity activity) {
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }

        /** 指定のビューにフォーカスしてキーボードを表示する. */
        public static void showKeyboard(Activity activity, View view) {
            if (view != null && view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
