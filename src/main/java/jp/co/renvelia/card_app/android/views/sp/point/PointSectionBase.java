/*
 * Inflates a section's layout lazily. Subclasses set the activity and the layout id, and every
 * view lookup then goes through one cached root view that is created on first use.
 */
package jp.co.renvelia.card_app.android.views.sp.point;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * 表示要素の親クラス
 *
 */
public class PointSectionBase {
    private BaseActivity activity;
    private int layoutId;
    private View rootView;

    /**
     * 表示対象を取得する
     */
    protected View findView(int id) {
        return getView().findViewById(id);
    }

    /**
     * layoutIdをルートとして生成したviewを取得する
     */
    public View getView() {
        // The view is inflated once, with no parent and not attached, so the caller must add the
        // returned view to a container. Later calls reuse this instance and ignore any changed
        // layoutId.
        if (null == rootView) {
            LayoutInflater inflater = activity.getLayoutInflater();
            rootView = inflater.inflate(layoutId, null, false);
        }
        return rootView;
    }

    /**
     * 親アクティビティを設定する
     */
    protected void setActivity(BaseActivity parent) {
        activity = parent;
    }

    /**
     * モジュールが見た目決定の根拠とするレイアウト設定
     */
    protected void setLayoutId(int id) {
        layoutId = id;
    }
}
