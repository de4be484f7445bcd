package app.banner;

import java.util.List;
import java.util.Objects;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.AnnouncementBannerData;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable state for the revolving screen: campaign and announcement banners, payment totals, sort
 * order, and the current- and following-month selections and lists. equals, hashCode and toString
 * cover all 35 fields, so two models are equal only when every value matches.
 */
public final class RevolvingModel {
    private boolean isShowCampaignBanner;
    private String campaignCode;
    private String campaignName;
    private String campaignBannerImageUrl;
    private boolean isCampaignExternalBrowser;
    private boolean isShowAnnouncementBanner;
    private AnnouncementBannerData announcementBannerData;
    /**
     * fixDate and temporaryFixedFlag are kept as raw strings; nothing in this class parses or
     * checks them.
     */
    private String fixDate;
    private String temporaryFixedFlag;
    private String revolvingAssistResultCode;
    private String currentMonthPeriodName;
    private String assistInfoCurrentMonthTitle;
    private String simulatorCurrentMonthTitle;
    /**
     * The payment totals are strings here, while RevolvingPaymentModel holds its totals as int;
     * this class does no conversion between the two.
     */
    private String beforeChangePaymentTotal;
    private String afterChangePaymentTotal;
    private String selectPaymentTotal;
    /**
     * Must be non-null whenever hashCode runs, because hashCode calls sortOrder.hashCode() without
     * a null check. The defaulting constructor fills in DATE_DESCEND, but setSortOrder accepts
     * null.
     */
    private RevolvingSortType sortOrder;
    private String currentMonth;
    private String currentMonthHeaderTitle;
    private boolean isSelectAllCurrentMonth;
    private String followingMonth;
    private String followingMonthHeaderTitle;
    private boolean isSelectAllFollowingMonth;
    /**
     * The selected and per-list counts are stored separately from the lists below. Changing a list
     * never updates a count, and the constructor does not check that they agree.
     */
    private int countSelectedCurrentMonth;
    private int countSelectedFollowingMonth;
    /**
     * These has-data flags are stored, not computed from the lists. A flag can disagree with an
     * empty or null list unless the caller sets both together.
     */
    private boolean isHasDataCurrentMonth;
    private int countCurrentMonthShopping;
    private int countCurrentMonthCaching;
    private int countFollowingMonthShopping;
    private int countFollowingMonthCaching;
    private boolean isHasDataFollowingMonth;
    /**
     * Raw List types mean the element type is not checked here; any object can be stored in these
     * lists.
     */
    private List currentMonthShoppingList;
    private List currentMonthCachingList;
    private List followingMonthShoppingList;
    private List followingMonthCachingList;

