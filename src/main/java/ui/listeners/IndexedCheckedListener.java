/*
 * Adapts CompoundButton's checked-change event into a callback that also carries a position fixed
 * at construction, so one callback can serve many rows and still tell them apart.
 */
package ui.listeners;

import android.widget.CompoundButton;

public final class IndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeCallback callback;

    final int position;

    public IndexedCheckedListener(CheckedChangeCallback onCheckedChanged, int position) {
        this.callback = onCheckedChanged;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Reports the position captured at construction; if the row's item moves, the old index is
        // reported until a new listener is set.
        this.callback.onPositionCheckedChanged(this.position, button, isChecked);
    }

    public interface CheckedChangeCallback {

        void onPositionCheckedChanged(int position, CompoundButton button, boolean isChecked);
    }
}
