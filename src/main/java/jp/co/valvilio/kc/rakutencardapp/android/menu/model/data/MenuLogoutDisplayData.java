/*
 * Holds four nullable strings and a nested MenuBannerData, all filled by Gson from the keys in the
 * annotations. There are three construction paths. The no-argument constructor calls the mask
 * constructor with every bit set. The mask constructor nulls the arguments its bits select and
 * passes the rest to the five-argument constructor, which assigns the fields. equals, hashCode and
 * toString cover all five fields, and the banner field defers to MenuBannerData's own methods.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuLogoutDisplayData {

    @SerializedName("title")
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    @SerializedName("imageUrl")
    private final String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @SerializedName("body")
    private final String body;

    public final String getBody() {
        return this.body;
    }

    @SerializedName("linkText")
    private final String linkText;

    public final String getLinkText() {
        return this.linkText;
    }

    @SerializedName("banner")
    private final MenuBannerData banner;

    public final MenuBannerData getBanner() {
        return this.banner;
    }

    /**
     * 31 is binary 11111, one bit for each of the five parameters, so every field ends up null.
     * Gson can also use this no-argument constructor when it builds an instance.
     */
    public MenuLogoutDisplayData() {
        this(null, null, null, null, null, 31, null);
    }

    public MenuLogoutDisplayData(
            String title,
            String imageUrl,
            String body,
            String linkText,
            MenuBannerData banner) {

        this.title = title;
        this.imageUrl = imageUrl;
        this.body = body;
        this.linkText = linkText;
        this.banner = banner;

    }

    // Each set bit in mask replaces the matching argument with its null default.
    public MenuLogoutDisplayData(String title, String imageUrl, String body, String linkText, MenuBannerData banner,
            int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 stand for title, imageUrl, body, linkText and banner. For
        // example, mask 5 nulls title and body and keeps the other three arguments. marker is
        // never read.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : body,
                (mask & 8) != 0 ? null : linkText, (mask & 0x10) != 0 ? null : banner);
    }

    /**
     * banner is compared through MenuBannerData's equals, so this result depends on how that class
     * defines equality. The four strings compare by text, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MenuLogoutDisplayData)) { return false; }
        MenuLogoutDisplayData _this = (MenuLogoutDisplayData) obj;

        if (!Intrinsics.areEqual(this.title, _this.title)) { return false; }
        if (!Intrinsics.areEqual(this.imageUrl, _this.imageUrl)) { return false; }
        if (!Intrinsics.areEqual(this.body, _this.body)) { return false; }
        if (!Intrinsics.areEqual(this.linkText, _this.linkText)) { return false; }
        if (!Intrinsics.areEqual(this.banner, _this.banner)) { return false; }

        return true;
    }

    /**
     * An instance built with no arguments has every field null and hashes to 0. A banner adds its
     * own hashCode as the last term, with no multiplier after it.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = result * 0x1f + (this.title == null ? 0 : this.title.hashCode());
        result = result * 0x1f + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 0x1f + (this.body == null ? 0 : this.body.hashCode());
        result = result * 0x1f + (this.linkText == null ? 0 : this.linkText.hashCode());
        result = result * 0x1f + (this.banner == null ? 0 : this.banner.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "MenuLogoutDisplayData(title=" + this.title + ", imageUrl=" + this.imageUrl + ", body="
                + this.body + ", linkText=" + this.linkText + ", banner=" + this.banner + ")";
    }
}
