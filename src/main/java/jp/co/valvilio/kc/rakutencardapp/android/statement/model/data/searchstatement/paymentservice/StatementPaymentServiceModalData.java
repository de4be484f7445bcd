/*
 * Describes a modal as a title plus a list of sections, each section holding its own list of
 * payment method entries, so one instance is the root of a three-level tree filled by Gson. equals
 * and hashCode reach every level through List.equals and List.hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatementPaymentServiceModalData {

	@SerializedName("title")
	private final String title;

	@SerializedName("serviceList")
	private final List<StatementPaymentServiceSectionData> serviceList;

	/**
	 * The raw List return type means callers get elements typed as Object and must cast them to
	 * StatementPaymentServiceSectionData.
	 */
	public final List getServiceList() {
		return this.serviceList;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StatementPaymentServiceModalData)) {
			return false;
		} else {
			StatementPaymentServiceModalData data = (StatementPaymentServiceModalData)other;
			if (!Intrinsics.areEqual(this.title, data.title)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.serviceList, data.serviceList);
			}
		}
	}

	@Override
	public int hashCode() {
		String value = this.title;
		int lastHash = 0;
		// For title hash t and list hash l the result is 31t + l, with null counted as 0. The list
		// hash already folds in every section and, through them, every entry.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		List<StatementPaymentServiceSectionData> serviceList = this.serviceList;
		if (serviceList != null) {
			lastHash = serviceList.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementPaymentServiceModalData(title=" + this.title + ", serviceList=" + this.serviceList + ")";
	}

	public StatementPaymentServiceModalData(String title, List<StatementPaymentServiceSectionData> serviceList) {
		this.title = title;
		this.serviceList = serviceList;
	}
}
