/*
 * Three fixed int constants named for dialog, button and text views.
 */
package app.oneclick;

public abstract class ResourceIds {
   public static final int dialogViewId = 2131296710;
   public static final int buttonViewId = 2131297155;
   public static final int textViewId = 2131298283;
}
