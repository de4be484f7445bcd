/*
 * Holds a selection flag and a chosen RevolvingSortType, both mutable and both used by equals,
 * hashCode and toString. The no-argument constructor goes through the masked constructor to start
 * unchecked and sorted by DATE_DESCEND.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RevolvingSortModel {
    private boolean isSelectChecked;
    private RevolvingSortType sortType;

    public RevolvingSortModel() {
        // Mask 3 sets bits 1 and 2, so both arguments passed here are replaced: the flag stays
        // false and the sort type becomes DATE_DESCEND rather than null.
        this(false, null, 3, null);
    }

    public RevolvingSortModel(boolean isSelectChecked, RevolvingSortType sortType) {
        this.isSelectChecked = isSelectChecked;
        this.sortType = sortType;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public RevolvingSortModel(boolean isSelectChecked, RevolvingSortType sortType, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isSelectChecked, (mask & 2) != 0 ? RevolvingSortType.DATE_DESCEND : sortType);
    }

    public final RevolvingSortType getSortType() {
        return sortType;
    }

    public final boolean isSelectChecked() {
        return isSelectChecked;
    }

    public final void setSelectChecked(boolean isSelectChecked) {
        this.isSelectChecked = isSelectChecked;
    }

    public final void setSortType(RevolvingSortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevolvingSortModel)) {
            return false;
        }
        RevolvingSortModel other = (RevolvingSortModel) o;
        if (isSelectChecked != other.isSelectChecked) {
            return false;
        }
        // Enum constants are compared by identity, which suffices because each constant exists
        // once.
        return sortType == other.sortType;
    }

    @Override
    public int hashCode() {
        // An unchecked model hashes to the sort type's hash alone, while a checked one adds 31 to
        // it.
        return (isSelectChecked ? 1 : 0) * 31 + sortType.hashCode();
    }

    @Override
    public String toString() {
        return "RevolvingSortModel(isSelectChecked=" + isSelectChecked + ", sortType=" + sortType + ")";
    }
}