    /**
     * Stores every argument as given, with no null checks or copying. Every reference field may be
     * null, but a null sortOrder makes hashCode throw.
     */
    public RevolvingModel(boolean isShowCampaignBanner, String campaignCode, String campaignName,
            String campaignBannerImageUrl, boolean isCampaignExternalBrowser, boolean isShowAnnouncementBanner,
            AnnouncementBannerData announcementBannerData, String fixDate, String temporaryFixedFlag,
            String revolvingAssistResultCode, String currentMonthPeriodName, String assistInfoCurrentMonthTitle,
            String simulatorCurrentMonthTitle, String beforeChangePaymentTotal, String afterChangePaymentTotal,
            String selectPaymentTotal, RevolvingSortType sortOrder, String currentMonth,
            String currentMonthHeaderTitle, boolean isSelectAllCurrentMonth, String followingMonth,
            String followingMonthHeaderTitle, boolean isSelectAllFollowingMonth, int countSelectedCurrentMonth,
            int countSelectedFollowingMonth, boolean isHasDataCurrentMonth, int countCurrentMonthShopping,
            int countCurrentMonthCaching, int countFollowingMonthShopping, int countFollowingMonthCaching,
            boolean isHasDataFollowingMonth, List currentMonthShoppingList, List currentMonthCachingList,
            List followingMonthShoppingList, List followingMonthCachingList) {
        this.isShowCampaignBanner = isShowCampaignBanner;
        this.campaignCode = campaignCode;
        this.campaignName = campaignName;
        this.campaignBannerImageUrl = campaignBannerImageUrl;
        this.isCampaignExternalBrowser = isCampaignExternalBrowser;
        this.isShowAnnouncementBanner = isShowAnnouncementBanner;
        this.announcementBannerData = announcementBannerData;
        this.fixDate = fixDate;
        this.temporaryFixedFlag = temporaryFixedFlag;
        this.revolvingAssistResultCode = revolvingAssistResultCode;
        this.currentMonthPeriodName = currentMonthPeriodName;
        this.assistInfoCurrentMonthTitle = assistInfoCurrentMonthTitle;
        this.simulatorCurrentMonthTitle = simulatorCurrentMonthTitle;
        this.beforeChangePaymentTotal = beforeChangePaymentTotal;
        this.afterChangePaymentTotal = afterChangePaymentTotal;
        this.selectPaymentTotal = selectPaymentTotal;
        this.sortOrder = sortOrder;
        this.currentMonth = currentMonth;
        this.currentMonthHeaderTitle = currentMonthHeaderTitle;
        this.isSelectAllCurrentMonth = isSelectAllCurrentMonth;
        this.followingMonth = followingMonth;
        this.followingMonthHeaderTitle = followingMonthHeaderTitle;
        this.isSelectAllFollowingMonth = isSelectAllFollowingMonth;
        this.countSelectedCurrentMonth = countSelectedCurrentMonth;
        this.countSelectedFollowingMonth = countSelectedFollowingMonth;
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
    }

    // Each bit set in mask/mask2 replaces the matching argument with its default value.
    public RevolvingModel(boolean isShowCampaignBanner, String campaignCode, String campaignName,
            String campaignBannerImageUrl, boolean isCampaignExternalBrowser, boolean isShowAnnouncementBanner,
            AnnouncementBannerData announcementBannerData, String fixDate, String temporaryFixedFlag,
            String revolvingAssistResultCode, String currentMonthPeriodName, String assistInfoCurrentMonthTitle,
            String simulatorCurrentMonthTitle, String beforeChangePaymentTotal, String afterChangePaymentTotal,
            String selectPaymentTotal, RevolvingSortType sortOrder, String currentMonth,
            String currentMonthHeaderTitle, boolean isSelectAllCurrentMonth, String followingMonth,
            String followingMonthHeaderTitle, boolean isSelectAllFollowingMonth, int countSelectedCurrentMonth,
            int countSelectedFollowingMonth, boolean isHasDataCurrentMonth, int countCurrentMonthShopping,
            int countCurrentMonthCaching, int countFollowingMonthShopping, int countFollowingMonthCaching,
            boolean isHasDataFollowingMonth, List currentMonthShoppingList, List currentMonthCachingList,
            List followingMonthShoppingList, List followingMonthCachingList, int mask, int mask2,
            DefaultConstructorMarker marker) {
        // Bits 0x1 through 0x80000000 of mask map to the first 32 parameters in order. Bits 0x1,
        // 0x2 and 0x4 of mask2 map to the last three lists. A set bit substitutes false, 0, null,
        // or DATE_DESCEND for sortOrder. For example, mask = 0x10000 with mask2 = 0 keeps every
        // argument except sortOrder, which becomes DATE_DESCEND. 0x80000000 is the int sign bit,
        // so any negative mask nulls currentMonthShoppingList. The marker argument is never read;
        // it only keeps this signature distinct from the primary one.
        this((mask & 1) != 0 ? false : isShowCampaignBanner, (mask & 2) != 0 ? null : campaignCode,
                (mask & 4) != 0 ? null : campaignName, (mask & 8) != 0 ? null : campaignBannerImageUrl,
                (mask & 0x10) != 0 ? false : isCampaignExternalBrowser,
                (mask & 0x20) != 0 ? false : isShowAnnouncementBanner,
                (mask & 0x40) != 0 ? null : announcementBannerData, (mask & 0x80) != 0 ? null : fixDate,
                (mask & 0x100) != 0 ? null : temporaryFixedFlag, (mask & 0x200) != 0 ? null : revolvingAssistResultCode,
                (mask & 0x400) != 0 ? null : currentMonthPeriodName,
                (mask & 0x800) != 0 ? null : assistInfoCurrentMonthTitle,
                (mask & 0x1000) != 0 ? null : simulatorCurrentMonthTitle,
                (mask & 0x2000) != 0 ? null : beforeChangePaymentTotal,
                (mask & 0x4000) != 0 ? null : afterChangePaymentTotal, (mask & 0x8000) != 0 ? null : selectPaymentTotal,
                (mask & 0x10000) != 0 ? RevolvingSortType.DATE_DESCEND : sortOrder,
                (mask & 0x20000) != 0 ? null : currentMonth, (mask & 0x40000) != 0 ? null : currentMonthHeaderTitle,
                (mask & 0x80000) != 0 ? false : isSelectAllCurrentMonth, (mask & 0x100000) != 0 ? null : followingMonth,
                (mask & 0x200000) != 0 ? null : followingMonthHeaderTitle,
                (mask & 0x400000) != 0 ? false : isSelectAllFollowingMonth,
                (mask & 0x800000) != 0 ? 0 : countSelectedCurrentMonth,
                (mask & 0x1000000) != 0 ? 0 : countSelectedFollowingMonth,
                (mask & 0x2000000) != 0 ? false : isHasDataCurrentMonth,
                (mask & 0x4000000) != 0 ? 0 : countCurrentMonthShopping,
                (mask & 0x8000000) != 0 ? 0 : countCurrentMonthCaching,
                (mask & 0x10000000) != 0 ? 0 : countFollowingMonthShopping,
                (mask & 0x20000000) != 0 ? 0 : countFollowingMonthCaching,
                (mask & 0x40000000) != 0 ? false : isHasDataFollowingMonth,
                (mask & 0x80000000) != 0 ? null : currentMonthShoppingList,
                (mask2 & 1) != 0 ? null : currentMonthCachingList, (mask2 & 2) != 0 ? null : followingMonthShoppingList,
                (mask2 & 4) != 0 ? null : followingMonthCachingList);
    }

