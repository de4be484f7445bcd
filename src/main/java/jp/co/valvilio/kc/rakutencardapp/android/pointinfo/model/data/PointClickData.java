/*
 * Immutable value holder that pairs a group title string with one PointBannerData, read from the
 * JSON keys groupTitle and content. Equality, hashing and the text form all use both fields and
 * accept null in either, so two instances built from the same values compare equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointClickData {

    @SerializedName("groupTitle")
    private final String groupTitle;

    @SerializedName("content")
    private final PointBannerData content;

    /**
     * Both arguments may be null, because this constructor runs no null checks.
     */
    public PointClickData(String groupTitle, PointBannerData content) {
        this.groupTitle = groupTitle;
        this.content = content;
    }

    public final PointBannerData getContent() {
        return content;
    }

    public final String getGroupTitle() {
        return groupTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointClickData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupTitle, ((PointClickData) obj).groupTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, ((PointClickData) obj).content);
    }

    @Override
    public final int hashCode() {
        String groupTitle = this.groupTitle;
        int contentHash = 0;
        // If both fields are null the hash is 0. A groupTitle of "a" (hash 97) with null content
        // gives 97 * 31 + 0 = 3007.
        int hashCode = (groupTitle == null ? 0 : groupTitle.hashCode()) * 31;
        PointBannerData content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return hashCode + contentHash;
    }

    @Override
    public final String toString() {
        String groupTitle = this.groupTitle;
        PointBannerData content = this.content;
        StringBuilder builder = new StringBuilder();
        builder.append("PointClickData(groupTitle=");
        builder.append(groupTitle);
        builder.append(", content=");
        builder.append(content);
        builder.append(")");
        return builder.toString();
    }
}
