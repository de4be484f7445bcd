/*
 * Stores whether each of five service sections is expanded, as booleans in AppPreferences. Each
 * getter and setter pair shares one key string, and a key never written reads as true, so every
 * section starts expanded.
 */
package app.menu2;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceExpandPreferences {
    public static final Companion Companion = new Companion(null);
    private final AppPreferences prefs;

    public ServiceExpandPreferences(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "sharedPreferenceHelper");
        this.prefs = appPreferences;
    }

    /**
     * Returns true when the key has never been stored.
     */
    public final boolean isConvenientServiceExpanded() {
        return this.prefs.getBoolean("expandConvenientService", true);
    }

    public final boolean isPaymentServiceExpanded() {
        return this.prefs.getBoolean("expandPaymentService", true);
    }

    public final boolean isUsefulServiceExpanded() {
        return this.prefs.getBoolean("expandUsefulService", true);
    }

    public final boolean isTroubleServiceExpanded() {
        return this.prefs.getBoolean("expandTroubleService", true);
    }

    public final boolean isGroupServiceExpanded() {
        return this.prefs.getBoolean("expandGroupService", true);
    }

    /**
     * Must use exactly the key string its getter reads, or the stored value is never seen.
     */
    public final void setConvenientServiceExpanded(boolean expanded) {
        this.prefs.putBoolean("expandConvenientService", expanded);
    }

    public final void setPaymentServiceExpanded(boolean expanded) {
        this.prefs.putBoolean("expandPaymentService", expanded);
    }

    public final void setUsefulServiceExpanded(boolean expanded) {
        this.prefs.putBoolean("expandUsefulService", expanded);
    }

    public final void setTroubleServiceExpanded(boolean expanded) {
        this.prefs.putBoolean("expandTroubleService", expanded);
    }

    public final void setGroupServiceExpanded(boolean expanded) {
        this.prefs.putBoolean("expandGroupService", expanded);
    }

    /**
     * Writes true to all five keys instead of removing them, which gives the same readings as keys
     * never stored. A new section key must be added here as well as to its getter and setter.
     */
    public final void resetExpandedServices() {
        this.prefs.putBoolean("expandConvenientService", true);
        this.prefs.putBoolean("expandPaymentService", true);
        this.prefs.putBoolean("expandUsefulService", true);
        this.prefs.putBoolean("expandTroubleService", true);
        this.prefs.putBoolean("expandGroupService", true);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