    public final String getTemporaryFixedFlag() {
        return temporaryFixedFlag;
    }

    public final boolean isCampaignExternalBrowser() {
        return isCampaignExternalBrowser;
    }

    public final boolean isHasDataCurrentMonth() {
        return isHasDataCurrentMonth;
    }

    public final boolean isHasDataFollowingMonth() {
        return isHasDataFollowingMonth;
    }

    public final boolean isSelectAllCurrentMonth() {
        return isSelectAllCurrentMonth;
    }

    public final boolean isSelectAllFollowingMonth() {
        return isSelectAllFollowingMonth;
    }

    public final boolean isShowAnnouncementBanner() {
        return isShowAnnouncementBanner;
    }

    public final boolean isShowCampaignBanner() {
        return isShowCampaignBanner;
    }

    /**
     * Setters only assign their own field. They neither validate the value nor update any related
     * count, select-all flag, has-data flag or list.
     */
    public final void setAfterChangePaymentTotal(String afterChangePaymentTotal) {
        this.afterChangePaymentTotal = afterChangePaymentTotal;
    }

    public final void setAnnouncementBannerData(AnnouncementBannerData announcementBannerData) {
        this.announcementBannerData = announcementBannerData;
    }

    public final void setAssistInfoCurrentMonthTitle(String assistInfoCurrentMonthTitle) {
        this.assistInfoCurrentMonthTitle = assistInfoCurrentMonthTitle;
    }

    public final void setBeforeChangePaymentTotal(String beforeChangePaymentTotal) {
        this.beforeChangePaymentTotal = beforeChangePaymentTotal;
    }

    public final void setCampaignBannerImageUrl(String campaignBannerImageUrl) {
        this.campaignBannerImageUrl = campaignBannerImageUrl;
    }

    public final void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public final void setCampaignExternalBrowser(boolean isCampaignExternalBrowser) {
        this.isCampaignExternalBrowser = isCampaignExternalBrowser;
    }

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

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

