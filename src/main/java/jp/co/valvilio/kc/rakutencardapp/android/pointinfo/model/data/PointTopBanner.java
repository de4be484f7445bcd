/*
 * Holds one titled group of banners read from JSON: a group title and its list of PointBannerData
 * entries, both fixed at construction. Gson binds the groupTitle and contents keys to the fields.
 * Equality and hashing cover both fields, and either field may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointTopBanner {

    @SerializedName("groupTitle")
    private final String groupTitle;

    @SerializedName("contents")
    private final List<PointBannerData> contents;

    public PointTopBanner(String groupTitle, List<PointBannerData> contents) {
        this.groupTitle = groupTitle;
        this.contents = contents;
    }

    public final List getContents() {
        return contents;
    }

    public final String getGroupTitle() {
        return groupTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointTopBanner)) {
            return false;
        }
        PointTopBanner banner = (PointTopBanner) other;
        if (!Intrinsics.areEqual(groupTitle, banner.groupTitle)) {
            return false;
        }
        // The list comparison uses the list's own equals, so two banners match only when their
        // contents hold equal elements in the same order. Intrinsics.areEqual on a null list and
        // an empty list returns false, so those two banners differ.
        return Intrinsics.areEqual(contents, banner.contents);
    }

    public int hashCode() {
        int result = this.groupTitle == null ? 0 : this.groupTitle.hashCode();
        result = 31 * result;
        List<PointBannerData> contents = this.contents;
        return result + (contents != null ? contents.hashCode() : 0);
    }

    public String toString() {
        String title = this.groupTitle;
        List<PointBannerData> contents = this.contents;
        return "PointTopBanner(groupTitle=" + title + ", contents=" + contents + ")";
    }
}
