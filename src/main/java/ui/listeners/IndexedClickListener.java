/*
 * Turns a view click into a ClickCallback call that carries the position given at construction, so
 * one callback can handle clicks from many views.
 */
package ui.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final ClickCallback callback;

    final int position;

    public IndexedClickListener(ClickCallback onPositionClick, int position) {
        this.callback = onPositionClick;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed too, so the callback can tell which view in the row was
        // tapped.
        this.callback.onPositionClick(this.position, view);
    }

    public interface ClickCallback {
        void onPositionClick(int position, View view);
    }
}