    public final void setCountSelectedCurrentMonth(int countSelectedCurrentMonth) {
        this.countSelectedCurrentMonth = countSelectedCurrentMonth;
    }

    public final void setCountSelectedFollowingMonth(int countSelectedFollowingMonth) {
        this.countSelectedFollowingMonth = countSelectedFollowingMonth;
    }

    public final void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to that list alter this model's
     * equals, hashCode and toString results.
     */
    public final void setCurrentMonthCachingList(List list) {
        currentMonthCachingList = list;
    }

    public final void setCurrentMonthHeaderTitle(String currentMonthHeaderTitle) {
        this.currentMonthHeaderTitle = currentMonthHeaderTitle;
    }

    public final void setCurrentMonthPeriodName(String currentMonthPeriodName) {
        this.currentMonthPeriodName = currentMonthPeriodName;
    }

    public final String getAfterChangePaymentTotal() {
        return afterChangePaymentTotal;
    }

    public final void setCurrentMonthShoppingList(List list) {
        currentMonthShoppingList = list;
    }

    public final AnnouncementBannerData getAnnouncementBannerData() {
        return announcementBannerData;
    }

    public final void setFixDate(String fixDate) {
        this.fixDate = fixDate;
    }

    public final String getAssistInfoCurrentMonthTitle() {
        return assistInfoCurrentMonthTitle;
    }

    public final void setFollowingMonth(String followingMonth) {
        this.followingMonth = followingMonth;
    }

    public final String getBeforeChangePaymentTotal() {
        return beforeChangePaymentTotal;
    }

    public final void setFollowingMonthCachingList(List list) {
        followingMonthCachingList = list;
    }

    public final String getCampaignBannerImageUrl() {
        return campaignBannerImageUrl;
    }

