/*
 * Holds one synced record's server id, name, icon key, color, memo, status, timestamp and sync
 * key. Its EntryWriter setters write into differently named fields: setSortIndex into serverId,
 * setEntryType into status, setTimestamp into updatedAt, setNote into memo and setReceiptType into
 * syncKey, so getServerId, getStatus, getUpdatedAt, getMemo and getSyncKey read back what those
 * setters stored.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class CloudRecord implements EntryWriter {
    private Integer serverId;
    private String name;
    private String iconKey;
    private Long updatedAt;
    private String memo;
    private Integer status;
    private String colorName;
    private String syncKey;

    public String getIconKey() {
        return iconKey;
    }

    public String getColorName() {
        return colorName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getServerId() {
        return serverId;
    }

    /**
     * The parameter becomes what getServerId returns; this class has no separate sort field.
     */
    @Override
    public void setSortIndex(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public void setEntryType(Integer entryType) {
        this.status = entryType;
    }

    public String getName() {
        return name;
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

    @Override
    public void setReceiptType(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
