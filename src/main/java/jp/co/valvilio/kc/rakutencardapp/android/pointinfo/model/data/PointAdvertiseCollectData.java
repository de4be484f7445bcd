/*
 * Pairs a group title with a list of PointBannerData read from the JSON key contents. Equality and
 * hashing include the list, so by the List contract they depend on element order and on each
 * element's own equals and hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointAdvertiseCollectData {
    @SerializedName("groupTitle")
    private final String groupTitle;
    @SerializedName("contents")
    private final List<PointBannerData> contents;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointAdvertiseCollectData)) {
            return false;
        }
        PointAdvertiseCollectData pointAdvertiseCollectData = (PointAdvertiseCollectData) other;
        if (!Intrinsics.areEqual(this.groupTitle, pointAdvertiseCollectData.groupTitle)) {
            return false;
        }
        // Lists are equal only with the same size and equal elements at every position, so
        // reordered banners make two groups unequal. A null list and an empty list also differ.
        return Intrinsics.areEqual(this.contents, pointAdvertiseCollectData.contents);
    }

    @Override
    public int hashCode() {
        String groupTitle = this.groupTitle;
        int contentsHash = 0;
        int hashCode = (groupTitle == null ? 0 : groupTitle.hashCode()) * 31;
        List<PointBannerData> contents = this.contents;
        if (contents != null) {
            // Under the List contract a null list adds 0 but an empty list adds 1, so the two
            // cases hash differently.
            contentsHash = contents.hashCode();
        }
        return hashCode + contentsHash;
    }

    @Override
    public String toString() {
        return "PointAdvertiseCollectData(groupTitle=" + this.groupTitle + ", contents=" + this.contents + ')';
    }

    /**
     * The list is stored as the reference passed in, with no copy made here, and getContents
     * returns that same reference.
     */
    public PointAdvertiseCollectData(String groupTitle, List<PointBannerData> contents) {
        this.groupTitle = groupTitle;
        this.contents = contents;
    }

    public final List<PointBannerData> getContents() {
        return this.contents;
    }

    public final String getGroupTitle() {
        return this.groupTitle;
    }
}
