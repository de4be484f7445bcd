/*
 * Callback that reports an action of a QuickAccessType along with the View involved.
 */
package app.ui.listener;

import android.view.View;

import app.quickaccess.QuickAccessType;

public interface ViewActionListener {
    void onViewAction(View view, QuickAccessType action);
}
