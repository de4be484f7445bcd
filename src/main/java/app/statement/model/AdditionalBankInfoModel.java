/*
 * Value object for the bank-info panel: a required bank name, an optional payment month and the
 * adapter view type. equals, hashCode and toString cover all three fields.
 */
package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import statements.AdditionalInfoAdapter;

public final class AdditionalBankInfoModel implements AdditionalInfoAdapter.PanelItem {
    private final String bankName;
    /**
     * Nullable and without a getter here; it still takes part in equals, hashCode and toString.
     */
    private final Integer payMonth;
    private final int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public AdditionalBankInfoModel(int viewType, String bankName, Integer payMonth) {
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        this.viewType = viewType;
        this.bankName = bankName;
        this.payMonth = payMonth;
    }

    /**
     * Bit 1 of mask replaces viewType with the BANK_INFO_PANEL ordinal; other bits are not read.
     */
    public AdditionalBankInfoModel(int viewType, String bankName, Integer payMonth, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? AdditionalInfoAdapter.PanelType.BANK_INFO_PANEL.ordinal() : viewType, bankName, payMonth);
    }

    public final String getBankName() {
        return this.bankName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalBankInfoModel)) {
            return false;
        }
        AdditionalBankInfoModel additionalBankInfoModel = (AdditionalBankInfoModel) obj;
        if (getViewType() != additionalBankInfoModel.getViewType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankName, additionalBankInfoModel.bankName)) {
            return false;
        }
        return Intrinsics.areEqual(this.payMonth, additionalBankInfoModel.payMonth);
    }

    @Override
    public int hashCode() {
        int hashCode = ((Integer.hashCode(getViewType()) * 31) + this.bankName.hashCode()) * 31;
        Integer payMonth = this.payMonth;
        // A null payMonth adds 0, the same as a month whose hash is 0. The two share a hash, but
        // equals still tells them apart.
        return hashCode + (payMonth == null ? 0 : payMonth.hashCode());
    }

    @Override
    public String toString() {
        return "AdditionalBankInfoModel(viewType=" + getViewType() + ", bankName=" + this.bankName + ", payMonth=" + this.payMonth + ")";
    }
}
