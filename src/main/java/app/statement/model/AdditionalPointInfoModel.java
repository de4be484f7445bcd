/*
 * Value object for the point-info panel, holding a required point amount string and the adapter
 * view type; equality and hashing use both.
 */
package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import statements.AdditionalInfoAdapter;

public final class AdditionalPointInfoModel implements AdditionalInfoAdapter.PanelItem {
    private final String pointAmount;
    private final int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public AdditionalPointInfoModel(int viewType, String pointAmount) {
        Intrinsics.checkNotNullParameter(pointAmount, "pointAmount");
        this.viewType = viewType;
        this.pointAmount = pointAmount;
    }

    /**
     * Bit 1 of mask substitutes the POINT_INFO_PANEL ordinal for viewType.
     */
    public AdditionalPointInfoModel(int viewType, String pointAmount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? AdditionalInfoAdapter.PanelType.POINT_INFO_PANEL.ordinal() : viewType, pointAmount);
    }

    public final String getPointAmount() {
        return this.pointAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalPointInfoModel)) {
            return false;
        }
        AdditionalPointInfoModel additionalPointInfoModel = (AdditionalPointInfoModel) obj;
        if (getViewType() != additionalPointInfoModel.getViewType()) {
            return false;
        }
        return Intrinsics.areEqual(this.pointAmount, additionalPointInfoModel.pointAmount);
    }

    @Override
    public int hashCode() {
        // For view type 2 and amount "A" (hash 65), the result is 2 × 31 + 65 = 127.
        return (Integer.hashCode(getViewType()) * 31) + this.pointAmount.hashCode();
    }

    @Override
    public String toString() {
        return "AdditionalPointInfoModel(viewType=" + getViewType() + ", pointAmount=" + this.pointAmount + ")";
    }
}
