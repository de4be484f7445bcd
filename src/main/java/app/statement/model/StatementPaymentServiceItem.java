/*
 * Mutable row for the payment-service list, holding a name, an amount string, the detail data and
 * a row kind. All fields start null until set.
 */
package app.statement.model;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;

public final class StatementPaymentServiceItem {
    private String amount;
    private StatementPaymentServiceDetailData paymentServiceDetail;
    private String name;
    private ViewType viewType;

    /**
     * Marks the two row kinds, parent and child, that an item can be shown as.
     */
    public enum ViewType {
        PARENT_VIEW,
        CHILD_VIEW
    }

    public String getAmount() {
        return this.amount;
    }

    public StatementPaymentServiceDetailData getPaymentServiceDetail() {
        return this.paymentServiceDetail;
    }

    public String getName() {
        return this.name;
    }

    public ViewType getViewType() {
        return this.viewType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentServiceDetail(StatementPaymentServiceDetailData statementPaymentServiceDetailData) {
        this.paymentServiceDetail = statementPaymentServiceDetailData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
