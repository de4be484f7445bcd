/*
 * Holds one editable account entry and adapts it to the RaldeVexEntry interface, where several
 * members map onto differently named fields: getAmount and setAmount use typeCode, getItemId
 * returns serverId, getCategoryName reads sortOrder, and getTypeId and setTypeId use itemId.
 * setType keeps item and itemId together, setChecked passes selection changes to a linked summary
 * entry, and validateMemo checks memo text and may copy it into name.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import model.BaseModel;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class AccountEntry extends BaseModel implements jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry, Cloneable {
    private Integer serverId;
    private Integer groupId;
    private Integer budgetId;
    private Integer itemId;
    private Integer typeCode;
    private Integer sortOrder;
    private String name;
    private AccountItem item;
    private String memo;
    private String note;

    private RaldeVexEntry summary = null;
    private boolean selected = false;

    @Override
    public String getTypeName() {
        return StringUtils.toStringOrEmpty(typeCode);
    }

    @Override
    public void setType(AccountItem item) {
        // Note: updates item and itemId in sync
        this.item = item;
        // A null item clears item but leaves itemId at its old value.
        if (item != null) {
            // itemId comes from the item's updatedAt timestamp, narrowed by intValue to its low 32
            // bits, so 4294967297L becomes 1; a null updatedAt throws NullPointerException.
            itemId = item.getUpdatedAt().intValue();
        }
    }

    @Override
    public AccountItem getType() {
        return item;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public AccountEntry clone() {
        // Any exception, not only CloneNotSupportedException, yields a new AccountEntry with
        // default field values instead of a copy.
        try {
            return (AccountEntry) super.clone();
        } catch (Exception e) {
            return new AccountEntry();
        }
    }

    /**
     * Compares amount (typeCode), name and the attached item's server id; entry and this entry's
     * amount and name must be non-null, or NullPointerException is thrown.
     */
    boolean isEquivalentTo(AccountEntry entry) {
        if (!this.getAmount().equals(entry.getAmount())) {
            return false;
        }
        if (!this.getName().equals(entry.getName())) {
            return false;
        }
        if ((this.getType() != null && entry.getType() == null) || (this.getType() == null && entry.getType() != null)) {
            return false;
        }
        // Reached with both items null, which counts as equivalent, or both non-null, which is
        // equivalent only when both server ids are non-null and equal: ids 5 and 5 give true, null
        // and null give false.
        return (this.getType() == null || entry.getType() == null
                || (this.getType().getServerId() != null && entry.getType().getServerId() != null && this
                        .getType().getServerId().equals(entry.getType().getServerId())));
    }

    public Integer getTypeId() {
        return itemId;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Integer getBudgetId() {
        return budgetId;
    }

    public RaldeVexEntry getSummary() {
        return summary;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getNote() {
        return note;
    }

    public void setTypeId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * memo must be non-null. Each matching check calls setResultCode on the same result, in order:
     * platform line separator, length over 60, unsafe characters, then a checkChars failure; a
     * 61-character memo containing a line separator triggers the first two calls.
     */
    public ServiceErrorResult validateMemo(String memo) {
        ServiceErrorResult result = new ServiceErrorResult();
        result.resetError();
        if (memo.contains(System.getProperty("line.separator"))) {
            result.setResultCode(ResultCode.ESH06);
        }
        if (memo.length() > 60) {
            result.setResultCode(ResultCode.EHI06);
        }
        if (StringUtils.containsUnsafeChars(memo)) {
            result.setResultCode(ResultCode.EHI11);
            // checkChars runs only when containsUnsafeChars is true; if it throws, ESH10 is set
            // after EHI11.
            try {
                StringUtils.checkChars(memo);
            } catch (Exception ignore) {
                result.setResultCode(ResultCode.ESH10);
            }
        }
        // name is replaced with memo only when isAuthFamilyError reports true for the final
        // result; the memo field itself is not written here.
        if (result.isAuthFamilyError()) {
            this.name = memo;
        }
        return result;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setBudgetId(Integer budgetId) {
        this.budgetId = budgetId;
    }

    public void setSummary(RaldeVexEntry summary) {
        this.summary = summary;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isChecked() {
        return selected;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getItemId() {
        return serverId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setChecked(boolean flag) {
        // The flag is stored before the summary is told, so refreshChecked runs after this entry
        // has changed; without a summary only the flag changes.
        selected = flag;
        if (this.getSummary() != null) {
            this.getSummary().refreshChecked();
        }
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public String getCategoryName() {
        // Returns sortOrder as decimal text, e.g. 3 gives "3", or an empty string when sortOrder
        // is null.
        return (sortOrder != null) ? sortOrder.toString() : "";
    }

    @Override
    public void setAmount(Integer typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public Integer getAmount() {
        return typeCode;
    }

    public void setServerId(Integer id) {
        this.serverId = id;
    }
}
