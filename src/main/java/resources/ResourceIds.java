/*
 * Groups two fixed int view-tree ids in a nested constants class; neither class can be
 * instantiated from outside.
 */
package resources;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class ViewTreeIds {
        public static final int view_tree_saved_state_registry_owner = 2131298470;

        public static final int view_tree_view_model_store_owner = 2131298471;

        private ViewTreeIds() {
        }
    }
}
