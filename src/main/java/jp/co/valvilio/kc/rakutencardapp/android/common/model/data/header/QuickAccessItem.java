/*
 * Gson-mapped quick-access entry holding selected, unselected and thumbnail icons, an icon name, a
 * target URL, an action key and several string flags, plus one mutable selection state. The no-arg
 * constructor routes through the default-argument constructor, which swaps each masked argument
 * for a default and then calls the main constructor. Every field takes part in equals, hashCode
 * and toString, including isSelected, so calling setSelected changes the item's hash and equality.
 * Getters return the stored values unchanged, and no flag string is interpreted here.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QuickAccessItem {
    @SerializedName("actionKey")
    private final String actionKey;
    @SerializedName("buttonType")
    private final String buttonType;
    @SerializedName("iconName")
    private final String iconName;
    @SerializedName("isDefaultEnable")
    private final String isDefaultEnable;
    private boolean isSelected;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("selectedIcon")
    private final String selectedIcon;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("thumbnailIcon")
    private final String thumbnailIcon;
    @SerializedName("unselectedIcon")
    private final String unselectedIcon;

    public QuickAccessItem() {
        // Mask 2047 sets every bit from 1 through 1024, so every passed null is replaced. All
        // strings become empty except isDefaultEnable, which becomes "0", and isSelected becomes
        // false. This also gives Gson a no-arg constructor to call, so keys missing from the JSON
        // keep these defaults.
        this(null, null, null, null, null, null, null, null, null, null, false, 2047, null);
    }

    /**
     * Only isDefaultEnable is checked for null. Every other string may be null, and hashCode
     * counts each null as 0.
     */
    public QuickAccessItem(String selectedIcon, String unselectedIcon, String iconName, String thumbnailIcon, String targetUrl, String actionKey, String openInternalBrowserFlag, String ssoLoginFlag, String buttonType, String isDefaultEnable, boolean isSelected) {
        Intrinsics.checkNotNullParameter(isDefaultEnable, "isDefaultEnable");
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.iconName = iconName;
        this.thumbnailIcon = thumbnailIcon;
        this.targetUrl = targetUrl;
        this.actionKey = actionKey;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.buttonType = buttonType;
        this.isDefaultEnable = isDefaultEnable;
        this.isSelected = isSelected;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getButtonType() {
        return this.buttonType;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSelectedIcon() {
        return this.selectedIcon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickAccessItem)) {
            return false;
        }
        QuickAccessItem quickAccessItem = (QuickAccessItem) obj;
        // All eleven values must match, with the boolean compared by ==, so two items that differ
        // only in selection are unequal.
        return Intrinsics.areEqual(this.selectedIcon, quickAccessItem.selectedIcon) && Intrinsics.areEqual(this.unselectedIcon, quickAccessItem.unselectedIcon) && Intrinsics.areEqual(this.iconName, quickAccessItem.iconName) && Intrinsics.areEqual(this.thumbnailIcon, quickAccessItem.thumbnailIcon) && Intrinsics.areEqual(this.targetUrl, quickAccessItem.targetUrl) && Intrinsics.areEqual(this.actionKey, quickAccessItem.actionKey) && Intrinsics.areEqual(this.openInternalBrowserFlag, quickAccessItem.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, quickAccessItem.ssoLoginFlag) && Intrinsics.areEqual(this.buttonType, quickAccessItem.buttonType) && Intrinsics.areEqual(this.isDefaultEnable, quickAccessItem.isDefaultEnable) && this.isSelected == quickAccessItem.isSelected;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getThumbnailIcon() {
        return this.thumbnailIcon;
    }

    @Override
    public int hashCode() {
        String selectedIcon = this.selectedIcon;
        int buttonTypeHash = 0;
        // Folds the nine nullable strings as h = (h + hash) * 31, using 0 for null. It then adds
        // isDefaultEnable's hash with no null check, and finally the boolean.
        int hashCode = (selectedIcon == null ? 0 : selectedIcon.hashCode()) * 31;
        String unselectedIcon = this.unselectedIcon;
        int hashCode2 = (hashCode + (unselectedIcon == null ? 0 : unselectedIcon.hashCode())) * 31;
        String iconName = this.iconName;
        int hashCode3 = (hashCode2 + (iconName == null ? 0 : iconName.hashCode())) * 31;
        String thumbnailIcon = this.thumbnailIcon;
        int hashCode4 = (hashCode3 + (thumbnailIcon == null ? 0 : thumbnailIcon.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode5 = (hashCode4 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String actionKey = this.actionKey;
        int hashCode6 = (hashCode5 + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode7 = (hashCode6 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hashCode8 = (hashCode7 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String buttonType = this.buttonType;
        if (buttonType != null) {
            buttonTypeHash = buttonType.hashCode();
        }
        // Worked example for an item built by the no-arg constructor: the nine empty strings hash
        // to 0, so h is 0 here. "0" hashes to 48, giving (0 * 31 + 48) * 31 = 1488.
        int hashCode9 = (((hashCode8 + buttonTypeHash) * 31) + this.isDefaultEnable.hashCode()) * 31;
        boolean isSelected = this.isSelected;
        if (isSelected) {
            isSelected = true;
        }
        // True adds 1 and false adds 0, so that default item's hash stays 1488 until
        // setSelected(true) makes it 1489.
        return hashCode9 + (isSelected ? 1 : 0);
    }

    public final String getUnselectedIcon() {
        return this.unselectedIcon;
    }

    /**
     * Returns the flag string itself, "0" when defaulted, not a boolean.
     */
    public final String isDefaultEnable() {
        return this.isDefaultEnable;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Mutates the item in place. Because isSelected feeds equals and hashCode, do not call this
     * while the item is a key in a hash-based set or map, or lookups may no longer find it.
     */
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "QuickAccessItem(selectedIcon=" + this.selectedIcon + ", unselectedIcon=" + this.unselectedIcon + ", iconName=" + this.iconName + ", thumbnailIcon=" + this.thumbnailIcon + ", targetUrl=" + this.targetUrl + ", actionKey=" + this.actionKey + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", buttonType=" + this.buttonType + ", isDefaultEnable=" + this.isDefaultEnable + ", isSelected=" + this.isSelected + ")";
    }

    // Default-argument constructor: each set mask bit replaces its argument with the default
    public QuickAccessItem(String selectedIcon, String unselectedIcon, String iconName, String thumbnailIcon, String targetUrl, String actionKey, String openInternalBrowserFlag, String ssoLoginFlag, String buttonType, String isDefaultEnable, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Bits map in parameter order, from 1 for selectedIcon up to 1024 for isSelected. Example:
        // mask 512 passes every argument through except isDefaultEnable, which becomes "0", and
        // mask 256 turns only buttonType into an empty string. The marker is never read.
        this((mask & 1) != 0 ? "" : selectedIcon, (mask & 2) != 0 ? "" : unselectedIcon, (mask & 4) != 0 ? "" : iconName, (mask & 8) != 0 ? "" : thumbnailIcon, (mask & 16) != 0 ? "" : targetUrl, (mask & 32) != 0 ? "" : actionKey, (mask & 64) != 0 ? "" : openInternalBrowserFlag, (mask & 128) != 0 ? "" : ssoLoginFlag, (mask & 256) == 0 ? buttonType : "", (mask & 512) == 0 ? isDefaultEnable : "0", (mask & 1024) != 0 ? false : isSelected);
    }
}
