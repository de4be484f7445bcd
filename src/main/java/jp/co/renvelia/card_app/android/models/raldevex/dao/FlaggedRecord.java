/*
 * Holds a record with an enable flag, priority, color, category id, sort order and an attached
 * AccountItem, and takes sync data through EntryWriter. Those setters write into differently named
 * fields: setSortIndex into serverId, setEntryType into status, setTimestamp into updatedAt,
 * setNote into memo and setReceiptType into syncKey. sortOrder is separate and changes only
 * through setSortOrder. enabled starts false and can be set directly or flipped with
 * toggleEnabled.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class FlaggedRecord implements EntryWriter {
    private Integer serverId;
    private String name;
    private Long updatedAt;
    private String memo;
    private String syncKey;
    private Integer sortOrder;
    private Integer status;
    private String colorName;
    private Integer priority;
    private boolean enabled;
    private AccountItem item;
    private Integer categoryId;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getColorName() {
        return colorName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Writes serverId, not sortOrder; getServerId returns this value.
     */
    @Override
    public void setSortIndex(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public void setEntryType(Integer entryType) {
        this.status = entryType;
    }

    public Integer getServerId() {
        return serverId;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.updatedAt = timestamp;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public void setNote(String note) {
        this.memo = note;
    }

    public AccountItem getItem() {
        return item;
    }

    @Override
    public void setReceiptType(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItem(AccountItem item) {
        this.item = item;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Flips enabled and returns the new value: from false the first call returns true and a second
     * call returns false.
     */
    public boolean toggleEnabled() {
        this.enabled = (this.enabled != true);
        return this.enabled;
    }
}
