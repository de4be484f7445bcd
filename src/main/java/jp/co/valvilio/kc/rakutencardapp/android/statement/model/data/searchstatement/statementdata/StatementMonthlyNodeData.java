/*
 * Holds one note entry attached to a monthly statement line, pairing a user name with a usage
 * amount, both kept as raw JSON strings. It appears inside StatementMonthlyData.noteList, so its
 * equals and hashCode drive how that list compares and hashes.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 *　月別明細データの付属データ
 */
public final class StatementMonthlyNodeData {
    @SerializedName("userName")
    private final String userName;
    @SerializedName("usageAmount")
    private final String usageAmount;

    public StatementMonthlyNodeData(String userName, String usageAmount) {
        this.userName = userName;
        this.usageAmount = usageAmount;
    }

    public final String getUsageAmount() {
        return this.usageAmount;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Equal only when both fields match under null-safe comparison; null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementMonthlyNodeData)) {
            return false;
        }
        StatementMonthlyNodeData statementMonthlyNodeData = (StatementMonthlyNodeData) obj;
        if (!Intrinsics.areEqual(this.userName, statementMonthlyNodeData.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageAmount, statementMonthlyNodeData.usageAmount)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is userName's hash times 31 plus usageAmount's hash, with null counting as 0; for
     * userName "a" (97) and usageAmount "b" (98) that gives 97*31+98 = 3105.
     */
    @Override
    public int hashCode() {
        String userName = this.userName;
        int usageAmountHash = 0;
        int result = (userName == null ? 0 : userName.hashCode()) * 31;
        String usageAmount = this.usageAmount;
        if (usageAmount != null) {
            usageAmountHash = usageAmount.hashCode();
        }
        return usageAmountHash + result;
    }

    @Override
    public String toString() {
        return "StatementMonthlyNodeData(userName=" + this.userName + ", usageAmount=" + this.usageAmount + ')';
    }
}
