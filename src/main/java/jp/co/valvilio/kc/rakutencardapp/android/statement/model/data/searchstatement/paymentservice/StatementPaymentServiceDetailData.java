/*
 * Holds one payment method entry as six strings filled by Gson: a method label, an icon address,
 * an action key, a target address, and two flags kept as raw strings. It is the element type of
 * the lists in StatementPaymentServiceIndividualData and StatementPaymentServiceSectionData, so
 * its equals and hashCode decide how those lists compare and hash. All fields are final and set
 * only by the constructor.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementPaymentServiceDetailData {

	/**
	 * Key names for the last four fields match those in StatementPaymentServiceData, but this
	 * class reads paymentMethod and iconUrl where that one reads serviceName and imageUrl.
	 */
	@SerializedName("paymentMethod")
	private final String paymentMethod;

	@SerializedName("iconUrl")
	private final String iconUrl;

	@SerializedName("actionKey")
	private final String actionKey;

	@SerializedName("targetUrl")
	private final String targetUrl;

	@SerializedName("openInternalBrowserFlag")
	private final String openInternalBrowserFlag;

	@SerializedName("ssoLoginFlag")
	private final String ssoLoginFlag;

	public final String getActionKey() {
		return this.actionKey;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	public final String getOpenInternalBrowserFlag() {
		return this.openInternalBrowserFlag;
	}

	public final String getPaymentMethod() {
		return this.paymentMethod;
	}

	public final String getSsoLoginFlag() {
		return this.ssoLoginFlag;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StatementPaymentServiceDetailData)) {
			return false;
		} else {
			StatementPaymentServiceDetailData data = (StatementPaymentServiceDetailData)other;
			// Field order here matches hashCode and toString, and the first unequal field ends the
			// check. Nulls compare equal only to nulls.
			if (!Intrinsics.areEqual(this.paymentMethod, data.paymentMethod)) {
				return false;
			} else if (!Intrinsics.areEqual(this.iconUrl, data.iconUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(this.actionKey, data.actionKey)) {
				return false;
			} else if (!Intrinsics.areEqual(this.targetUrl, data.targetUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(this.openInternalBrowserFlag, data.openInternalBrowserFlag)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.ssoLoginFlag, data.ssoLoginFlag);
			}
		}
	}

	public final String getTargetUrl() {
		return this.targetUrl;
	}

	@Override
	public int hashCode() {
		String value = this.paymentMethod;
		int lastHash = 0;
		// This is a base-31 fold over the six fields in declaration order, with null as 0. For
		// hashes h1 to h6 the result is ((((h1*31 + h2)*31 + h3)*31 + h4)*31 + h5)*31 + h6,
		// wrapping on int overflow.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		value = this.iconUrl;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.actionKey;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.targetUrl;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.openInternalBrowserFlag;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.ssoLoginFlag;
		if (value != null) {
			lastHash = value.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementPaymentServiceDetailData(paymentMethod=" + this.paymentMethod + ", iconUrl=" + this.iconUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
	}

	public StatementPaymentServiceDetailData(String paymentMethod, String iconUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
		this.paymentMethod = paymentMethod;
		this.iconUrl = iconUrl;
		this.actionKey = actionKey;
		this.targetUrl = targetUrl;
		this.openInternalBrowserFlag = openInternalBrowserFlag;
		this.ssoLoginFlag = ssoLoginFlag;
	}
}
