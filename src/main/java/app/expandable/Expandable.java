package app.expandable;

/**
 * ビューが拡張状態を持つことを定義するインタフェースです。
 */
public interface Expandable {

    /**
     * 拡張状態を設定します。
     *
     * @param expanded 拡張状態にするかどうか
     * @return 状態が変わった場合は <code>true</code>
     */
    boolean setExpanded(boolean expanded);

    /**
     * 拡張状態を取得します。
     *
     * @return 拡張状態の場合 <code>true</code>
     */
    boolean isExpanded();
}
