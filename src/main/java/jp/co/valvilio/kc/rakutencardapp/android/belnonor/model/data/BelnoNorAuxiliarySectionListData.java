/*
 * Pairs a section title with an ordered list of link entries, both read by Gson from the
 * sectionTitle and auxiliaryLinkList keys. Equality and hashing depend on the title and on the
 * list's elements in order, and those elements in turn use the link class's own equals and
 * hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BelnoNorAuxiliarySectionListData {
    @SerializedName("auxiliaryLinkList")
    private final List<BelnoNorAuxiliaryLinkListData> auxiliaryLinkList;
    @SerializedName("sectionTitle")
    private final String sectionTitle;

    public BelnoNorAuxiliarySectionListData(String sectionTitle, List<BelnoNorAuxiliaryLinkListData> auxiliaryLinkList) {
        this.sectionTitle = sectionTitle;
        this.auxiliaryLinkList = auxiliaryLinkList;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public final List<BelnoNorAuxiliaryLinkListData> getAuxiliaryLinkList() {
        return this.auxiliaryLinkList;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorAuxiliarySectionListData)) {
            return false;
        }
        BelnoNorAuxiliarySectionListData belnoNorAuxiliarySectionListData = (BelnoNorAuxiliarySectionListData) other;
        if (!Intrinsics.areEqual(this.sectionTitle, belnoNorAuxiliarySectionListData.sectionTitle)) {
            return false;
        }
        // List equality is element by element and in order, using
        // BelnoNorAuxiliaryLinkListData.equals.
        if (!Intrinsics.areEqual(this.auxiliaryLinkList, belnoNorAuxiliarySectionListData.auxiliaryLinkList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String sectionTitle = this.sectionTitle;
        int auxiliaryLinkListHash = 0;
        int hashCode = (sectionTitle == null ? 0 : sectionTitle.hashCode()) * 31;
        List<BelnoNorAuxiliaryLinkListData> auxiliaryLinkList = this.auxiliaryLinkList;
        // A null list hashes as 0 but an empty list hashes as 1 under the List hashCode contract.
        // So with a null title, a null list gives 0 and an empty list gives 1, and equals also
        // tells the two apart.
        if (auxiliaryLinkList != null) {
            auxiliaryLinkListHash = auxiliaryLinkList.hashCode();
        }
        return hashCode + auxiliaryLinkListHash;
    }

    public String toString() {
        return "BelnoNorAuxiliarySectionListData(sectionTitle=" + this.sectionTitle + ", auxiliaryLinkList=" + this.auxiliaryLinkList + ")";
    }
}
