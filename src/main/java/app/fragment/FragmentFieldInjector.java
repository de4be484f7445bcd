/*
 * Writes the given tracker straight into a ThemeSettingsFragment's settingsTrackingService field.
 */
package app.fragment;

import deviceinfo.BelnoNorTracker;

public abstract class FragmentFieldInjector {
    public static void injectViewModelFactory(ThemeSettingsFragment fragment, BelnoNorTracker factory) {
        fragment.settingsTrackingService = factory;
    }
}
