/*
 * Mutable holder for the monthly detail list: the statement rows, the selected index, the sort
 * name and two card-filter flags. Every field has a setter, and equals and hashCode read all five.
 * Their results therefore change whenever the object is modified, which matters if an instance is
 * kept in a set or used as a map key.
 */
package app.statement.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MonthlyDetailListModel {
    private String sortTypeName;
    /**
     * Raw list. getStatementDetailList returns it as List<StatementMonthlyState> without checking
     * element types, so only that type should be stored.
     */
    private List statementDetailList;
    /**
     * These initializers are overwritten, because every constructor assigns all five fields.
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

    public void setCardFilterEnable(boolean isCardFilterEnable) {
        this.isCardFilterEnable = isCardFilterEnable;
    }

    public void setFiltering(boolean isFiltering) {
        this.isFiltering = isFiltering;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSortTypeName(String sortTypeName) {
        this.sortTypeName = sortTypeName;
    }

    public void setStatementDetailList(List statementDetailList) {
        this.statementDetailList = statementDetailList;
    }

    /**
     * No argument is null-checked, so any of them may be null.
     */
    public MonthlyDetailListModel(List statementDetailList, Integer selectedIndex, String sortTypeName, boolean isCardFilterEnable, boolean isFiltering) {
        this.statementDetailList = statementDetailList;
        this.selectedIndex = selectedIndex;
        this.sortTypeName = sortTypeName;
        this.isCardFilterEnable = isCardFilterEnable;
        this.isFiltering = isFiltering;
    }

    /**
     * Each mask bit resets one argument to its default, in parameter order: bits 1, 2 and 4 set
     * the list, the index and the sort name to null, and bits 8 and 16 set the two flags to false.
     * Mask 31 leaves every field null or false.
     */
    public MonthlyDetailListModel(List statementDetailList, Integer selectedIndex, String sortTypeName, boolean isCardFilterEnable, boolean isFiltering, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : statementDetailList, (mask & 2) != 0 ? null : selectedIndex, (mask & 4) != 0 ? null : sortTypeName, (mask & 8) != 0 ? false : isCardFilterEnable, (mask & 16) != 0 ? false : isFiltering);
    }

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
        List statementDetailList = this.statementDetailList;
        int sortTypeNameHash = 0;
        // Folds the fields in declaration order with a multiplier of 31; a null adds 0 and true
        // adds 1.
        int hashCode = (statementDetailList == null ? 0 : statementDetailList.hashCode()) * 31;
        Integer selectedIndex = this.selectedIndex;
        int hashCode2 = (hashCode + (selectedIndex == null ? 0 : selectedIndex.hashCode())) * 31;
        String sortTypeName = this.sortTypeName;
        if (sortTypeName != null) {
            sortTypeNameHash = sortTypeName.hashCode();
        }
        int hashCode3 = (hashCode2 + sortTypeNameHash) * 31;
        int hashCode4 = (hashCode3 + (this.isCardFilterEnable ? 1 : 0)) * 31;
        return hashCode4 + (this.isFiltering ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MonthlyDetailListModel(statementDetailList=" + this.statementDetailList + ", selectedIndex=" + this.selectedIndex + ", sortTypeName=" + this.sortTypeName + ", isCardFilterEnable=" + this.isCardFilterEnable + ", isFiltering=" + this.isFiltering + ")";
    }
}
