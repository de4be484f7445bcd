/*
 * Holds one view id in a nested holder; it is set in a static block, so it is not a compile-time
 * constant.
 */
package ui.ids;

public final class ViewIds {
    private ViewIds() {}

    public static final class Ids {
        public static final int view_tree_view_model_store_owner;

        static {
            view_tree_view_model_store_owner = 2131298471;
        }

        private Ids() {
            super();
        }
    }
}