    public final void setFollowingMonthHeaderTitle(String followingMonthHeaderTitle) {
        this.followingMonthHeaderTitle = followingMonthHeaderTitle;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing any field.
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof test cannot let a subclass break symmetry. A null
        // argument also fails the test and returns false.
        if (!(o instanceof RevolvingModel)) {
            return false;
        }
        RevolvingModel other = (RevolvingModel) o;
        // Fields are compared in the same order that hashCode combines them. A field added to one
        // method must be added to the other, or equal models could hash differently.
        if (isShowCampaignBanner != other.isShowCampaignBanner) {
            return false;
        }
        if (!Objects.equals(campaignCode, other.campaignCode)) {
            return false;
        }
        if (!Objects.equals(campaignName, other.campaignName)) {
            return false;
        }
        if (!Objects.equals(campaignBannerImageUrl, other.campaignBannerImageUrl)) {
            return false;
        }
        if (isCampaignExternalBrowser != other.isCampaignExternalBrowser) {
            return false;
        }
        if (isShowAnnouncementBanner != other.isShowAnnouncementBanner) {
            return false;
        }
        if (!Objects.equals(announcementBannerData, other.announcementBannerData)) {
            return false;
        }
        if (!Objects.equals(fixDate, other.fixDate)) {
            return false;
        }
        if (!Objects.equals(temporaryFixedFlag, other.temporaryFixedFlag)) {
            return false;
        }
        if (!Objects.equals(revolvingAssistResultCode, other.revolvingAssistResultCode)) {
            return false;
        }
        if (!Objects.equals(currentMonthPeriodName, other.currentMonthPeriodName)) {
            return false;
        }
        if (!Objects.equals(assistInfoCurrentMonthTitle, other.assistInfoCurrentMonthTitle)) {
            return false;
        }
        if (!Objects.equals(simulatorCurrentMonthTitle, other.simulatorCurrentMonthTitle)) {
            return false;
        }
        if (!Objects.equals(beforeChangePaymentTotal, other.beforeChangePaymentTotal)) {
            return false;
        }
        if (!Objects.equals(afterChangePaymentTotal, other.afterChangePaymentTotal)) {
            return false;
        }
        if (!Objects.equals(selectPaymentTotal, other.selectPaymentTotal)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is exact here. Two null sort
        // orders also compare equal.
        if (sortOrder != other.sortOrder) {
            return false;
        }
        if (!Objects.equals(currentMonth, other.currentMonth)) {
            return false;
        }
        if (!Objects.equals(currentMonthHeaderTitle, other.currentMonthHeaderTitle)) {
            return false;
        }
        if (isSelectAllCurrentMonth != other.isSelectAllCurrentMonth) {
            return false;
        }
        if (!Objects.equals(followingMonth, other.followingMonth)) {
            return false;
        }
        if (!Objects.equals(followingMonthHeaderTitle, other.followingMonthHeaderTitle)) {
            return false;
        }
        if (isSelectAllFollowingMonth != other.isSelectAllFollowingMonth) {
            return false;
        }
        if (countSelectedCurrentMonth != other.countSelectedCurrentMonth) {
            return false;
        }
        if (countSelectedFollowingMonth != other.countSelectedFollowingMonth) {
            return false;
        }
        if (isHasDataCurrentMonth != other.isHasDataCurrentMonth) {
            return false;
        }
        if (countCurrentMonthShopping != other.countCurrentMonthShopping) {
            return false;
        }
        if (countCurrentMonthCaching != other.countCurrentMonthCaching) {
            return false;
        }
        if (countFollowingMonthShopping != other.countFollowingMonthShopping) {
            return false;
        }
        if (countFollowingMonthCaching != other.countFollowingMonthCaching) {
            return false;
        }
        if (isHasDataFollowingMonth != other.isHasDataFollowingMonth) {
            return false;
        }
        // Lists compare through List.equals, element by element and order-sensitive. The same
        // entries in a different sort order make the models unequal.
        if (!Objects.equals(currentMonthShoppingList, other.currentMonthShoppingList)) {
            return false;
        }
        if (!Objects.equals(currentMonthCachingList, other.currentMonthCachingList)) {
            return false;
        }
        if (!Objects.equals(followingMonthShoppingList, other.followingMonthShoppingList)) {
            return false;
        }
        if (!Objects.equals(followingMonthCachingList, other.followingMonthCachingList)) {
            return false;
        }
        return true;
    }

    public final String getCampaignCode() {
        return campaignCode;
    }

    public final void setFollowingMonthShoppingList(List list) {
        followingMonthShoppingList = list;
    }

    public final String getCampaignName() {
        return campaignName;
    }

    public final void setHasDataCurrentMonth(boolean isHasDataCurrentMonth) {
        this.isHasDataCurrentMonth = isHasDataCurrentMonth;
    }

    public final int getCountCurrentMonthCaching() {
        return countCurrentMonthCaching;
    }

    public final void setHasDataFollowingMonth(boolean isHasDataFollowingMonth) {
        this.isHasDataFollowingMonth = isHasDataFollowingMonth;
    }

    /**
     * Hashes every mutable field. A model held in a HashSet or used as a HashMap key cannot be
     * found again after any setter changes one of its fields.
     */
    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, and null references contribute 0. Example:
        // isShowCampaignBanner true with null campaignCode and campaignName gives 1, then 31, then
        // 961 after the first three steps.
        int result = isShowCampaignBanner ? 1 : 0;
        result = result * 31 + (campaignCode == null ? 0 : campaignCode.hashCode());
        result = result * 31 + (campaignName == null ? 0 : campaignName.hashCode());
        result = result * 31 + (campaignBannerImageUrl == null ? 0 : campaignBannerImageUrl.hashCode());
        result = result * 31 + (isCampaignExternalBrowser ? 1 : 0);
        result = result * 31 + (isShowAnnouncementBanner ? 1 : 0);
        result = result * 31 + (announcementBannerData == null ? 0 : announcementBannerData.hashCode());
        result = result * 31 + (fixDate == null ? 0 : fixDate.hashCode());
        result = result * 31 + (temporaryFixedFlag == null ? 0 : temporaryFixedFlag.hashCode());
        result = result * 31 + (revolvingAssistResultCode == null ? 0 : revolvingAssistResultCode.hashCode());
        result = result * 31 + (currentMonthPeriodName == null ? 0 : currentMonthPeriodName.hashCode());
        result = result * 31 + (assistInfoCurrentMonthTitle == null ? 0 : assistInfoCurrentMonthTitle.hashCode());
        result = result * 31 + (simulatorCurrentMonthTitle == null ? 0 : simulatorCurrentMonthTitle.hashCode());
        result = result * 31 + (beforeChangePaymentTotal == null ? 0 : beforeChangePaymentTotal.hashCode());
        result = result * 31 + (afterChangePaymentTotal == null ? 0 : afterChangePaymentTotal.hashCode());
        result = result * 31 + (selectPaymentTotal == null ? 0 : selectPaymentTotal.hashCode());
        // A null sortOrder throws NullPointerException here. Enum hash codes are identity-based,
        // so the result can differ between runs and must not be persisted.
        result = result * 31 + sortOrder.hashCode();
        result = result * 31 + (currentMonth == null ? 0 : currentMonth.hashCode());
        result = result * 31 + (currentMonthHeaderTitle == null ? 0 : currentMonthHeaderTitle.hashCode());
        result = result * 31 + (isSelectAllCurrentMonth ? 1 : 0);
        result = result * 31 + (followingMonth == null ? 0 : followingMonth.hashCode());
        result = result * 31 + (followingMonthHeaderTitle == null ? 0 : followingMonthHeaderTitle.hashCode());
        result = result * 31 + (isSelectAllFollowingMonth ? 1 : 0);
        // Integer.hashCode returns the value itself, so a count of 3 adds exactly 3. The repeated
        // multiplication by 31 wraps silently on int overflow.
        result = result * 31 + Integer.hashCode(countSelectedCurrentMonth);
        result = result * 31 + Integer.hashCode(countSelectedFollowingMonth);
        result = result * 31 + (isHasDataCurrentMonth ? 1 : 0);
        result = result * 31 + Integer.hashCode(countCurrentMonthShopping);
        result = result * 31 + Integer.hashCode(countCurrentMonthCaching);
        result = result * 31 + Integer.hashCode(countFollowingMonthShopping);
        result = result * 31 + Integer.hashCode(countFollowingMonthCaching);
        result = result * 31 + (isHasDataFollowingMonth ? 1 : 0);
        result = result * 31 + (currentMonthShoppingList == null ? 0 : currentMonthShoppingList.hashCode());
        result = result * 31 + (currentMonthCachingList == null ? 0 : currentMonthCachingList.hashCode());
        result = result * 31 + (followingMonthShoppingList == null ? 0 : followingMonthShoppingList.hashCode());
        return result * 31 + (followingMonthCachingList == null ? 0 : followingMonthCachingList.hashCode());
    }

