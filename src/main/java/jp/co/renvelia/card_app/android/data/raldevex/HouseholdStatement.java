/*
 * Groups household entries with a total, a flat list of entries and a list of entry groups.
 * isComplete reports whether there is at least one entry and no group is empty. log writes the
 * total and then each entry through HouseholdEntry.log.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

public class HouseholdStatement {
    double total;
    List<HouseholdEntry> entries;
    List<List<HouseholdEntry>> groups;

    public HouseholdStatement() {
        total = 0;
        entries = new ArrayList<>();
        groups = new ArrayList<>();
        // Two empty groups are created up front, so a new statement is never complete until both
        // have entries. setGroups can replace this with any number of groups.
        groups.add(new ArrayList<>());  // Position0
        groups.add(new ArrayList<>());  // Position1
    }

    public void log(String logTag, String prefix) {
        LogFacade.debugTagged(logTag, prefix + "[standardData] " + total + " -----------------");
        for(HouseholdEntry he : entries) {
            he.log(logTag, prefix);
        }
    }

    public List<List<HouseholdEntry>> getGroups() {
        return groups;
    }

    public double getTotal() {
        return total;
    }

    public List<HouseholdEntry> getEntries() {
        return entries;
    }

    /**
     * This is true only when the entry list has at least one item and every group has at least one
     * item. A new statement returns false because all three lists start empty.
     */
    public boolean isComplete() {
        return hasEntries() && allGroupsNonEmpty();
    }

    public boolean allGroupsNonEmpty() {
        // If groups holds no lists at all, the loop never runs and the method returns true.
        for (List<HouseholdEntry> group: groups) {
            if (group.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasEntries() {
        return !entries.isEmpty();
    }

    public void setGroups(List<List<HouseholdEntry>> groups) {
        this.groups = groups;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setEntries(List<HouseholdEntry> entries) {
        this.entries = entries;
    }

}
