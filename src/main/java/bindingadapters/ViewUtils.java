package bindingadapters;

import android.view.View;

/**
 * Binding adapters for an int bound to a view: the shared view model's shop point value, which
 * holds a visibility (View.VISIBLE, INVISIBLE or GONE), as the emergency banner binding applies it.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setIntValue(View view, int value) {
        if (view != null) {
            view.setVisibility(value);
        }
    }

    public static void bindIntValue(View view, int value) {
        setIntValue(view, value);
    }
}