    public final int getCountCurrentMonthShopping() {
        return countCurrentMonthShopping;
    }

    public final void setSelectAllCurrentMonth(boolean isSelectAllCurrentMonth) {
        this.isSelectAllCurrentMonth = isSelectAllCurrentMonth;
    }

    public final int getCountFollowingMonthCaching() {
        return countFollowingMonthCaching;
    }

    public final void setSelectAllFollowingMonth(boolean isSelectAllFollowingMonth) {
        this.isSelectAllFollowingMonth = isSelectAllFollowingMonth;
    }

    public final int getCountFollowingMonthShopping() {
        return countFollowingMonthShopping;
    }

    public final void setSelectPaymentTotal(String selectPaymentTotal) {
        this.selectPaymentTotal = selectPaymentTotal;
    }

    public final int getCountSelectedCurrentMonth() {
        return countSelectedCurrentMonth;
    }

    public final void setShowAnnouncementBanner(boolean isShowAnnouncementBanner) {
        this.isShowAnnouncementBanner = isShowAnnouncementBanner;
    }

    public final int getCountSelectedFollowingMonth() {
        return countSelectedFollowingMonth;
    }

    public final void setShowCampaignBanner(boolean isShowCampaignBanner) {
        this.isShowCampaignBanner = isShowCampaignBanner;
    }

