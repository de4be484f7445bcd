/*
 * Holds the state of a revolving-payment confirmation view as a mutable bean: nine strings, two
 * has-data flags, four counts, four raw lists and a scroll position. Values enter through the full
 * constructor, or through the mask constructor, which substitutes defaults for selected arguments
 * before delegating. Setters can replace every field except scrollPosition, which only the
 * constructors set. No field is checked for null, and nothing in this class ties a count or flag
 * to the size of its list. equals and hashCode read all twenty fields, lists by content, so a
 * model whose lists change while it sits in a hash-based collection may no longer be found there.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * The class has no no-argument constructor, so callers use one of the two constructors.
 */
public final class RevolvingConfirmModel {
    private String simulatorCurrentMonthTitle;
    private String beforeChangePaymentTotal;
    private String afterChangePaymentTotal;
    private String selectPaymentTotal;
    private String temporaryFixedFlag;
    private String currentMonthHeaderTitle;
    private String currentMonthPaymentTotal;
    private String followingMonthHeaderTitle;
    private String followingMonthPaymentTotal;
    /**
     * Set independently of the lists. Nothing here checks that a true flag matches a non-empty
     * current-month list.
     */
    private boolean isHasDataCurrentMonth;
    /**
     * Counts are plain ints supplied by callers, not derived from list sizes, and may be negative.
     */
    private int countCurrentMonthShopping;
    private int countCurrentMonthCaching;
    private int countFollowingMonthShopping;
    private int countFollowingMonthCaching;
    private boolean isHasDataFollowingMonth;
    /**
     * Raw List types: element types are not checked, so any object can be stored and readers must
     * cast what they take out.
     */
    private List currentMonthShoppingList;
    private List currentMonthCachingList;
    private List followingMonthShoppingList;
    private List followingMonthCachingList;
    /**
     * Set only through the constructors, yet it takes part in equals, hashCode and toString. Two
     * models that differ only in scroll position are therefore unequal.
     */
    private int scrollPosition;

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once without reading any field.
        if (this != other) {
            // instanceof is false for null, so a null argument returns false here.
            if (!(other instanceof RevolvingConfirmModel)) {
                return false;
            }
            RevolvingConfirmModel revolvingConfirmModel = (RevolvingConfirmModel) other;
            // Strings and lists go through Intrinsics.areEqual, which treats two nulls as equal
            // and otherwise calls equals. Lists therefore match when they hold equal elements in
            // the same order. Booleans and ints are compared directly, and the first mismatch ends
            // the check.
            if (!Intrinsics.areEqual(this.simulatorCurrentMonthTitle, revolvingConfirmModel.simulatorCurrentMonthTitle) || !Intrinsics.areEqual(this.beforeChangePaymentTotal, revolvingConfirmModel.beforeChangePaymentTotal) || !Intrinsics.areEqual(this.afterChangePaymentTotal, revolvingConfirmModel.afterChangePaymentTotal) || !Intrinsics.areEqual(this.selectPaymentTotal, revolvingConfirmModel.selectPaymentTotal) || !Intrinsics.areEqual(this.temporaryFixedFlag, revolvingConfirmModel.temporaryFixedFlag) || !Intrinsics.areEqual(this.currentMonthHeaderTitle, revolvingConfirmModel.currentMonthHeaderTitle) || !Intrinsics.areEqual(this.currentMonthPaymentTotal, revolvingConfirmModel.currentMonthPaymentTotal) || !Intrinsics.areEqual(this.followingMonthHeaderTitle, revolvingConfirmModel.followingMonthHeaderTitle) || !Intrinsics.areEqual(this.followingMonthPaymentTotal, revolvingConfirmModel.followingMonthPaymentTotal) || this.isHasDataCurrentMonth != revolvingConfirmModel.isHasDataCurrentMonth || this.countCurrentMonthShopping != revolvingConfirmModel.countCurrentMonthShopping || this.countCurrentMonthCaching != revolvingConfirmModel.countCurrentMonthCaching || this.countFollowingMonthShopping != revolvingConfirmModel.countFollowingMonthShopping || this.countFollowingMonthCaching != revolvingConfirmModel.countFollowingMonthCaching || this.isHasDataFollowingMonth != revolvingConfirmModel.isHasDataFollowingMonth || !Intrinsics.areEqual(this.currentMonthShoppingList, revolvingConfirmModel.currentMonthShoppingList) || !Intrinsics.areEqual(this.currentMonthCachingList, revolvingConfirmModel.currentMonthCachingList) || !Intrinsics.areEqual(this.followingMonthShoppingList, revolvingConfirmModel.followingMonthShoppingList) || !Intrinsics.areEqual(this.followingMonthCachingList, revolvingConfirmModel.followingMonthCachingList) || this.scrollPosition != revolvingConfirmModel.scrollPosition) {
                return false;
            }
        }
        return true;
    }

    public final String getAfterChangePaymentTotal() {
        return this.afterChangePaymentTotal;
    }

    public final String getBeforeChangePaymentTotal() {
        return this.beforeChangePaymentTotal;
    }

    /**
     * Returns the stored count unchanged. Like the other count getters, it is unrelated to the
     * size of any list.
     */
    public final int getCountCurrentMonthCaching() {
        return this.countCurrentMonthCaching;
    }

    public final int getCountCurrentMonthShopping() {
        return this.countCurrentMonthShopping;
    }

    public final int getCountFollowingMonthCaching() {
        return this.countFollowingMonthCaching;
    }

    public final int getCountFollowingMonthShopping() {
        return this.countFollowingMonthShopping;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this model's
     * equals and hashCode results.
     */
    public final List getCurrentMonthCachingList() {
        return this.currentMonthCachingList;
    }

    public final String getCurrentMonthHeaderTitle() {
        return this.currentMonthHeaderTitle;
    }

    public final String getCurrentMonthPaymentTotal() {
        return this.currentMonthPaymentTotal;
    }

    public final List getCurrentMonthShoppingList() {
        return this.currentMonthShoppingList;
    }

    public final List getFollowingMonthCachingList() {
        return this.followingMonthCachingList;
    }

    public final String getFollowingMonthHeaderTitle() {
        return this.followingMonthHeaderTitle;
    }

    public final String getFollowingMonthPaymentTotal() {
        return this.followingMonthPaymentTotal;
    }

    public final List getFollowingMonthShoppingList() {
        return this.followingMonthShoppingList;
    }

    public final String getSelectPaymentTotal() {
        return this.selectPaymentTotal;
    }

    public final String getSimulatorCurrentMonthTitle() {
        return this.simulatorCurrentMonthTitle;
    }

    /**
     * Reflects only what a constructor or setter stored, not whether currentMonthShoppingList or
     * currentMonthCachingList holds elements.
     */
    public final boolean isHasDataCurrentMonth() {
        return this.isHasDataCurrentMonth;
    }

    public final boolean isHasDataFollowingMonth() {
        return this.isHasDataFollowingMonth;
    }

    @Override
    public int hashCode() {
        String simulatorCurrentMonthTitle = this.simulatorCurrentMonthTitle;
        // The polynomial starts from the first field's hash alone, or 0 when it is null, then
        // repeats add-then-multiply-by-31 with int wrap-around.
        int hashCode = (simulatorCurrentMonthTitle == null ? 0 : simulatorCurrentMonthTitle.hashCode()) * 31;
        String beforeChangePaymentTotal = this.beforeChangePaymentTotal;
        int hashCode2 = (hashCode + (beforeChangePaymentTotal == null ? 0 : beforeChangePaymentTotal.hashCode())) * 31;
        String afterChangePaymentTotal = this.afterChangePaymentTotal;
        int hashCode3 = (hashCode2 + (afterChangePaymentTotal == null ? 0 : afterChangePaymentTotal.hashCode())) * 31;
        String selectPaymentTotal = this.selectPaymentTotal;
        int hashCode4 = (hashCode3 + (selectPaymentTotal == null ? 0 : selectPaymentTotal.hashCode())) * 31;
        String temporaryFixedFlag = this.temporaryFixedFlag;
        int hashCode5 = (hashCode4 + (temporaryFixedFlag == null ? 0 : temporaryFixedFlag.hashCode())) * 31;
        String currentMonthHeaderTitle = this.currentMonthHeaderTitle;
        int hashCode6 = (hashCode5 + (currentMonthHeaderTitle == null ? 0 : currentMonthHeaderTitle.hashCode())) * 31;
        String currentMonthPaymentTotal = this.currentMonthPaymentTotal;
        int hashCode7 = (hashCode6 + (currentMonthPaymentTotal == null ? 0 : currentMonthPaymentTotal.hashCode())) * 31;
        String followingMonthHeaderTitle = this.followingMonthHeaderTitle;
        int hashCode8 = (hashCode7 + (followingMonthHeaderTitle == null ? 0 : followingMonthHeaderTitle.hashCode())) * 31;
        String followingMonthPaymentTotal = this.followingMonthPaymentTotal;
        int hashCode9 = (hashCode8 + (followingMonthPaymentTotal == null ? 0 : followingMonthPaymentTotal.hashCode())) * 31;
        // true counts as 1 and false as 0 in the sum.
        int hasDataCurrentMonth = this.isHasDataCurrentMonth ? 1 : 0;
        // Integer.hashCode returns the int itself, so each count enters the sum unchanged before
        // the next multiply by 31.
        int hashCode10 = (((((((((hashCode9 + hasDataCurrentMonth) * 31) + Integer.hashCode(this.countCurrentMonthShopping)) * 31) + Integer.hashCode(this.countCurrentMonthCaching)) * 31) + Integer.hashCode(this.countFollowingMonthShopping)) * 31) + Integer.hashCode(this.countFollowingMonthCaching)) * 31;
        int hasDataFollowingMonth = this.isHasDataFollowingMonth ? 1 : 0;
        // With every field at its default the whole result is 0. Setting only
        // isHasDataFollowingMonth to true gives 31 to the 5th, 28629151, because the 1 added here
        // is multiplied by 31 five more times.
        int hashCode11 = (hashCode10 + hasDataFollowingMonth) * 31;
        List currentMonthShoppingList = this.currentMonthShoppingList;
        // List.hashCode depends on every element, so this value changes whenever the list's
        // contents change.
        int hashCode12 = (hashCode11 + (currentMonthShoppingList == null ? 0 : currentMonthShoppingList.hashCode())) * 31;
        List currentMonthCachingList = this.currentMonthCachingList;
        int hashCode13 = (hashCode12 + (currentMonthCachingList == null ? 0 : currentMonthCachingList.hashCode())) * 31;
        List followingMonthShoppingList = this.followingMonthShoppingList;
        int hashCode14 = (hashCode13 + (followingMonthShoppingList == null ? 0 : followingMonthShoppingList.hashCode())) * 31;
        List followingMonthCachingList = this.followingMonthCachingList;
        // scrollPosition is added after the last multiply, so it shifts the result by exactly its
        // own value. For example, a scroll position of 5 with every other field at its default
        // gives 5.
        return ((hashCode14 + (followingMonthCachingList != null ? followingMonthCachingList.hashCode() : 0)) * 31) + Integer.hashCode(this.scrollPosition);
    }

    /**
     * Like every setter here, it accepts null and does no validation.
     */
    public final void setAfterChangePaymentTotal(String afterChangePaymentTotal) {
        this.afterChangePaymentTotal = afterChangePaymentTotal;
    }

    public final void setBeforeChangePaymentTotal(String beforeChangePaymentTotal) {
        this.beforeChangePaymentTotal = beforeChangePaymentTotal;
    }

    /**
     * Accepts any int. Nothing updates the matching list or has-data flag to agree.
     */
    public final void setCountCurrentMonthCaching(int countCurrentMonthCaching) {
        this.countCurrentMonthCaching = countCurrentMonthCaching;
    }

    public final void setCountCurrentMonthShopping(int countCurrentMonthShopping) {
        this.countCurrentMonthShopping = countCurrentMonthShopping;
    }

    public final void setCountFollowingMonthCaching(int countFollowingMonthCaching) {
        this.countFollowingMonthCaching = countFollowingMonthCaching;
    }

    public final void setCountFollowingMonthShopping(int countFollowingMonthShopping) {
        this.countFollowingMonthShopping = countFollowingMonthShopping;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show up in
     * this model.
     */
    public final void setCurrentMonthCachingList(List currentMonthCachingList) {
        this.currentMonthCachingList = currentMonthCachingList;
    }

    public final void setCurrentMonthHeaderTitle(String currentMonthHeaderTitle) {
        this.currentMonthHeaderTitle = currentMonthHeaderTitle;
    }

    public final void setCurrentMonthPaymentTotal(String currentMonthPaymentTotal) {
        this.currentMonthPaymentTotal = currentMonthPaymentTotal;
    }

    /**
     * The list is kept by reference, so the caller and this model share one list afterwards.
     */
    public final void setCurrentMonthShoppingList(List currentMonthShoppingList) {
        this.currentMonthShoppingList = currentMonthShoppingList;
    }

    public final void setFollowingMonthCachingList(List followingMonthCachingList) {
        this.followingMonthCachingList = followingMonthCachingList;
    }

    public final void setFollowingMonthHeaderTitle(String followingMonthHeaderTitle) {
        this.followingMonthHeaderTitle = followingMonthHeaderTitle;
    }

    public final void setFollowingMonthPaymentTotal(String followingMonthPaymentTotal) {
        this.followingMonthPaymentTotal = followingMonthPaymentTotal;
    }

    public final void setFollowingMonthShoppingList(List followingMonthShoppingList) {
        this.followingMonthShoppingList = followingMonthShoppingList;
    }

    /**
     * Independent of the lists and counts. Callers keep them consistent when they need that.
     */
    public final void setHasDataCurrentMonth(boolean isHasDataCurrentMonth) {
        this.isHasDataCurrentMonth = isHasDataCurrentMonth;
    }

    public final void setHasDataFollowingMonth(boolean isHasDataFollowingMonth) {
        this.isHasDataFollowingMonth = isHasDataFollowingMonth;
    }

    public final void setSelectPaymentTotal(String selectPaymentTotal) {
        this.selectPaymentTotal = selectPaymentTotal;
    }

    /**
     * The first term of hashCode, so it is multiplied by 31 the most times.
     */
    public final void setSimulatorCurrentMonthTitle(String simulatorCurrentMonthTitle) {
        this.simulatorCurrentMonthTitle = simulatorCurrentMonthTitle;
    }

    public final void setTemporaryFixedFlag(String temporaryFixedFlag) {
        this.temporaryFixedFlag = temporaryFixedFlag;
    }

    @Override
    public String toString() {
        // Reads every field into locals, then concatenates them. Lists print through their own
        // toString and nulls as the text null.
        String simulatorCurrentMonthTitle = this.simulatorCurrentMonthTitle;
        String beforeChangePaymentTotal = this.beforeChangePaymentTotal;
        String afterChangePaymentTotal = this.afterChangePaymentTotal;
        String selectPaymentTotal = this.selectPaymentTotal;
        String temporaryFixedFlag = this.temporaryFixedFlag;
        String currentMonthHeaderTitle = this.currentMonthHeaderTitle;
        String currentMonthPaymentTotal = this.currentMonthPaymentTotal;
        String followingMonthHeaderTitle = this.followingMonthHeaderTitle;
        String followingMonthPaymentTotal = this.followingMonthPaymentTotal;
        boolean isHasDataCurrentMonth = this.isHasDataCurrentMonth;
        int countCurrentMonthShopping = this.countCurrentMonthShopping;
        int countCurrentMonthCaching = this.countCurrentMonthCaching;
        int countFollowingMonthShopping = this.countFollowingMonthShopping;
        int countFollowingMonthCaching = this.countFollowingMonthCaching;
        boolean isHasDataFollowingMonth = this.isHasDataFollowingMonth;
        List currentMonthShoppingList = this.currentMonthShoppingList;
        List currentMonthCachingList = this.currentMonthCachingList;
        List followingMonthShoppingList = this.followingMonthShoppingList;
        List followingMonthCachingList = this.followingMonthCachingList;
        int scrollPosition = this.scrollPosition;
        return "RevolvingConfirmModel(simulatorCurrentMonthTitle=" + simulatorCurrentMonthTitle + ", beforeChangePaymentTotal=" + beforeChangePaymentTotal + ", afterChangePaymentTotal=" + afterChangePaymentTotal + ", selectPaymentTotal=" + selectPaymentTotal + ", temporaryFixedFlag=" + temporaryFixedFlag + ", currentMonthHeaderTitle=" + currentMonthHeaderTitle + ", currentMonthPaymentTotal=" + currentMonthPaymentTotal + ", followingMonthHeaderTitle=" + followingMonthHeaderTitle + ", followingMonthPaymentTotal=" + followingMonthPaymentTotal + ", isHasDataCurrentMonth=" + isHasDataCurrentMonth + ", countCurrentMonthShopping=" + countCurrentMonthShopping + ", countCurrentMonthCaching=" + countCurrentMonthCaching + ", countFollowingMonthShopping=" + countFollowingMonthShopping + ", countFollowingMonthCaching=" + countFollowingMonthCaching + ", isHasDataFollowingMonth=" + isHasDataFollowingMonth + ", currentMonthShoppingList=" + currentMonthShoppingList + ", currentMonthCachingList=" + currentMonthCachingList + ", followingMonthShoppingList=" + followingMonthShoppingList + ", followingMonthCachingList=" + followingMonthCachingList + ", scrollPosition=" + scrollPosition + ")";
    }

    /**
     * Assigns all twenty fields as given, with no validation. Any string or list may be null, and
     * counts or scrollPosition may be negative.
     */
    public RevolvingConfirmModel(String simulatorCurrentMonthTitle, String beforeChangePaymentTotal, String afterChangePaymentTotal, String selectPaymentTotal, String temporaryFixedFlag, String currentMonthHeaderTitle, String currentMonthPaymentTotal, String followingMonthHeaderTitle, String followingMonthPaymentTotal, boolean isHasDataCurrentMonth, int countCurrentMonthShopping, int countCurrentMonthCaching, int countFollowingMonthShopping, int countFollowingMonthCaching, boolean isHasDataFollowingMonth, List currentMonthShoppingList, List currentMonthCachingList, List followingMonthShoppingList, List followingMonthCachingList, int scrollPosition) {
        this.simulatorCurrentMonthTitle = simulatorCurrentMonthTitle;
        this.beforeChangePaymentTotal = beforeChangePaymentTotal;
        this.afterChangePaymentTotal = afterChangePaymentTotal;
        this.selectPaymentTotal = selectPaymentTotal;
        this.temporaryFixedFlag = temporaryFixedFlag;
        this.currentMonthHeaderTitle = currentMonthHeaderTitle;
        this.currentMonthPaymentTotal = currentMonthPaymentTotal;
        this.followingMonthHeaderTitle = followingMonthHeaderTitle;
        this.followingMonthPaymentTotal = followingMonthPaymentTotal;
        this.isHasDataCurrentMonth = isHasDataCurrentMonth;
        this.countCurrentMonthShopping = countCurrentMonthShopping;
        this.countCurrentMonthCaching = countCurrentMonthCaching;
        this.countFollowingMonthShopping = countFollowingMonthShopping;
        this.countFollowingMonthCaching = countFollowingMonthCaching;
        this.isHasDataFollowingMonth = isHasDataFollowingMonth;
        this.currentMonthShoppingList = currentMonthShoppingList;
        this.currentMonthCachingList = currentMonthCachingList;
        this.followingMonthShoppingList = followingMonthShoppingList;
        this.followingMonthCachingList = followingMonthCachingList;
        this.scrollPosition = scrollPosition;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RevolvingConfirmModel(String simulatorCurrentMonthTitle, String beforeChangePaymentTotal, String afterChangePaymentTotal, String selectPaymentTotal, String temporaryFixedFlag, String currentMonthHeaderTitle, String currentMonthPaymentTotal, String followingMonthHeaderTitle, String followingMonthPaymentTotal, boolean isHasDataCurrentMonth, int countCurrentMonthShopping, int countCurrentMonthCaching, int countFollowingMonthShopping, int countFollowingMonthCaching, boolean isHasDataFollowingMonth, List currentMonthShoppingList, List currentMonthCachingList, List followingMonthShoppingList, List followingMonthCachingList, int scrollPosition, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Strings and lists fall back to null, the two flags (bits 512 and 16384) to false, and
        // the counts and scrollPosition (bits 1024 to 8192, and 524288) to 0. Setting all 20 bits,
        // 1048575, yields a model whose hashCode is 0 and which equals any other all-default
        // model. The marker argument is never read.
        this((mask & 1) != 0 ? null : simulatorCurrentMonthTitle, (mask & 2) != 0 ? null : beforeChangePaymentTotal, (mask & 4) != 0 ? null : afterChangePaymentTotal, (mask & 8) != 0 ? null : selectPaymentTotal, (mask & 16) != 0 ? null : temporaryFixedFlag, (mask & 32) != 0 ? null : currentMonthHeaderTitle, (mask & 64) != 0 ? null : currentMonthPaymentTotal, (mask & 128) != 0 ? null : followingMonthHeaderTitle, (mask & 256) != 0 ? null : followingMonthPaymentTotal, (mask & 512) != 0 ? false : isHasDataCurrentMonth, (mask & 1024) != 0 ? 0 : countCurrentMonthShopping, (mask & 2048) != 0 ? 0 : countCurrentMonthCaching, (mask & 4096) != 0 ? 0 : countFollowingMonthShopping, (mask & 8192) != 0 ? 0 : countFollowingMonthCaching, (mask & 16384) != 0 ? false : isHasDataFollowingMonth, (mask & 32768) != 0 ? null : currentMonthShoppingList, (mask & 65536) != 0 ? null : currentMonthCachingList, (mask & 131072) != 0 ? null : followingMonthShoppingList, (mask & 262144) != 0 ? null : followingMonthCachingList, (mask & 524288) != 0 ? 0 : scrollPosition);
    }
}
