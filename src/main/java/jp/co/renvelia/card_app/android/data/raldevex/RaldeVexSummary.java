/*
 * One month's budget summary: an account that supplies the allowance and month text, a list of
 * entries, and three id-keyed maps of checked and hidden state. Totals, the over-budget test and
 * bar scaling all derive from getAllowance and getTotal. Only entries of the model's group class
 * take part in totals, checks and restores. checkAll records checked ids in the maps, and
 * restoreCheckedState and restoreHiddenState reapply saved state to whatever list is current, so
 * state recorded before setItems swaps in a new list can be carried over to it. The methods at the
 * end delegate to the earlier ones.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;

public class RaldeVexSummary {

    private AccountMonthSummary account;
    /**
     * Entries of any RaldeVexEntry type. Only instances of the model's group class are counted,
     * checked or restored.
     */
    private List<RaldeVexEntry> items;

    /**
     * Keyed by entry id: groupChecked holds group check marks, itemChecked holds detail check
     * marks, and receiptChecked holds the hidden flags read by restoreHiddenState. A missing id
     * reads as false.
     */
    private SparseBooleanArray groupChecked;
    private SparseBooleanArray itemChecked;
    private SparseBooleanArray receiptChecked;

    public RaldeVexSummary() {
        account = new AccountMonthSummary();
        items = new ArrayList<>();
        groupChecked = new SparseBooleanArray();
        itemChecked = new SparseBooleanArray();
        receiptChecked = new SparseBooleanArray();
    }

    /**
     * Replaces the list by reference. The maps are kept, so restoreCheckedState can reapply
     * recorded checks to the new entries.
     */
    public void setItems(List<RaldeVexEntry> item) {
        items = item;
    }

    public void setAccount(AccountMonthSummary account) {
        this.account = account;
    }

    /**
     * True if any entry is checked, or any detail of a group entry is checked. Groups
     * with null details are skipped here.
     */
    private boolean containsChecked() {
        for (RaldeVexEntry item : items) {
            if(item.isChecked()) return true;

            if(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                // 明細に選択されてるものがあるか調べる
                jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                if(group.getSubItems() == null) continue;

                for (AccountEntry i : group.getSubItems()) {
                    if(i.isChecked()) return true;
                }
            }
        }

        return false;
    }


    /* ***********************************************************************************
     * getter
     * **********************************************************************************/

    public List<RaldeVexEntry> getItems() {
        return items;
    }

    /**
     * Returns 0 when allowance or total is not positive. Returns the amount unchanged when the
     * total reaches the allowance. Otherwise returns amount * total / allowance, rounded half up:
     * amount 100, total 250, allowance 1000 gives 25, so a budget bar never passes its maximum.
     */
    public int scaleAmount(int amount) {
        // The allowance text must parse as an integer here, otherwise Integer.valueOf throws
        // NumberFormatException.
        int allowance = Integer.valueOf(getAllowance());
        int total = Integer.valueOf(getTotal());
        if(allowance <= 0 || total <= 0) {
            return 0;
        } else if(allowance <= total) {
            return amount;
        }

        return (int)(((double)amount * total / allowance) + 0.5);
    }

    /**
     * The account's currency text serves as the allowance. A null account or a blank value falls
     * back to StringUtils.DEFAULT_VALUE.
     */
    public String getAllowance() {
        return (account != null ? (StringUtils.isBlank(account.getCurrency()) ? StringUtils.DEFAULT_VALUE : account.getCurrency()) : StringUtils.DEFAULT_VALUE);
    }

    public String getFormattedAllowance() {
        return StringUtils.formatAmount(getAllowance());
    }

    /**
     * Receipt groups add the sum of their details' amounts, and other groups add their own amount.
     * Null amounts count as 0 and non-group entries are skipped. A receipt group with details 300
     * and null plus a plain group of 500 gives "800". A receipt group's detail list must be
     * non-null here.
     */
    public String getTotal() {
        int total = 0;
        for(RaldeVexEntry item : items) {
            if(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry == false) continue;

            jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
            if (group.isReceipt()) {
                for (AccountEntry i : group.getSubItems()) {
                    total += (i.getAmount() != null ? i.getAmount() : 0);
                }
            } else {
                total += (group.getAmount() != null ? group.getAmount() : 0);
            }
        }

        return String.valueOf(total);
    }

    public String getFormattedTotal() {
        return StringUtils.formatAmount(getTotal());
    }

    public String getMonthText() {
        return account != null ? account.formatMonth() : "";
    }

    public boolean hasChecked() {
        return containsChecked();
    }

    /**
     * True when the total exceeds the allowance; scaleAmount then returns the amount unchanged.
     */
    public boolean isOverAllowance() {
        int allowance = Integer.valueOf(getAllowance());
        int total = Integer.valueOf(getTotal());
        return allowance > 0 && total > 0 && allowance < total;
    }

    /**
     * Every group and every one of its details must be checked. Non-group entries are ignored, so
     * an empty list or one without groups returns true. Detail lists must be non-null here, unlike
     * in containsChecked.
     */
    public boolean isAllChecked() {
        for(RaldeVexEntry item : items) {
            if(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                if (!group.isChecked()) return false;

                for (AccountEntry accountItem : group.getSubItems()) {
                    if (!accountItem.isChecked()) return false;
                }
            }

        }
        return true;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(items);
    }

    /* ***********************************************************************************
     * public
     * **********************************************************************************/
    public void restoreHiddenState() {
        // Only groups whose point count equals the receipt input method's int value are touched.
        // Their hidden flag is read from receiptChecked by item id and is false when absent.
        for(RaldeVexEntry item : items) {
            if(!(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry)) continue;
            jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
            if(group.getPointCount().equals(AppConstants.InputMethod.RECEIPT.getIntValue())) {
                group.setHidden(receiptChecked.get(group.getItemId(), false));
            }

        }
    }

    /**
     * Each group's details take their check from itemChecked and the group takes its check from
     * groupChecked, both looked up by item id. Entries never recorded therefore end up unchecked.
     * The group lookup runs for every entry but is applied only to groups.
     */
    public void restoreCheckedState() {
        for(RaldeVexEntry item : items) {
            boolean groupDesplay = groupChecked.get(item.getItemId(), false);
            if(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                for (AccountEntry i : group.getSubItems()) {
                    i.setChecked(itemChecked.get(i.getItemId(), false));
                }
                group.setChecked(groupDesplay);
            }
        }
    }

    /**
     * Group ids are recorded in groupChecked and detail ids in itemChecked.
     */
    public void checkAll() {
        // Marks each group and its details checked and records every id as true.
        // restoreCheckedState can then reproduce the all-checked state on a later list.
        for(RaldeVexEntry item : items) {
            if(item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry  group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                group.setChecked(true);
                groupChecked.put(group.getItemId(), true);

                for (AccountEntry i : group.getSubItems()) {
                    i.setChecked(true);
                    itemChecked.put(i.getItemId(), true);
                }
            }
        }
    }

    /**
     * Sorts the list in place with the cloud manager's comparator, so a list handed in through
     * setItems is reordered for its caller too.
     */
    public void sort(AppConstants.HhaSortType sort) {
        Collections.sort(items, new RaldeVexCloudManager.SortComparator(sort));
    }

    /**
     * Parsed with parseIntOrZero and true only when the parsed value is above 0.
     */
    public boolean hasAllowance() {
        int allowance = StringUtils.parseIntOrZero(getAllowance());
        return allowance > 0;
    }

    // 一覧画面の名前
    /** 月の表示名 */
    public String getAccountName() {
        // The list-screen methods from here on only delegate and add no behavior, so changes
        // belong in the methods they call.
        return getMonthText();
    }

    /** 予算額(表示形式) */
    public String getFormattedAmount() {
        return getFormattedAllowance();
    }

    public boolean hasAmount() {
        return hasAllowance();
    }

    /** 予算内に収まっている */
    public boolean isUnderBudget() {
        return !isOverAllowance();
    }

    public int scaleValue(int amount) {
        return scaleAmount(amount);
    }

    public void sortItems(AppConstants.HhaSortType sort) {
        sort(sort);
    }

    public void restoreItemChecks() {
        restoreCheckedState();
    }

    public void restoreReceiptChecks() {
        restoreHiddenState();
    }
}
