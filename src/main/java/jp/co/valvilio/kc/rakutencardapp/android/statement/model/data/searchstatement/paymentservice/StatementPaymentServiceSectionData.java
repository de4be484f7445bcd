/*
 * Holds one titled, described group of payment method entries inside
 * StatementPaymentServiceModalData's service list, filled by Gson from the annotated keys.
 * Equality and hashing cover the title, the description and each entry in list order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatementPaymentServiceSectionData {

	@SerializedName("sectionTitle")
	private final String sectionTitle;

	@SerializedName("description")
	private final String description;

	@SerializedName("paymentMethodList")
	private final List<StatementPaymentServiceDetailData> paymentMethodList;

	public final String getDescription() {
		return this.description;
	}

	/**
	 * Declared as a raw List although the field holds StatementPaymentServiceDetailData elements,
	 * so callers must cast each element.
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
		} else if (!(other instanceof StatementPaymentServiceSectionData)) {
			return false;
		} else {
			StatementPaymentServiceSectionData data = (StatementPaymentServiceSectionData)other;
			if (!Intrinsics.areEqual(this.sectionTitle, data.sectionTitle)) {
				return false;
			} else if (!Intrinsics.areEqual(this.description, data.description)) {
				return false;
			} else {
				// Reached only when title and description already match. Two lists are equal only
				// if they hold equal entries in the same order, or if both are null.
				return Intrinsics.areEqual(this.paymentMethodList, data.paymentMethodList);
			}
		}
	}

	@Override
	public int hashCode() {
		String value = this.sectionTitle;
		int lastHash = 0;
		// For hashes a, b and c of title, description and list the result is (a*31 + b)*31 + c,
		// that is 961a + 31b + c, with each null counted as 0.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		value = this.description;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		List<StatementPaymentServiceDetailData> paymentMethodList = this.paymentMethodList;
		if (paymentMethodList != null) {
			lastHash = paymentMethodList.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementPaymentServiceSectionData(sectionTitle=" + this.sectionTitle + ", description=" + this.description + ", paymentMethodList=" + this.paymentMethodList + ")";
	}

	public StatementPaymentServiceSectionData(String sectionTitle, String description, List<StatementPaymentServiceDetailData> paymentMethodList) {
		this.sectionTitle = sectionTitle;
		this.description = description;
		this.paymentMethodList = paymentMethodList;
	}
}
