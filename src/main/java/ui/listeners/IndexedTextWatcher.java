package ui.listeners;

import android.text.Editable;

import e0.d_2;

/**
 * Passes each text change on together with the fixed position given at construction, so one
 * callback can serve many fields.
 */
public final class IndexedTextWatcher implements d_2.b_2 {

    final TextChangeCallback callback;

    final int position;

    public IndexedTextWatcher(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.callback.onPositionTextChanged(this.position, editable);
    }

    public interface TextChangeCallback {
        void onPositionTextChanged(int position, Editable editable);
    }
}
