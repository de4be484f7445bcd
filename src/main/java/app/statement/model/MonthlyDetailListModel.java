package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Mutable holder for the monthly detail list. Every field is nullable or false by default.
 */
public final class MonthlyDetailListModel {
    private String sortTypeName;
    private List statementDetailList;
    /**
     * The constructor always overwrites these initial values.
     */
    private Integer selectedIndex = null;
    private boolean isCardFilterEnable = false;
    private boolean isFiltering = false;

    public List<StatementMonthlyState> getStatementDetailList() {
        return this.statementDetailList;
    }

    public Integer getSelectedIndex() {
        return this.selectedIndex;
    }

    public String getSortTypeName() {
        return this.sortTypeName;
    }

    public boolean isCardFilterEnabled() {
        return this.isCardFilterEnable;
    }

    public boolean isFilteringNow() {
        return this.isFiltering;
    }

    public void setCardFilterEnable(boolean z) {
        this.isCardFilterEnable = z;
    }

    public void setFiltering(boolean z) {
        this.isFiltering = z;
    }

    public void setSelectedIndex(Integer num) {
        this.selectedIndex = num;
    }

    public void setSortTypeName(String sortTypeName) {
        this.sortTypeName = sortTypeName;
    }

    public void setStatementDetailList(List statementDetailList) {
        this.statementDetailList = statementDetailList;
    }

    /**
     * Stores the list reference without copying it, so later changes to that list show through
     * here.
     */
    public MonthlyDetailListModel(List list, Integer num, String str, boolean z, boolean z2) {
        this.statementDetailList = list;
        this.selectedIndex = num;
        this.sortTypeName = str;
        this.isCardFilterEnable = z;
        this.isFiltering = z2;
    }

    /**
     * Default-argument constructor. Mask bits 1, 2, 4, 8 and 16 reset list, index, sort name,
     * filter flag and filtering flag to null or false. For example, mask 31 gives an empty model.
     */
    public MonthlyDetailListModel(List list, Integer num, String str, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : str, (i & 8) != 0 ? false : z, (i & 16) != 0 ? false : z2);
    }

    /**
     * Every field is mutable yet takes part in equals and hashCode. Do not change an instance
     * while it is a key in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyDetailListModel)) {
            return false;
        }
        MonthlyDetailListModel monthlyDetailListModel = (MonthlyDetailListModel) obj;
        if (!Intrinsics.areEqual(this.statementDetailList, monthlyDetailListModel.statementDetailList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIndex, monthlyDetailListModel.selectedIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortTypeName, monthlyDetailListModel.sortTypeName)) {
            return false;
        }
        if (this.isCardFilterEnable != monthlyDetailListModel.isCardFilterEnable) {
            return false;
        }
        return this.isFiltering == monthlyDetailListModel.isFiltering;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 and booleans as 1 or 0. They combine with factor 31 in the same
        // order as equals.
        List list = this.statementDetailList;
        int i = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Integer num = this.selectedIndex;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.sortTypeName;
        if (str != null) {
            i = str.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.isCardFilterEnable;
        int i6 = (i2 + (z ? 1 : 0)) * 31;
        boolean z2 = this.isFiltering;
        return i6 + (z2 ? 1 : 0);
    }

    @Override
    public String toString() {
        List list = this.statementDetailList;
        Integer num = this.selectedIndex;
        String str = this.sortTypeName;
        boolean z = this.isCardFilterEnable;
        return "MonthlyDetailListModel(statementDetailList=" + list + ", selectedIndex=" + num + ", sortTypeName=" + str + ", isCardFilterEnable=" + z + ", isFiltering=" + this.isFiltering + ")";
    }
}
