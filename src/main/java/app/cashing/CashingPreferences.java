/*
 * Persists two cashing values through AppPreferences under fixed keys: a long time value for
 * leaving the cash screen and a flag for unfinished net cashing.
 */
package app.cashing;

import app.prefs.AppPreferences;

public final class CashingPreferences {

    private final AppPreferences sharedPreferenceHelper;

    public CashingPreferences(AppPreferences sharedPreferenceHelper) {
        this.sharedPreferenceHelper = sharedPreferenceHelper;
    }

    public final void setCashScreenLeavingTime(long time) {
        sharedPreferenceHelper.putLong(CASH_SCREEN_LEAVING_TIME, time);
    }

    public final long getCashScreenLeavingTime() {
        // Returns 0 when nothing has been stored yet.
        return sharedPreferenceHelper.getLong(CASH_SCREEN_LEAVING_TIME, 0L);
    }

    public final void setBelnoNorNotCompletedFlag(boolean flag) {
        sharedPreferenceHelper.putBoolean(NET_CASHING_NOT_COMPLETED_FLAG, flag);
    }

    public final boolean getBelnoNorNotCompletedFlag() {
        // Reads false until the flag has been set to true.
        return sharedPreferenceHelper.getBoolean(NET_CASHING_NOT_COMPLETED_FLAG, false);
    }

    private static final String CASH_SCREEN_LEAVING_TIME = "cashScreenLeavingTime";
    private static final String NET_CASHING_NOT_COMPLETED_FLAG = "belnoNorNotCompletedFlag";
}
