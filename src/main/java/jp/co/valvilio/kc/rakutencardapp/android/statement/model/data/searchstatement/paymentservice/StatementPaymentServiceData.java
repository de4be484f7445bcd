/*
 * Holds one payment service entry as six strings filled by Gson: a display name, an image address,
 * an action key, a target address, and two flags that stay unparsed strings. All six fields are
 * final and set once by the constructor. equals, hashCode and toString each walk the fields in the
 * same declaration order, so a field added later has to be added to all three and to the
 * constructor to keep them consistent.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementPaymentServiceData {

	@SerializedName("serviceName")
	private final String serviceName;

	@SerializedName("imageUrl")
	private final String imageUrl;

	@SerializedName("actionKey")
	private final String actionKey;

	@SerializedName("targetUrl")
	private final String targetUrl;

	/**
	 * The value is kept exactly as received. Nothing here turns it into a boolean, so callers
	 * decide how to read its text.
	 */
	@SerializedName("openInternalBrowserFlag")
	private final String openInternalBrowserFlag;

	@SerializedName("ssoLoginFlag")
	private final String ssoLoginFlag;

	public final String getActionKey() {
		return this.actionKey;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final String getOpenInternalBrowserFlag() {
		return this.openInternalBrowserFlag;
	}

	public final String getServiceName() {
		return this.serviceName;
	}

	public final String getSsoLoginFlag() {
		return this.ssoLoginFlag;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StatementPaymentServiceData)) {
			return false;
		} else {
			StatementPaymentServiceData data = (StatementPaymentServiceData)other;
			// Each field is compared null-safely with Intrinsics.areEqual, stopping at the first
			// difference. The instanceof test rejects null and other types before the cast.
			if (!Intrinsics.areEqual(this.serviceName, data.serviceName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.imageUrl, data.imageUrl)) {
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
		String value = this.serviceName;
		int lastHash = 0;
		// This is a six-term base-31 polynomial with null counted as 0. The first field's hash
		// ends up multiplied by 31^5 and the last by 1, and int overflow simply wraps. For
		// example, if only ssoLoginFlag is set, the result is that string's hash; if every field
		// is null, it is 0.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		value = this.imageUrl;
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
		return "StatementPaymentServiceData(serviceName=" + this.serviceName + ", imageUrl=" + this.imageUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
	}

	/**
	 * No argument is checked, so any field may be null, and equals and hashCode handle that case.
	 */
	public StatementPaymentServiceData(String serviceName, String imageUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
		this.serviceName = serviceName;
		this.imageUrl = imageUrl;
		this.actionKey = actionKey;
		this.targetUrl = targetUrl;
		this.openInternalBrowserFlag = openInternalBrowserFlag;
		this.ssoLoginFlag = ssoLoginFlag;
	}
}
