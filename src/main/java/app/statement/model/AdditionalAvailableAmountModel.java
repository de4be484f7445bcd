/*
 * Value object for the available-amount panel in the additional info list. It carries the amount
 * and limit strings, an optional drawable resource id and a family-card flag, and reports its view
 * type to AdditionalInfoAdapter. equals, hashCode and toString cover all five fields, so instances
 * with equal values compare equal.
 */
package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import statements.AdditionalInfoAdapter;

public final class AdditionalAvailableAmountModel implements AdditionalInfoAdapter.PanelItem {
    private boolean isFamilyCard;
    private final Integer progressDrawableId;
    private final String shoppingAvailableAmount;
    private final String shoppingAvailableLimit;
    /**
     * Adapter view type. The defaulting constructor fills it with the AVAILABLE_AMOUNT_INFO_PANEL
     * ordinal, so reordering PanelType changes this value.
     */
    private final int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Only the amount is null-checked; the limit and the drawable id may be null.
     */
    public AdditionalAvailableAmountModel(int viewType, String shoppingAvailableAmount, String shoppingAvailableLimit, Integer progressDrawableId, boolean isFamilyCard) {
        Intrinsics.checkNotNullParameter(shoppingAvailableAmount, "shoppingAvailableAmount");
        this.viewType = viewType;
        this.shoppingAvailableAmount = shoppingAvailableAmount;
        this.shoppingAvailableLimit = shoppingAvailableLimit;
        this.progressDrawableId = progressDrawableId;
        this.isFamilyCard = isFamilyCard;
    }

    /**
     * Each set bit in mask replaces one argument. Bit 1 picks the panel ordinal, bit 4 sets the
     * limit to "0" and bit 8 sets the graph drawable. Bit 2 is not read, so the amount is always
     * taken as given. With mask 13 (1+4+8), only the amount and the family flag come from the
     * caller.
     */
    public AdditionalAvailableAmountModel(int viewType, String shoppingAvailableAmount, String shoppingAvailableLimit, Integer progressDrawableId, boolean isFamilyCard, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? AdditionalInfoAdapter.PanelType.AVAILABLE_AMOUNT_INFO_PANEL.ordinal() : viewType, shoppingAvailableAmount, (mask & 4) != 0 ? "0" : shoppingAvailableLimit, (mask & 8) != 0 ? Integer.valueOf(R.drawable.available_amount_graph_background) : progressDrawableId, isFamilyCard);
    }

    public final Integer getProgressDrawableId() {
        return this.progressDrawableId;
    }

    public final String getAvailableAmount() {
        return this.shoppingAvailableAmount;
    }

    public final String getAvailableLimit() {
        return this.shoppingAvailableLimit;
    }

    public final boolean isFamilyCard() {
        return this.isFamilyCard;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalAvailableAmountModel)) {
            return false;
        }
        AdditionalAvailableAmountModel additionalAvailableAmountModel = (AdditionalAvailableAmountModel) obj;
        if (getViewType() != additionalAvailableAmountModel.getViewType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shoppingAvailableAmount, additionalAvailableAmountModel.shoppingAvailableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shoppingAvailableLimit, additionalAvailableAmountModel.shoppingAvailableLimit)) {
            return false;
        }
        // Null-tolerant comparison, so two null limits or two null drawable ids count as equal.
        return Intrinsics.areEqual(this.progressDrawableId, additionalAvailableAmountModel.progressDrawableId) && this.isFamilyCard == additionalAvailableAmountModel.isFamilyCard;
    }

    @Override
    public int hashCode() {
        // Combines fields with the usual multiplier of 31, in field order. A null limit or
        // drawable adds 0, and the family flag adds 1 or 0, matching the fields equals compares.
        int hashCode = ((Integer.hashCode(getViewType()) * 31) + this.shoppingAvailableAmount.hashCode()) * 31;
        String shoppingAvailableLimit = this.shoppingAvailableLimit;
        int progressDrawableIdHash = 0;
        int hashCode2 = (hashCode + (shoppingAvailableLimit == null ? 0 : shoppingAvailableLimit.hashCode())) * 31;
        Integer progressDrawableId = this.progressDrawableId;
        if (progressDrawableId != null) {
            progressDrawableIdHash = progressDrawableId.hashCode();
        }
        int hashCode3 = (hashCode2 + progressDrawableIdHash) * 31;
        return hashCode3 + (this.isFamilyCard ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AdditionalAvailableAmountModel(viewType=" + getViewType() + ", shoppingAvailableAmount=" + this.shoppingAvailableAmount + ", shoppingAvailableLimit=" + this.shoppingAvailableLimit + ", progressDrawableId=" + this.progressDrawableId + ", isFamilyCard=" + this.isFamilyCard + ")";
    }
}
