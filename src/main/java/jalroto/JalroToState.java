/*
 * Gathers the data for one screen in a single mutable object: a title, a total amount, a flag for
 * a cancel banner, a cancel total, three lists of JalroToInfo lines (summary, cancel, revolving
 * carry-over), and two titled lists plus one more list of JalroToCommonInfo rows. Every field but
 * the banner flag is nullable and has a setter, so callers can start from an empty state made with
 * the mask constructor and fill it step by step. Lists are held by reference, so later edits to a
 * list show through the getters, equals and hashCode.
 */
package jalroto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JalroToState {

    /**
     * Typed as List, while the other lists are ArrayList, so any List implementation can be stored
     * here.
     */
    @Nullable
    private List<JalroToInfo> cancelInfoList;

    /**
     * Amounts are kept as text, so formatting is up to the caller and equals compares the exact
     * string.
     */
    @Nullable
    private String cancelTotalAmount;

    /**
     * Tied to commonTitle1 by name only; nothing here checks that a list has a title or that a
     * title has a list.
     */
    @Nullable
    private ArrayList<JalroToCommonInfo> commonList1;

    @Nullable
    private ArrayList<JalroToCommonInfo> commonList2;

    @Nullable
    private String commonTitle1;

    @Nullable
    private String commonTitle2;

    /**
     * A third list of JalroToCommonInfo rows, with no matching title field.
     */
    @Nullable
    private ArrayList<JalroToCommonInfo> otherList;

    @Nullable
    private ArrayList<JalroToInfo> revolvingCarryOverInfoList;

    @Nullable
    private ArrayList<JalroToInfo> summaryInfoList;

    @Nullable
    private String title;

    @Nullable
    private String totalAmount;
    /**
     * The only field that can't be null; bit 4 of the mask constructor defaults it to false.
     */
    private boolean visibleCancelBanner;

    /**
     * Stores every argument as given, with no null checks and no copying of the lists, so the
     * caller and this state share the same list objects.
     */
    public JalroToState(@Nullable String title, @Nullable String totalAmount, boolean visibleCancelBanner, @Nullable ArrayList<JalroToInfo> summaryInfoList, @Nullable String cancelTotalAmount, @Nullable List<JalroToInfo> cancelInfoList, @Nullable ArrayList<JalroToInfo> revolvingCarryOverInfoList, @Nullable String commonTitle1, @Nullable String commonTitle2, @Nullable ArrayList<JalroToCommonInfo> commonList1, @Nullable ArrayList<JalroToCommonInfo> commonList2, @Nullable ArrayList<JalroToCommonInfo> otherList) {
        this.title = title;
        this.totalAmount = totalAmount;
        this.visibleCancelBanner = visibleCancelBanner;
        this.summaryInfoList = summaryInfoList;
        this.cancelTotalAmount = cancelTotalAmount;
        this.cancelInfoList = cancelInfoList;
        this.revolvingCarryOverInfoList = revolvingCarryOverInfoList;
        this.commonTitle1 = commonTitle1;
        this.commonTitle2 = commonTitle2;
        this.commonList1 = commonList1;
        this.commonList2 = commonList2;
        this.otherList = otherList;
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public JalroToState(String title, String totalAmount, boolean visibleCancelBanner, ArrayList summaryInfoList, String cancelTotalAmount, List cancelInfoList, ArrayList revolvingCarryOverInfoList, String commonTitle1, String commonTitle2, ArrayList commonList1, ArrayList commonList2, ArrayList otherList, int mask, DefaultConstructorMarker marker) {
        // Each of the 12 parameters has its own bit, in parameter order, from 1 for title up to
        // 2048 for otherList; a set bit yields null, or false for visibleCancelBanner. Example:
        // mask 4095 (all twelve bits) gives an empty state whatever else is passed, and mask 3
        // clears only title and totalAmount.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : totalAmount, (mask & 4) != 0 ? false : visibleCancelBanner, (mask & 8) != 0 ? null : summaryInfoList, (mask & 16) != 0 ? null : cancelTotalAmount, (mask & 32) != 0 ? null : cancelInfoList, (mask & 64) != 0 ? null : revolvingCarryOverInfoList, (mask & 128) != 0 ? null : commonTitle1, (mask & 256) != 0 ? null : commonTitle2, (mask & 512) != 0 ? null : commonList1, (mask & 1024) != 0 ? null : commonList2, (mask & 2048) != 0 ? null : otherList);
    }

    /**
     * Returns false at the first field that differs. Lists are compared through their own equals,
     * which walks the elements and so depends on JalroToInfo.equals and JalroToCommonInfo.equals.
     * A null list equals only another null list, not an empty one.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalroToState)) {
            return false;
        }
        JalroToState jalroToState = (JalroToState) other;
        if (!Intrinsics.areEqual(this.title, jalroToState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalAmount, jalroToState.totalAmount)) {
            return false;
        }
        if (this.visibleCancelBanner != jalroToState.visibleCancelBanner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summaryInfoList, jalroToState.summaryInfoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelTotalAmount, jalroToState.cancelTotalAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelInfoList, jalroToState.cancelInfoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revolvingCarryOverInfoList, jalroToState.revolvingCarryOverInfoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonTitle1, jalroToState.commonTitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonTitle2, jalroToState.commonTitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonList1, jalroToState.commonList1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonList2, jalroToState.commonList2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherList, jalroToState.otherList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this state.
     */
    @Nullable
    public final List<JalroToInfo> getCancelInfoList() {
        return this.cancelInfoList;
    }

    @Nullable
    public final String getCancelTotalAmount() {
        return this.cancelTotalAmount;
    }

    @Nullable
    public final ArrayList<JalroToCommonInfo> getCommonList1() {
        return this.commonList1;
    }

    @Nullable
    public final ArrayList<JalroToCommonInfo> getCommonList2() {
        return this.commonList2;
    }

    @Nullable
    public final String getCommonTitle1() {
        return this.commonTitle1;
    }

    @Nullable
    public final String getCommonTitle2() {
        return this.commonTitle2;
    }

    @Nullable
    public final ArrayList<JalroToCommonInfo> getOtherList() {
        return this.otherList;
    }

    @Nullable
    public final ArrayList<JalroToInfo> getRevolvingCarryOverInfoList() {
        return this.revolvingCarryOverInfoList;
    }

    @Nullable
    public final ArrayList<JalroToInfo> getSummaryInfoList() {
        return this.summaryInfoList;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Combines the fields with multiplier 31 in the same order that equals checks them;
     * visibleCancelBanner counts as 1 or 0. Example: a null list adds 0 but an empty ArrayList
     * adds its hash of 1, matching the way equals tells them apart. List hashes visit every
     * element, so long lists make this cost more, and any setter call or list edit changes the
     * result.
     */
    public int hashCode() {
        String title = this.title;
        int withTitle = (title == null ? 0 : title.hashCode()) * 31;
        String totalAmount = this.totalAmount;
        int withTotalAmount = (withTitle + (totalAmount == null ? 0 : totalAmount.hashCode())) * 31;
        int bannerHash = this.visibleCancelBanner ? 1 : 0;
        if (bannerHash != 0) {
            bannerHash = 1;
        }
        int withBanner = (withTotalAmount + bannerHash) * 31;
        ArrayList<JalroToInfo> summaryInfoList = this.summaryInfoList;
        int withSummaryInfoList = (withBanner + (summaryInfoList == null ? 0 : summaryInfoList.hashCode())) * 31;
        String cancelTotalAmount = this.cancelTotalAmount;
        int withCancelTotalAmount = (withSummaryInfoList + (cancelTotalAmount == null ? 0 : cancelTotalAmount.hashCode())) * 31;
        List<JalroToInfo> cancelInfoList = this.cancelInfoList;
        int withCancelInfoList = (withCancelTotalAmount + (cancelInfoList == null ? 0 : cancelInfoList.hashCode())) * 31;
        ArrayList<JalroToInfo> revolvingCarryOverInfoList = this.revolvingCarryOverInfoList;
        int withRevolvingList = (withCancelInfoList + (revolvingCarryOverInfoList == null ? 0 : revolvingCarryOverInfoList.hashCode())) * 31;
        String commonTitle1 = this.commonTitle1;
        int withCommonTitle1 = (withRevolvingList + (commonTitle1 == null ? 0 : commonTitle1.hashCode())) * 31;
        String commonTitle2 = this.commonTitle2;
        int withCommonTitle2 = (withCommonTitle1 + (commonTitle2 == null ? 0 : commonTitle2.hashCode())) * 31;
        ArrayList<JalroToCommonInfo> commonList1 = this.commonList1;
        int withCommonList1 = (withCommonTitle2 + (commonList1 == null ? 0 : commonList1.hashCode())) * 31;
        ArrayList<JalroToCommonInfo> commonList2 = this.commonList2;
        int withCommonList2 = (withCommonList1 + (commonList2 == null ? 0 : commonList2.hashCode())) * 31;
        ArrayList<JalroToCommonInfo> otherList = this.otherList;
        return withCommonList2 + (otherList != null ? otherList.hashCode() : 0);
    }

    public final boolean isVisibleCancelBanner() {
        return this.visibleCancelBanner;
    }

    /**
     * Replaces only the reference; the earlier list is left as it was for anyone still holding it.
     */
    public final void setCancelInfoList(@Nullable List<JalroToInfo> cancelInfoList) {
        this.cancelInfoList = cancelInfoList;
    }

    public final void setCancelTotalAmount(@Nullable String cancelTotalAmount) {
        this.cancelTotalAmount = cancelTotalAmount;
    }

    public final void setCommonList1(@Nullable ArrayList<JalroToCommonInfo> commonList1) {
        this.commonList1 = commonList1;
    }

    public final void setCommonList2(@Nullable ArrayList<JalroToCommonInfo> commonList2) {
        this.commonList2 = commonList2;
    }

    public final void setCommonTitle1(@Nullable String commonTitle1) {
        this.commonTitle1 = commonTitle1;
    }

    public final void setCommonTitle2(@Nullable String commonTitle2) {
        this.commonTitle2 = commonTitle2;
    }

    public final void setOtherList(@Nullable ArrayList<JalroToCommonInfo> otherList) {
        this.otherList = otherList;
    }

    public final void setRevolvingCarryOverInfoList(@Nullable ArrayList<JalroToInfo> revolvingCarryOverInfoList) {
        this.revolvingCarryOverInfoList = revolvingCarryOverInfoList;
    }

    public final void setSummaryInfoList(@Nullable ArrayList<JalroToInfo> summaryInfoList) {
        this.summaryInfoList = summaryInfoList;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTotalAmount(@Nullable String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Not linked to cancelInfoList or cancelTotalAmount: making the banner visible does not check
     * that cancel data is present.
     */
    public final void setVisibleCancelBanner(boolean visibleCancelBanner) {
        this.visibleCancelBanner = visibleCancelBanner;
    }

    public String toString() {
        String title = this.title;
        String totalAmount = this.totalAmount;
        boolean visibleCancelBanner = this.visibleCancelBanner;
        ArrayList<JalroToInfo> summaryInfoList = this.summaryInfoList;
        String cancelTotalAmount = this.cancelTotalAmount;
        List<JalroToInfo> cancelInfoList = this.cancelInfoList;
        ArrayList<JalroToInfo> revolvingCarryOverInfoList = this.revolvingCarryOverInfoList;
        String commonTitle1 = this.commonTitle1;
        String commonTitle2 = this.commonTitle2;
        ArrayList<JalroToCommonInfo> commonList1 = this.commonList1;
        ArrayList<JalroToCommonInfo> commonList2 = this.commonList2;
        ArrayList<JalroToCommonInfo> otherList = this.otherList;
        // Lists print through their own toString. Each element therefore appears in its
        // JalroToInfoModel or JalroToCommonInfoListModel form.
        return "JalroToStateModel(title=" + title + ", totalAmount=" + totalAmount + ", visibleCancelBanner=" + visibleCancelBanner + ", summaryInfoList=" + summaryInfoList + ", cancelTotalAmount=" + cancelTotalAmount + ", cancelInfoList=" + cancelInfoList + ", revolvingCarryOverInfoList=" + revolvingCarryOverInfoList + ", commonTitle1=" + commonTitle1 + ", commonTitle2=" + commonTitle2 + ", commonList1=" + commonList1 + ", commonList2=" + commonList2 + ", otherList=" + otherList + ")";
    }
}
