/*
 * Creates a LaunchPreferenceScreenViewModel from AppPreferences, an EventTracker and the
 * application, passed to the constructor in the same order. A new view model is built on every
 * call, and no argument is checked for null.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;
import app.prefs.AppPreferences;
import app.remoteconfig.EventTracker;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel;

public abstract class LaunchPreferenceScreenViewModelFactory implements Factory {
    public static LaunchPreferenceScreenViewModel createLaunchPreferenceScreenViewModel(AppPreferences sharedPrefsWrapper, EventTracker remoteConfigManagerTrackingProxy, RakutenCardApplication rakutenCardApplication) {
        return new LaunchPreferenceScreenViewModel(sharedPrefsWrapper, remoteConfigManagerTrackingProxy, rakutenCardApplication);
    }
}
