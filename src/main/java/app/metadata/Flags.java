/*
 * Immutable pair of enabled and visible booleans, fixed at construction.
 */
package app.metadata;

public class Flags {
    public final boolean enabled;
    public final boolean visible;

    public Flags(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
