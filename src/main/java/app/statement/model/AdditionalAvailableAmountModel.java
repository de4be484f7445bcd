package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import statements.AdditionalInfoAdapter;

/**
 * Value object for the available-amount panel. Equality covers all five fields.
 */
public final class AdditionalAvailableAmountModel implements AdditionalInfoAdapter.PanelItem {
    private boolean isFamilyCard;
    private final Integer progressDrawableId;
    private final String shoppingAvailableAmount;
    private final String shoppingAvailableLimit;
    private final int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Only the amount is required. The limit and the drawable id may be null.
     */
    public AdditionalAvailableAmountModel(int i, String str, String str2, Integer num, boolean z) {
        Intrinsics.checkNotNullParameter(str, "shoppingAvailableAmount");
        this.viewType = i;
        this.shoppingAvailableAmount = str;
        this.shoppingAvailableLimit = str2;
        this.progressDrawableId = num;
        this.isFamilyCard = z;
    }

    /**
     * Default-argument constructor. Mask bit 1 defaults the view type, bit 4 sets the limit to
     * "0", and bit 8 sets the graph background drawable. The amount and family flag are always
     * taken as given. For example, mask 13 applies all three defaults.
     */
    public AdditionalAvailableAmountModel(int i, String str, String str2, Integer num, boolean z, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // The view type is an enum ordinal, so reordering PanelType changes the stored value.
        this((i2 & 1) != 0 ? AdditionalInfoAdapter.PanelType.AVAILABLE_AMOUNT_INFO_PANEL.ordinal() : i, str, (i2 & 4) != 0 ? "0" : str2, (i2 & 8) != 0 ? Integer.valueOf(R.drawable.available_amount_graph_background) : num, z);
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
        return Intrinsics.areEqual(this.progressDrawableId, additionalAvailableAmountModel.progressDrawableId) && this.isFamilyCard == additionalAvailableAmountModel.isFamilyCard;
    }

    @Override
    public int hashCode() {
        // A null limit or drawable id hashes as 0. Fields combine with factor 31 in the same order
        // as equals.
        int hashCode = ((Integer.hashCode(getViewType()) * 31) + this.shoppingAvailableAmount.hashCode()) * 31;
        String str = this.shoppingAvailableLimit;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.progressDrawableId;
        if (num != null) {
            i = num.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.isFamilyCard;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AdditionalAvailableAmountModel(viewType=" + getViewType() + ", shoppingAvailableAmount=" + this.shoppingAvailableAmount + ", shoppingAvailableLimit=" + this.shoppingAvailableLimit + ", progressDrawableId=" + this.progressDrawableId + ", isFamilyCard=" + this.isFamilyCard + ")";
    }
}
