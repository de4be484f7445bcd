/*
 * Keeps two home-screen settings in AppPreferences: a date under "customerMeasuresTime" and a
 * boolean under "showAmount". The date is written from a DateTime through toDate() and read back
 * wrapped in a new DateTime, or null when no date comes back.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.util;

import java.util.Date;

import app.prefs.AppPreferences;
import app.prefs.PreferencesBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.datetime.DateTime;

public final class CustomerMeasuresPreferences {

    private final AppPreferences sharedPreferenceHelper;

    public static final CustomerMeasuresPreferences.Companion Companion = new CustomerMeasuresPreferences.Companion((DefaultConstructorMarker)null);

    public CustomerMeasuresPreferences(AppPreferences sharedPreferenceHelper) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        this.sharedPreferenceHelper = sharedPreferenceHelper;
    }

    /**
     * A null dateTime goes through PreferencesBase.setDateWithDefaults with a null date rather
     * than through setDate. Whichever call runs, its boolean is returned unchanged.
     */
    public final boolean saveCustomerMeasuresTime(DateTime dateTime) {
        boolean saved;
        if (dateTime != null) {
            saved = sharedPreferenceHelper.setDate("customerMeasuresTime", dateTime.toDate());
        } else {
            saved = PreferencesBase.setDateWithDefaults(sharedPreferenceHelper, "customerMeasuresTime", null, 2, null);
        }

        return saved;
    }

    public final DateTime getCustomerMeasures() {
        // Both the read here and the null write above use the same key, so they always refer to
        // one stored entry.
        Date date = PreferencesBase.getDateWithDefaults(sharedPreferenceHelper, "customerMeasuresTime", null, 2, null);
        DateTime dateTime;
        if (date != null) {
            dateTime = new DateTime(date);
        } else {
            dateTime = null;
        }

        return dateTime;
    }

    public final void setShowAmount(boolean hasShow) {
        sharedPreferenceHelper.putBoolean("showAmount", hasShow);
    }

    /**
     * true is the fallback passed to getBoolean, so the amount counts as shown unless false was
     * stored.
     */
    public final boolean isShowAmount() {
        return sharedPreferenceHelper.getBoolean("showAmount", true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
