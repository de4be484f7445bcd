package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * When built through the full constructor, every string field may be null except isDefaultEnable.
 * That one is checked at construction and dereferenced in hashCode.
 */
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

    /**
     * Mask 2047 sets all eleven bits, 1 through 1024, so every argument is replaced. The nine
     * strings from selectedIcon to buttonType become "", isDefaultEnable becomes "0", and
     * isSelected becomes false. The null arguments never reach the main constructor.
     */
    public QuickAccessItem() {
        this(null, null, null, null, null, null, null, null, null, null, false, 2047, null);
    }

    /**
     * The arguments come as selectedIcon, unselectedIcon, iconName, thumbnailIcon, targetUrl,
     * actionKey, openInternalBrowserFlag, ssoLoginFlag, buttonType, isDefaultEnable, isSelected,
     * which is not the field declaration order.
     */
    public QuickAccessItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, boolean z11) {
        Intrinsics.checkNotNullParameter(str10, "isDefaultEnable");
        this.selectedIcon = str;
        this.unselectedIcon = str2;
        this.iconName = str3;
        this.thumbnailIcon = str4;
        this.targetUrl = str5;
        this.actionKey = str6;
        this.openInternalBrowserFlag = str7;
        this.ssoLoginFlag = str8;
        this.buttonType = str9;
        this.isDefaultEnable = str10;
        this.isSelected = z11;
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
        String str = this.selectedIcon;
        int i11 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.unselectedIcon;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.iconName;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.thumbnailIcon;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.targetUrl;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.actionKey;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.openInternalBrowserFlag;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.ssoLoginFlag;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.buttonType;
        if (str9 != null) {
            i11 = str9.hashCode();
        }
        // isDefaultEnable is hashed without a null guard and relies on the constructor check.
        int hashCode9 = (((hashCode8 + i11) * 31) + this.isDefaultEnable.hashCode()) * 31;
        boolean z11 = this.isSelected;
        if (z11) {
            z11 = true;
        }
        // true adds 1 and false adds 0, which matches equals comparing isSelected directly.
        return hashCode9 + (z11 ? 1 : 0);
    }

    public final String getUnselectedIcon() {
        return this.unselectedIcon;
    }

    public final String isDefaultEnable() {
        return this.isDefaultEnable;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * This changes the results of equals and hashCode for this item.
     */
    public final void setSelected(boolean z11) {
        this.isSelected = z11;
    }

    @Override
    public String toString() {
        return "QuickAccessItem(selectedIcon=" + this.selectedIcon + ", unselectedIcon=" + this.unselectedIcon + ", iconName=" + this.iconName + ", thumbnailIcon=" + this.thumbnailIcon + ", targetUrl=" + this.targetUrl + ", actionKey=" + this.actionKey + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", buttonType=" + this.buttonType + ", isDefaultEnable=" + this.isDefaultEnable + ", isSelected=" + this.isSelected + ")";
    }

    // Default-argument constructor: each set mask bit replaces its argument with the default
    public QuickAccessItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, boolean z11, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 to 128 cover selectedIcon through ssoLoginFlag in argument order. Bit 256 covers
        // buttonType, bit 512 covers isDefaultEnable (default "0", not ""), and bit 1024 covers
        // isSelected. The 256 and 512 tests use == 0 with swapped branches but mean the same: a
        // set bit picks the default. For example, mask 512 keeps every given argument except
        // isDefaultEnable, which becomes "0".
        this((i11 & 1) != 0 ? "" : str, (i11 & 2) != 0 ? "" : str2, (i11 & 4) != 0 ? "" : str3, (i11 & 8) != 0 ? "" : str4, (i11 & 16) != 0 ? "" : str5, (i11 & 32) != 0 ? "" : str6, (i11 & 64) != 0 ? "" : str7, (i11 & 128) != 0 ? "" : str8, (i11 & 256) == 0 ? str9 : "", (i11 & 512) == 0 ? str10 : "0", (i11 & 1024) != 0 ? false : z11);
    }
}
