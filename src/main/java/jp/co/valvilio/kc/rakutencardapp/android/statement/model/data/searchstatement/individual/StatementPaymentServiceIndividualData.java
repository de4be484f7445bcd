package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual;

import d9.c_2;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;

import collections.l_2;

/**
 * A titled section holding payment method entries. The list is kept by reference, so changing it
 * after construction changes equals and hashCode.
 */
public final class StatementPaymentServiceIndividualData {

	@c_2("sectionTitle")
	private final String sectionTitle;

	@c_2("paymentMethodList")
	private final List<StatementPaymentServiceDetailData> paymentMethodList;

	/**
	 * Returns a raw List whose elements are StatementPaymentServiceDetailData, as declared on the
	 * field.
	 */
	public final List getPaymentMethodList() {
		return this.paymentMethodList;
	}

	public final String getSectionTitle() {
		return this.sectionTitle;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StatementPaymentServiceIndividualData)) {
			return false;
		} else {
			StatementPaymentServiceIndividualData data = (StatementPaymentServiceIndividualData)other;
			if (!l_2.a(this.sectionTitle, data.sectionTitle)) {
				return false;
			} else {
				return l_2.a(this.paymentMethodList, data.paymentMethodList);
			}
		}
	}

	/**
	 * Result is title hash * 31 + list hash, null counting as 0. A title "a" with a null list
	 * gives 97 * 31 = 3007.
	 */
	@Override
	public int hashCode() {
		String value = this.sectionTitle;
		int lastHash = 0;
		int result = (value == null ? 0 : value.hashCode()) * 31;
		List<StatementPaymentServiceDetailData> list = this.paymentMethodList;
		if (list != null) {
			lastHash = list.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementPaymentServiceIndividualData(sectionTitle=" + this.sectionTitle + ", paymentMethodList=" + this.paymentMethodList + ")";
	}

	public StatementPaymentServiceIndividualData(String sectionTitle, List<StatementPaymentServiceDetailData> paymentMethodList) {
		this.sectionTitle = sectionTitle;
		this.paymentMethodList = paymentMethodList;
	}
}
