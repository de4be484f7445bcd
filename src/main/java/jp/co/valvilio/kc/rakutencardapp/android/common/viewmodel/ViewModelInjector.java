/*
 * Assigns the given TopBannerTracker to the instance's topBannerUtil field, replacing any earlier
 * value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import app.home.TopBannerTracker;

public abstract class ViewModelInjector {

    public static void injectFields(BaseViewModel instance, TopBannerTracker providedField) {
        instance.topBannerUtil = providedField;
    }
}