    public final String getCurrentMonth() {
        return currentMonth;
    }

    public final void setSimulatorCurrentMonthTitle(String simulatorCurrentMonthTitle) {
        this.simulatorCurrentMonthTitle = simulatorCurrentMonthTitle;
    }

    public final List getCurrentMonthCachingList() {
        return currentMonthCachingList;
    }

    public final void setSortOrder(RevolvingSortType sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final String getCurrentMonthHeaderTitle() {
        return currentMonthHeaderTitle;
    }

    public final void setTemporaryFixedFlag(String temporaryFixedFlag) {
        this.temporaryFixedFlag = temporaryFixedFlag;
    }

    public final String getCurrentMonthPeriodName() {
        return currentMonthPeriodName;
    }

    public final List getCurrentMonthShoppingList() {
        return currentMonthShoppingList;
    }

    public final String getFixDate() {
        return fixDate;
    }

    public final String getFollowingMonth() {
        return followingMonth;
    }

    @Override
    public String toString() {
        // Prints every field, including the four lists through their own toString, so the output
        // grows with list size.
        return "RevolvingModel(isShowCampaignBanner=" + isShowCampaignBanner + ", campaignCode=" + campaignCode
                + ", campaignName=" + campaignName + ", campaignBannerImageUrl=" + campaignBannerImageUrl
                + ", isCampaignExternalBrowser=" + isCampaignExternalBrowser + ", isShowAnnouncementBanner="
                + isShowAnnouncementBanner + ", announcementBannerData=" + announcementBannerData + ", fixDate="
                + fixDate + ", temporaryFixedFlag=" + temporaryFixedFlag + ", revolvingAssistResultCode="
                + revolvingAssistResultCode + ", currentMonthPeriodName=" + currentMonthPeriodName
                + ", assistInfoCurrentMonthTitle=" + assistInfoCurrentMonthTitle + ", simulatorCurrentMonthTitle="
                + simulatorCurrentMonthTitle + ", beforeChangePaymentTotal=" + beforeChangePaymentTotal
                + ", afterChangePaymentTotal=" + afterChangePaymentTotal + ", selectPaymentTotal=" + selectPaymentTotal
                + ", sortOrder=" + sortOrder + ", currentMonth=" + currentMonth + ", currentMonthHeaderTitle="
                + currentMonthHeaderTitle + ", isSelectAllCurrentMonth=" + isSelectAllCurrentMonth
                + ", followingMonth=" + followingMonth + ", followingMonthHeaderTitle=" + followingMonthHeaderTitle
                + ", isSelectAllFollowingMonth=" + isSelectAllFollowingMonth + ", countSelectedCurrentMonth="
                + countSelectedCurrentMonth + ", countSelectedFollowingMonth=" + countSelectedFollowingMonth
                + ", isHasDataCurrentMonth=" + isHasDataCurrentMonth + ", countCurrentMonthShopping="
                + countCurrentMonthShopping + ", countCurrentMonthCaching=" + countCurrentMonthCaching
                + ", countFollowingMonthShopping=" + countFollowingMonthShopping + ", countFollowingMonthCaching="
                + countFollowingMonthCaching + ", isHasDataFollowingMonth=" + isHasDataFollowingMonth
                + ", currentMonthShoppingList=" + currentMonthShoppingList + ", currentMonthCachingList="
                + currentMonthCachingList + ", followingMonthShoppingList=" + followingMonthShoppingList
                + ", followingMonthCachingList=" + followingMonthCachingList + ")";
    }

    public final List getFollowingMonthCachingList() {
        return followingMonthCachingList;
    }

    public final String getFollowingMonthHeaderTitle() {
        return followingMonthHeaderTitle;
    }

    public final List getFollowingMonthShoppingList() {
        return followingMonthShoppingList;
    }

    public final String getSelectPaymentTotal() {
        return selectPaymentTotal;
    }

    public final String getSimulatorCurrentMonthTitle() {
        return simulatorCurrentMonthTitle;
    }

    public final RevolvingSortType getSortOrder() {
        return sortOrder;
    }
}
