/*
 * Gson fills the three visibility flags from the JSON keys named in each @SerializedName. equals,
 * hashCode and toString all read those same three fields, so two instances with equal flag strings
 * are equal and hash alike. The fields are final and set only by the constructor, so an instance
 * does not change after it is built.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.additionalpanel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Visibility flags of the sections in the additional panel of the statement feature.
 * Each flag is kept as the string value received from the API and may be null.
 */
public final class StatementAdditionalPanelVisibilityData {

	/**
	 * The JSON key in the annotation decides which property fills this field. Renaming the field
	 * leaves parsing unchanged, but changing the string breaks the mapping.
	 */
	@SerializedName("pointVisibilityFlag")
	private final String pointVisibilityFlag;

	@SerializedName("accountVisibilityFlag")
	private final String accountVisibilityFlag;

	@SerializedName("utilizableLimitVisibilityFlag")
	private final String utilizableLimitVisibilityFlag;

	public final String getAccountVisibilityFlag() {
		return this.accountVisibilityFlag;
	}

	public final String getPointVisibilityFlag() {
		return this.pointVisibilityFlag;
	}

	public final String getUtilizableLimitVisibilityFlag() {
		return this.utilizableLimitVisibilityFlag;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StatementAdditionalPanelVisibilityData)) {
			return false;
		} else {
			StatementAdditionalPanelVisibilityData data = (StatementAdditionalPanelVisibilityData)other;
			// Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
			// first value, so a null flag matches only another null. Fields are checked in
			// declaration order, and the first mismatch returns false.
			if (!Intrinsics.areEqual(this.pointVisibilityFlag, data.pointVisibilityFlag)) {
				return false;
			} else if (!Intrinsics.areEqual(this.accountVisibilityFlag, data.accountVisibilityFlag)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.utilizableLimitVisibilityFlag, data.utilizableLimitVisibilityFlag);
			}
		}
	}

	@Override
	public int hashCode() {
		String value = this.pointVisibilityFlag;
		int lastHash = 0;
		// This is a base-31 combination with a null flag counted as 0. For flag hashes a, b and c
		// the result is (a*31 + b)*31 + c, that is 961a + 31b + c, so all-null flags give 0.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		value = this.accountVisibilityFlag;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.utilizableLimitVisibilityFlag;
		if (value != null) {
			lastHash = value.hashCode();
		}

		return result + lastHash;
	}

	@Override
	public String toString() {
		return "StatementAdditionalPanelVisibilityData(pointVisibilityFlag=" + this.pointVisibilityFlag + ", accountVisibilityFlag=" + this.accountVisibilityFlag + ", utilizableLimitVisibilityFlag=" + this.utilizableLimitVisibilityFlag + ")";
	}

	public StatementAdditionalPanelVisibilityData(String pointVisibilityFlag, String accountVisibilityFlag, String utilizableLimitVisibilityFlag) {
		this.pointVisibilityFlag = pointVisibilityFlag;
		this.accountVisibilityFlag = accountVisibilityFlag;
		this.utilizableLimitVisibilityFlag = utilizableLimitVisibilityFlag;
	}
}
