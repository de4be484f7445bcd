/*
 * Typed accessors over the shared default preferences held by PreferencesBase. Each getter reads
 * one key with a fixed default, and each setter writes one key and commits at once, most of them
 * returning whether the commit succeeded. Enums such as sort orders and themes are stored by name
 * and turned back into values through each type's fromName. The colour theme is kept under two
 * keys, one for light and one for dark mode, picked from the current context. resetAll wipes the
 * store and writes back a chosen set of keys.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidcontext.ContextUtilsKt;
import app.campaign.CampaignSortOrder;
import app.nav.MainTab;
import statement2.StatementSortType;
import theme.ThemeType;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences extends PreferencesBase {
    /**
     * Used only to tell whether dark mode is active when the colour theme is read or written.
     */
    private final Context context;

    /**
     * Calling super replaces the shared preferences and editor used by every PreferencesBase
     * instance.
     */
    public AppPreferences(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getPreviousAppVersion() {
        return this.getStringOrDefault("previousAppVersion", "");
    }

    public final StatementSortType getStatementSortType() {
        String sortType = this.getStringOrDefault("statementSortType", "DATE_DESCEND");
        return StatementSortType.companion.fromName(sortType);
    }

    public final boolean isStatementScreenExperience() {
        return this.getBoolean("statementScreenExperience", false);
    }

    public final void setCardHeaderIcon(String iconList) {
        Intrinsics.checkNotNullParameter(iconList, "iconList");
        this.putString("cardHeaderIcon", iconList);
    }

    public final boolean setAnnouncementDisplayDate(String parseList) {
        Intrinsics.checkNotNullParameter(parseList, "parseList");
        return this.putString("announcementDisplayDate", parseList);
    }

    public final boolean setCampaignSortType(CampaignSortOrder sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        String name = sortType.name();
        return this.putString("campaignSortType", name);
    }

    public final boolean setCampaignSwitchState(boolean switchState) {
        return this.putBoolean("campaignSwitchState", switchState);
    }

    /**
     * In dark mode the name is stored under colorThemeTypeDark, otherwise under
     * colorThemeTypeLight, so each mode keeps its own theme and switching modes reads the other
     * key.
     */
    public final boolean setColorTheme(ThemeType colorTheme) {
        Intrinsics.checkNotNullParameter(colorTheme, "colorTheme");
        String key;
        if (!ContextUtilsKt.isDarkTheme(this.context)) {
            key = "colorThemeTypeLight";
        } else {
            key = "colorThemeTypeDark";
        }

        return this.putString(key, colorTheme.name());
    }

    public final boolean setFelicaPermission(boolean permission) {
        return this.putBoolean("felicaPermission", permission);
    }

    public final boolean setStatementScreenExperience(boolean enabled) {
        return this.putBoolean("statementScreenExperience", enabled);
    }

    public final boolean setKeyLastSavedScreenTab(String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        return this.putString("keyLastSavedScreenTab", tabName);
    }

    public final void setLatestCardInfoAcquisitionFlag(String flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.putString("latestCardInfoAcquisitionFlag", flag);
    }

    public final boolean setKeyAlwaysLaunch(String launchScreenTypeName) {
        Intrinsics.checkNotNullParameter(launchScreenTypeName, "launchScreenTypeName");
        return this.putString("keyAlwaysLaunch", launchScreenTypeName);
    }

    public final void setPointRefreshFlag(String flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.putString("pointRefreshFlag", flag);
    }

    public final boolean setStatementSortType(StatementSortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        String name = sortType.name();
        return this.putString("statementSortType", name);
    }

    public final void setPreviousAppVersion(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.putString("previousAppVersion", appVersion);
    }

    // Clears all preferences but carries over the values that must survive a reset
    public final void resetAll() {
        // The getters in this chain still see the old values, because clear and the puts are only
        // staged in the editor until commit. On commit the clear is applied first, so the keys put
        // back here survive.
        SharedPreferences.Editor currentEditor = companion.getEditor();
        SharedPreferences.Editor editorChain = currentEditor.clear();
        editorChain = editorChain.putString("colorThemeTypeDark", this.getStringOrDefault("colorThemeTypeDark", "DARK_BLACK"));
        editorChain = editorChain.putString("colorThemeTypeLight", this.getStringOrDefault("colorThemeTypeLight", "LIGHT_GRAY"));
        boolean flagValue = this.isStatementScreenExperience();
        editorChain = editorChain.putBoolean("statementScreenExperience", flagValue);
        // keyAlwaysLaunch, fcmDeviceToken and announcementDisplayDate may be null, and putting
        // null for a key removes it, so a value that was unset stays unset after the reset.
        editorChain = editorChain.putString("keyAlwaysLaunch", this.getKeyAlwaysLaunch());
        editorChain = editorChain.putString("keyLastSavedScreenTab", this.getKeyLastSavedScreenTab());
        editorChain = editorChain.putString("fcmDeviceToken", this.getString("fcmDeviceToken"));
        flagValue = this.getBoolean("isPushAppealFinished", false);
        editorChain = editorChain.putBoolean("isPushAppealFinished", flagValue);
        editorChain = editorChain.putString("announcementDisplayDate", this.getAnnouncementDisplayDate());
        editorChain = editorChain.putString("previousAppVersion", this.getPreviousAppVersion());
        // The defaults match the getters, so a value that was never set is written out explicitly
        // with its default; campaignSwitchState defaults to true.
        editorChain = editorChain.putString("campaignSortType", this.getStringOrDefault("campaignSortType", "DATE_NEW_ORDER"));
        flagValue = this.getBoolean("campaignSwitchState", true);
        editorChain = editorChain.putBoolean("campaignSwitchState", flagValue);
        flagValue = this.isFelicaPermission();
        editorChain = editorChain.putBoolean("felicaPermission", flagValue);
        // cardHeaderIcon is not carried over but set back to its default "0123", and this one
        // commit writes the whole batch synchronously.
        editorChain.putString("cardHeaderIcon", "0123").commit();
    }

    public final String getAnnouncementDisplayDate() {
        return this.getString("announcementDisplayDate");
    }

    public final CampaignSortOrder getCampaignSortType() {
        String sortType = this.getStringOrDefault("campaignSortType", "DATE_NEW_ORDER");
        return CampaignSortOrder.Companion.fromName(sortType);
    }

    public final boolean isCampaignSwitchState() {
        return this.getBoolean("campaignSwitchState", true);
    }

    public final ThemeType getColorTheme() {
        String key;
        String defaultValue;
        if (!ContextUtilsKt.isDarkTheme(this.context)) {
            key = "colorThemeTypeLight";
            defaultValue = "LIGHT_GRAY";
        } else {
            key = "colorThemeTypeDark";
            defaultValue = "DARK_BLACK";
        }

        // An unset key yields the mode's default, for example LIGHT_GRAY in light mode, which
        // fromName then maps to a ThemeType.
        String className = this.getStringOrDefault(key, defaultValue);
        return ThemeType.Companion.fromName(className);
    }

    public final boolean isFelicaPermission() {
        return this.getBoolean("felicaPermission", false);
    }

    public final String getCardHeaderIcon() {
        return this.getStringOrDefault("cardHeaderIcon", "0123");
    }

    public final String getKeyLastSavedScreenTab() {
        return this.getStringOrDefault("keyLastSavedScreenTab", MainTab.TAB_HOME.getLabel());
    }

    public final String getLatestCardInfoAcquisitionFlag() {
        return this.getStringOrDefault("latestCardInfoAcquisitionFlag", "0");
    }

    /**
     * Returns null when the key was never set, unlike most getters here, which fall back to a
     * default.
     */
    public final String getKeyAlwaysLaunch() {
        return this.getString("keyAlwaysLaunch");
    }

    public final String getPointRefreshFlag() {
        return this.getStringOrDefault("pointRefreshFlag", "0");
    }
}
