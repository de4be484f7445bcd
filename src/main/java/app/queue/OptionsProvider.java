/*
 * Gives access to a BaseView through getView.
 */
package app.queue;

import app.callback.BaseView;

public interface OptionsProvider {
    BaseView getView();
}
