/*
 * Exposes one fixed integer view identifier through non-instantiable nested constant classes.
 */
package app.resourceids;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int view_tree_view_model_store_owner = 2131298471;
    }
}
