/*
 * Immutable value for one campaign category (code, display name, icon URL, page name), filled by
 * Gson from the JSON keys in the @SerializedName annotations and held in CampaignData's category
 * list. The constructor stores all four values as given, and any of them may be null. equals,
 * hashCode and toString all read the same four fields in the same order, so instances with equal
 * fields compare equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CampaignCategoryData {
    /**
     * Gson reads and writes this field under the annotation's key, so changing the key string, not
     * the field name, changes the JSON mapping.
     */
    @SerializedName("code")
    private final String code;

    @SerializedName("name")
    private final String name;

    @SerializedName("iconUrl")
    private final String iconUrl;

    @SerializedName("pageName")
    private final String pageName;

    public CampaignCategoryData(
        String code,
        String name,
        String iconUrl,
        String pageName
    ) {
        this.code = code;
        this.name = name;
        this.iconUrl = iconUrl;
        this.pageName = pageName;
    }

    public final String getCode() {
        return code;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getPageName() {
        return pageName;
    }

    @Override
    public boolean equals(Object other) {
        // Each field is compared with Intrinsics.areEqual, which counts two nulls as equal and
        // otherwise calls equals on this side's value.
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignCategoryData)) {
            return false;
        } else {
            CampaignCategoryData data = (CampaignCategoryData) other;
            if (!Intrinsics.areEqual(this.code, data.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, data.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconUrl, data.iconUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pageName, data.pageName);
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.code;
        int lastHash = 0;
        // The hash is ((code*31 + name)*31 + iconUrl)*31 + pageName, with a null field counting as
        // 0 and int overflow wrapping; for example code "a" (hash 97) with the other fields null
        // gives 97*29791 = 2889727.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.name;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.iconUrl;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.pageName;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        return "CampaignCategoryData(code=" + this.code + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", pageName=" + this.pageName + ")";
    }
}
