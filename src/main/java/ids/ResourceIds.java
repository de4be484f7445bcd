/*
 * Groups a fixed integer resource id in uninstantiable nested holder classes.
 */
package ids;

public final class ResourceIds {
    private ResourceIds() { }

    public static final class ViewTreeIds {
        private ViewTreeIds() { }

        public static final int view_tree_lifecycle_owner = 2131298469;
    }
}
