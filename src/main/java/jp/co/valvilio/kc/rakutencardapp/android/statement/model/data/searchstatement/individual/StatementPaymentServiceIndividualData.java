/*
 * Groups a section title with the payment method entries shown under it, both filled by Gson from
 * the keys in the annotations. Equality and hashing go deep: the list is compared and hashed
 * through List.equals and List.hashCode, which in turn use StatementPaymentServiceDetailData's own
 * equals and hashCode for each element.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;

import kotlin.jvm.internal.Intrinsics;

public final class StatementPaymentServiceIndividualData {

	@SerializedName("sectionTitle")
	private final String sectionTitle;

	@SerializedName("paymentMethodList")
	private final List<StatementPaymentServiceDetailData> paymentMethodList;

	public final List<StatementPaymentServiceDetailData> getPaymentMethodList() {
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
			if (!Intrinsics.areEqual(this.sectionTitle, data.sectionTitle)) {
				return false;
			} else {
				// List.equals is order-sensitive, so the same entries in a different order make
				// two instances unequal. Two null lists count as equal.
				return Intrinsics.areEqual(this.paymentMethodList, data.paymentMethodList);
			}
		}
	}

	@Override
	public int hashCode() {
		String value = this.sectionTitle;
		int lastHash = 0;
		// For title hash t and list hash l the result is 31t + l. A null title or a null list adds
		// 0.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		List<StatementPaymentServiceDetailData> paymentMethodList = this.paymentMethodList;
		if (paymentMethodList != null) {
			lastHash = paymentMethodList.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementPaymentServiceIndividualData(sectionTitle=" + this.sectionTitle + ", paymentMethodList=" + this.paymentMethodList + ")";
	}

	/**
	 * The list reference is stored as given, so any later change to that list shows through
	 * getPaymentMethodList and alters equals and hashCode.
	 */
	public StatementPaymentServiceIndividualData(String sectionTitle, List<StatementPaymentServiceDetailData> paymentMethodList) {
		this.sectionTitle = sectionTitle;
		this.paymentMethodList = paymentMethodList;
	}
}
