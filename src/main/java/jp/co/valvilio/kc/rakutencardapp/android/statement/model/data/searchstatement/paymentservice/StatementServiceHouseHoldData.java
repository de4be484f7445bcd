/*
 * Bundles a statement payment-service entry with the View that shows it, plus a position and an
 * item count, as an immutable value. The four-argument constructor sets every field directly. The
 * no-argument constructor goes through the mask constructor to give null, null, 0 and 0. Only the
 * service data and the view have getters; equals, hashCode and toString are the only readers of
 * position and itemCount.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class StatementServiceHouseHoldData {

    @SerializedName("statementServiceData")
    private final StatementPaymentServiceData statementServiceData;

    @SerializedName("view")
    private final View view;

    @SerializedName("position")
    private final int position;

    @SerializedName("itemCount")
    private final int itemCount;

    /**
     * The mask 15 is binary 1111, so all four bits are set and every argument takes its default.
     */
    public StatementServiceHouseHoldData() {
        this(null, null, 0, 0, 15, null);
    }

    public StatementServiceHouseHoldData(StatementPaymentServiceData statementServiceData, View view, int position, int itemCount) {
        this.statementServiceData = statementServiceData;
        this.view = view;
        this.position = position;
        this.itemCount = itemCount;
    }

    // Bits in mask select which arguments fall back to their defaults
    public StatementServiceHouseHoldData(StatementPaymentServiceData paymentServiceData, View view, int position, int itemCount, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers the service data, bit 2 the view, bit 4 the position and bit 8 the item
        // count. For example, mask 6 keeps the given service data and item count, but sets view to
        // null and position to 0. The marker argument is never read.
        this((mask & 1) != 0 ? null : paymentServiceData, (mask & 2) != 0 ? null : view, (mask & 4) != 0 ? 0 : position, (mask & 8) != 0 ? 0 : itemCount);
    }

    public final StatementPaymentServiceData getStatementServiceData() {
        return this.statementServiceData;
    }

    public final View getView() {
        return this.view;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementServiceHouseHoldData)) {
            return false;
        }
        StatementServiceHouseHoldData data = (StatementServiceHouseHoldData) other;
        if (!Intrinsics.areEqual(this.statementServiceData, data.statementServiceData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, data.view)) {
            return false;
        }
        if (this.position != data.position) {
            return false;
        }
        return this.itemCount == data.itemCount;
    }

    public int hashCode() {
        int result = this.statementServiceData == null ? 0 : this.statementServiceData.hashCode();
        result = 31 * result;
        View view = this.view;
        // Folds the four field hashes in declaration order, multiplying by 31 between steps. With
        // both objects null, position 2 and itemCount 3, the steps give 0, then 0*31+2 = 2, then
        // 2*31+3 = 65.
        return ((((result + (view != null ? view.hashCode() : 0)) * 31) + Integer.hashCode(this.position)) * 31) + Integer.hashCode(this.itemCount);
    }

    public String toString() {
        StatementPaymentServiceData statementServiceData = this.statementServiceData;
        View view = this.view;
        int position = this.position;
        int itemCount = this.itemCount;
        return "StatementServiceHouseHoldData(statementServiceData=" + statementServiceData + ", view=" + view + ", position=" + position + ", itemCount=" + itemCount + ")";
    }
}
