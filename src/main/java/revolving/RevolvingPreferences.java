/*
 * Reads and writes revolving-screen state in AppPreferences under fixed keys: two interaction
 * flags, a leaving time, the assist accordion state and the statement sort order. The getters
 * return a default when a key is unset, and the setters overwrite the stored value.
 */
package revolving;

import app.banner.RevolvingSortType;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

public final class RevolvingPreferences {
    private final AppPreferences sharedPreferenceHelper;

    public RevolvingPreferences(AppPreferences sharedPreferenceHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        this.sharedPreferenceHelper = sharedPreferenceHelper;
    }

    private final AppPreferences getSharedPreferenceHelper() {
        return this.sharedPreferenceHelper;
    }

    public final boolean isRevoInteracted() {
        return getSharedPreferenceHelper().getBoolean("revoInteractedFlag", false);
    }

    public final boolean isRevoReAppeal() {
        return getSharedPreferenceHelper().getBoolean("revoReAppealFlag", false);
    }

    public final long getRevoScreenLeavingTime() {
        // Returns 0L when nothing was stored, so a result of zero can mean either unset or an
        // explicitly stored zero.
        return getSharedPreferenceHelper().getLong("revoScreenLeavingTime", 0L);
    }

    public final boolean isRevolvingAssistAccordionOpen() {
        // Defaults to true, so the accordion counts as open until a value is saved.
        return getSharedPreferenceHelper().getBoolean("revolvingAssistAccordion", true);
    }

    public final RevolvingSortType getRevolvingSortOrder() {
        // The order is saved as an enum constant name; when unset it falls back to "DATE_DESCEND"
        // before fromSaveName turns the text back into a sort type.
        String stringOrDefault = getSharedPreferenceHelper().getStringOrDefault("revolvingSortOrder", "DATE_DESCEND");
        return RevolvingSortType.Companion.fromSaveName(stringOrDefault);
    }

    public final void setRevoInteracted(boolean isRevoInteracted) {
        getSharedPreferenceHelper().putBoolean("revoInteractedFlag", isRevoInteracted);
    }

    public final void setRevoReAppeal(boolean isRevoReAppeal) {
        getSharedPreferenceHelper().putBoolean("revoReAppealFlag", isRevoReAppeal);
    }

    public final void setRevoScreenLeavingTime(long revoScreenLeavingTime) {
        getSharedPreferenceHelper().putLong("revoScreenLeavingTime", revoScreenLeavingTime);
    }

    /**
     * Unlike the three setters above, this one returns whatever putBoolean reports.
     */
    public final boolean setRevolvingAssistAccordionOpen(boolean isOpen) {
        return getSharedPreferenceHelper().putBoolean("revolvingAssistAccordion", isOpen);
    }

    public final boolean setRevolvingSortOrder(RevolvingSortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Writes sortType.name(), the same form getRevolvingSortOrder reads back; for example,
        // AMOUNT_ASCEND is stored as "AMOUNT_ASCEND".
        return getSharedPreferenceHelper().putString("revolvingSortOrder", sortType.name());
    }
}
