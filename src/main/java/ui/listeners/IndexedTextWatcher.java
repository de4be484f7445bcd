/*
 * Implements the data binding afterTextChanged listener and forwards each text change, with a
 * position captured at construction, to a TextChangeCallback.
 */
package ui.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IndexedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

    final TextChangeCallback callback;

    final int position;

    public IndexedTextWatcher(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passes the live Editable, not a copy, so a callback that must keep the value should take
        // its toString.
        this.callback.onPositionTextChanged(this.position, editable);
    }

    public interface TextChangeCallback {
        void onPositionTextChanged(int position, Editable editable);
    }
}
