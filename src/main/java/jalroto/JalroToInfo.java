/*
 * Holds one labelled line of figures: a required title and value, an optional subTitle and
 * subValue that setters can replace later, and an isBoldContent flag. The mask constructor
 * supplies defaults (null, null, false) and then hands off to the checking constructor. equals,
 * hashCode and toString read all five fields, so a setter call changes the hash too.
 */
package jalroto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JalroToInfo {

    @NotNull
    private final String title;

    @NotNull
    private final String value;

    /**
     * Changeable through setSubTitle; because hashCode reads it, changing it while the object is a
     * key in a hash-based set or map leaves the object in the wrong bucket.
     */
    @Nullable
    private String subTitle;

    @Nullable
    private String subValue;

    private boolean isBoldContent;

    /**
     * Throws for a null title or value; the other arguments are stored as given.
     */
    public JalroToInfo(@NotNull String title, @NotNull String value, @Nullable String subTitle, @Nullable String subValue, boolean isBoldContent) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
        this.subTitle = subTitle;
        this.subValue = subValue;
        this.isBoldContent = isBoldContent;
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public JalroToInfo(String title, String value, String subTitle, String subValue, boolean isBoldContent, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears subTitle, bit 8 clears subValue, and bit 16 forces isBoldContent to false;
        // title and value ignore the mask. Example: mask 24 gives null subTitle and subValue but
        // keeps the bold flag passed in.
        this(title, value, (mask & 4) != 0 ? null : subTitle, (mask & 8) != 0 ? null : subValue, (mask & 16) != 0 ? false : isBoldContent);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalroToInfo)) {
            return false;
        }
        JalroToInfo jalroToInfo = (JalroToInfo) other;
        if (!Intrinsics.areEqual(this.title, jalroToInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, jalroToInfo.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, jalroToInfo.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subValue, jalroToInfo.subValue)) {
            return false;
        }
        return this.isBoldContent == jalroToInfo.isBoldContent;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getSubValue() {
        return this.subValue;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * isBoldContent is added last, as 1 or 0, after the multiply-by-31 rounds, so two infos that
     * differ only in that flag have hashes exactly one apart.
     */
    public int hashCode() {
        int base = ((this.title.hashCode() * 31) + this.value.hashCode()) * 31;
        String subTitle = this.subTitle;
        int withSubTitle = (base + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
        String subValue = this.subValue;
        int withSubValue = (withSubTitle + (subValue != null ? subValue.hashCode() : 0)) * 31;
        int boldHash = this.isBoldContent ? 1 : 0;
        if (boldHash != 0) {
            boldHash = 1;
        }
        return withSubValue + boldHash;
    }

    public final boolean isBoldContent() {
        return this.isBoldContent;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSubValue(@Nullable String subValue) {
        this.subValue = subValue;
    }

    @NotNull
    public String toString() {
        String title = this.title;
        String value = this.value;
        String subTitle = this.subTitle;
        String subValue = this.subValue;
        boolean isBoldContent = this.isBoldContent;
        // Output carries the label JalroToInfoModel rather than the class name.
        return "JalroToInfoModel(title=" + title + ", value=" + value + ", subTitle=" + subTitle + ", subValue=" + subValue + ", isBoldContent=" + isBoldContent + ")";
    }
}
