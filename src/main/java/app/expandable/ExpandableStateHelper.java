/*
 * Holds the expanded flag and a focus-target view ID for a view that implements Expandable, so
 * widgets can delegate their state to it. setExpanded and onRestoreInstanceState change the flag
 * and, when the view's direct parent is a CoordinatorLayout, notify the views that depend on this
 * one. onSaveInstanceState and onRestoreInstanceState move both values in and out of a Bundle
 * under fixed keys.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * ExpandableWidget で共通の動作を実装したヘルパークラスです。
 */
public final class ExpandableStateHelper {

    /**
     * This is the same object as the Expandable passed to the constructor. It is used only to find
     * the parent layout.
     */
    @NonNull
    private final View view;

    /**
     * Starts collapsed, and this is also the value restored when the Bundle has no "expanded"
     * entry.
     */
    private boolean expanded = false;

    /**
     * Zero means no hint has been set. It is also the fallback when restoring from a Bundle that
     * lacks the key.
     */
    @IdRes
    private int expandedComponentIdHint = 0;

    /**
     * ExpandableStateHelper を作成します。
     *
     * @param expandable Expandable
     */
    public ExpandableStateHelper(Expandable expandable) {
        // The cast requires the Expandable to also be a View. Any other implementation throws
        // ClassCastException here.
        view = (View) expandable;
    }

    /**
     * 親ビューが CoordinatorLayout の場合、このビューの変化を親ビューに通知します。
     */
    private void notifyParentLayout() {
        // Only the immediate parent is checked, so a CoordinatorLayout further up the hierarchy
        // receives no notification.
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    /**
     * 拡張したあとにフォーカスを当てたい要素のビューIDを取得します。
     *
     * @return ID値
     */
    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    /**
     * 拡張状態を取得します。
     *
     * @return 拡張状態の場合 true、縮小状態の場合 false
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * インスタンスを復元します。
     *
     * @param in インスタンス復元情報
     */
    public void onRestoreInstanceState(@NonNull Bundle in) {
        // Missing keys fall back to false and 0, matching the field defaults, so an empty Bundle
        // restores the initial collapsed state with no hint.
        expanded = in.getBoolean("expanded", false);
        expandedComponentIdHint = in.getInt("expandedComponentIdHint", 0);
        // Only a restored expanded state triggers a notification. Restoring to collapsed sends
        // none, even if the flag was true before the call.
        if (expanded) {
            notifyParentLayout();
        }
    }

    /**
     * インスタンスを保存します。
     *
     * @return インスタンス保存情報
     */
    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle out = new Bundle();
        // These key strings must match the ones read in onRestoreInstanceState, or saved state
        // will not come back.
        out.putBoolean("expanded", expanded);
        out.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return out;
    }

    /**
     * 拡張状態を設定します。
     *
     * @param expanded 拡張状態の場合 true、縮小状態の場合 false
     * @return 状態が変わった場合 true
     */
    public boolean setExpanded(boolean expanded) {
        // Passing the current value again returns false and sends no notification, so repeated
        // calls with the same value do nothing.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            // The assignment comes before the notification, so any dependent view that calls
            // isExpanded during the callback sees the new value.
            notifyParentLayout(); // MUST after set
            return true;
        }
        return false;
    }

    /**
     * 拡張した場合にフォーカスを当てたい要素のビューIDを設定します。
     *
     * @param expandedComponentIdHint ID値
     */
    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
