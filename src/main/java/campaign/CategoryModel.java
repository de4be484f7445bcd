/*
 * Holds one category's code, name, icon URL, page name, position index, selection flag and scroll
 * position as a mutable value object. Equality, hashing and toString cover all seven fields, so
 * any setter call also changes the hash code. The nine-argument constructor applies a bit mask of
 * defaults and hands the result to the seven-argument one, which the no-argument constructor
 * reaches with every bit set.
 */
package campaign;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel {
    private String code;
    private String name;
    private String iconUrl;
    private String pageName;
    private int index;
    private boolean isCategorySelected;
    private int scrollPosition;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof check and returns false; the string fields compare
        // with null-safe equality, so two nulls count as equal.
        if (!(obj instanceof CategoryModel)) {
            return false;
        }
        CategoryModel categoryModel = (CategoryModel) obj;
        return Intrinsics.areEqual(this.code, categoryModel.code) && Intrinsics.areEqual(this.name, categoryModel.name) && Intrinsics.areEqual(this.iconUrl, categoryModel.iconUrl) && Intrinsics.areEqual(this.pageName, categoryModel.pageName) && this.index == categoryModel.index && this.isCategorySelected == categoryModel.isCategorySelected && this.scrollPosition == categoryModel.scrollPosition;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Folds the fields in declaration order with the usual 31 multiplier, a null string
        // counting as 0 and the flag as 1 or 0. For example, with all strings null, index 2, flag
        // false and scroll 0: 0, 0, 0, then (0*31+2)*31 = 62, then (62+0)*31+0 = 1922.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
        String pageName = this.pageName;
        result = (((result + (pageName == null ? 0 : pageName.hashCode())) * 31) + Integer.hashCode(this.index)) * 31;
        int selected = this.isCategorySelected ? 1 : 0;
        return ((result + selected) * 31) + Integer.hashCode(this.scrollPosition);
    }

    @Override
    public String toString() {
        return "CategoryModel(code=" + this.code + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", pageName=" + this.pageName + ", index=" + this.index + ", isCategorySelected=" + this.isCategorySelected + ", scrollPosition=" + this.scrollPosition + ')';
    }

    public final String getCode() {
        return this.code;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final boolean isCategorySelected() {
        return this.isCategorySelected;
    }

    public final void setCategorySelected(boolean isCategorySelected) {
        this.isCategorySelected = isCategorySelected;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public CategoryModel(String code, String name, String iconUrl, String pageName, int index, boolean isCategorySelected, int scrollPosition) {
        this.code = code;
        this.name = name;
        this.iconUrl = iconUrl;
        this.pageName = pageName;
        this.index = index;
        this.isCategorySelected = isCategorySelected;
        this.scrollPosition = scrollPosition;
    }

    // Every argument at its default, as the view model builds a model before setting its fields.
    public CategoryModel() {
        // Mask 127 is binary 1111111, one bit for each of the seven arguments, so the values
        // passed here are all discarded and replaced with null, 0 or false.
        this(null, null, null, null, 0, false, 0, 127, null);
    }

    // Each bit of defaultsMask replaces the matching argument with its default value.
    public CategoryModel(String code, String name, String iconUrl, String pageName, int index, boolean isCategorySelected, int scrollPosition, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 covers code, 2 name, 4 iconUrl, 8 pageName, 16 index, 32 the selection flag and 64
        // scrollPosition. A mask of 20 (16 + 4), for instance, resets iconUrl and index to null
        // and 0 and keeps the rest. The marker argument only keeps this signature distinct and is
        // not read.
        this((defaultsMask & 1) != 0 ? null : code, (defaultsMask & 2) != 0 ? null : name, (defaultsMask & 4) != 0 ? null : iconUrl, (defaultsMask & 8) != 0 ? null : pageName, (defaultsMask & 16) != 0 ? 0 : index, (defaultsMask & 32) != 0 ? false : isCategorySelected, (defaultsMask & 64) != 0 ? 0 : scrollPosition);
    }
}
