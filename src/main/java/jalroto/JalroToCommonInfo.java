/*
 * Holds one row of a list: an ItemType that picks the row's view, a required title, optional
 * value, iconUrl, actionKey and targetUrl, and two required string flags, openInternalBrowserFlag
 * and ssoLoginFlag. The checking constructor rejects null for the four required fields. The mask
 * constructor fills in defaults for the optional arguments and then hands off to that constructor.
 * equals, hashCode and toString all cover the same eight fields in constructor order, and no
 * setters are offered.
 */
package jalroto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import statement.adapter.CommonListAdapter.ItemType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JalroToCommonInfo {

    /**
     * Final and checked non-null, so getViewType never returns null; equals compares it with !=
     * rather than Intrinsics.areEqual.
     */
    @NotNull
    private final ItemType viewType;

    @Nullable
    private String value;

    @NotNull
    private String title;

    @Nullable
    private String iconUrl;

    @Nullable
    private String actionKey;

    @Nullable
    private String targetUrl;

    /**
     * A string, not a boolean: the mask constructor defaults it to "0", and equals compares the
     * text exactly, so any other spelling counts as a different value.
     */
    @NotNull
    private String openInternalBrowserFlag;

    @NotNull
    private String ssoLoginFlag;

    /**
     * Throws, naming the parameter, when viewType, title or either flag is null; the four nullable
     * strings are stored as given.
     */
    public JalroToCommonInfo(@NotNull ItemType viewType, @NotNull String title, @Nullable String value, @Nullable String iconUrl, @Nullable String actionKey, @Nullable String targetUrl, @NotNull String openInternalBrowserFlag, @NotNull String ssoLoginFlag) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.viewType = viewType;
        this.title = title;
        this.value = value;
        this.iconUrl = iconUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public JalroToCommonInfo(ItemType viewType, String title, String value, String iconUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, int mask, DefaultConstructorMarker marker) {
        // Bits 4 through 128 map in order to value, iconUrl, actionKey, targetUrl and the two
        // flags. Bits 1 and 2 are never tested, so viewType and title always pass through and
        // still face the null checks. Example: mask 200 (128 + 64 + 8) gives a null iconUrl and
        // "0" for both flags.
        this(viewType, title, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? null : iconUrl, (mask & 16) != 0 ? null : actionKey, (mask & 32) != 0 ? null : targetUrl, (mask & 64) != 0 ? "0" : openInternalBrowserFlag, (mask & 128) != 0 ? "0" : ssoLoginFlag);
    }

    /**
     * Returns false at the first field that differs. Intrinsics.areEqual treats two nulls as equal
     * and a null and a non-null as unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalroToCommonInfo)) {
            return false;
        }
        JalroToCommonInfo jalroToCommonInfo = (JalroToCommonInfo) other;
        if (this.viewType != jalroToCommonInfo.viewType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, jalroToCommonInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, jalroToCommonInfo.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, jalroToCommonInfo.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, jalroToCommonInfo.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, jalroToCommonInfo.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, jalroToCommonInfo.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, jalroToCommonInfo.ssoLoginFlag)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String getActionKey() {
        return this.actionKey;
    }

    @Nullable
    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @NotNull
    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    @NotNull
    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final ItemType getViewType() {
        return this.viewType;
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals checks them, so equal rows
     * give equal hashes. A null optional field adds 0, and int overflow simply wraps.
     */
    public int hashCode() {
        int base = ((this.viewType.hashCode() * 31) + this.title.hashCode()) * 31;
        String value = this.value;
        int withValue = (base + (value == null ? 0 : value.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        int withIconUrl = (withValue + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
        String actionKey = this.actionKey;
        int withActionKey = (withIconUrl + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        return ((((withActionKey + (targetUrl != null ? targetUrl.hashCode() : 0)) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    public String toString() {
        ItemType viewType = this.viewType;
        String title = this.title;
        String value = this.value;
        String iconUrl = this.iconUrl;
        String actionKey = this.actionKey;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        String ssoLoginFlag = this.ssoLoginFlag;
        // Output carries the label JalroToCommonInfoListModel, not the class name, so searches of
        // log text must use that label.
        return "JalroToCommonInfoListModel(viewType=" + viewType + ", title=" + title + ", value=" + value + ", iconUrl=" + iconUrl + ", actionKey=" + actionKey + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
