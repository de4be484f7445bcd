/*
 * Holds the single int constant layoutResId as a compile-time value.
 */
package app.oneclick;

public abstract class LayoutIds {
   public static final int layoutResId = 2131493168;
}
