package app.expandable;

import androidx.annotation.IdRes;

/**
 * 拡張レイアウトの拡張状態を持つウィジェットのインタフェースです。
 */
public interface ExpandableWidget extends Expandable {

    /**
     * 拡張ウィジェットのビュー ID の設定を取得します。
     *
     * @return ウィジェットのビュー ID
     */
    @IdRes
    int getExpandedComponentIdHint();

    /**
     * 拡張ウィジェットのビュー ID を設定します。
     *
     * @param expandedComponentIdHint ウィジェットのビュー ID
     */
    void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);
}
