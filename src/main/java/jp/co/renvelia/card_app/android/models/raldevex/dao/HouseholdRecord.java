/*
 * Holds a household record with name, remark, memo, sort order, status, sync data and a list of
 * DetailRecord lines. EntryWriter setters write into differently named fields: setSortIndex into
 * serverId, setEntryType into status, setTimestamp into updatedAt, setNote into memo and
 * setReceiptType into syncKey; remark is a separate field set only through setRemark.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import java.util.ArrayList;
import java.util.List;

public class HouseholdRecord implements EntryWriter {
    private Integer serverId;
    private String name;
    private String remark;
    private Long updatedAt;
    private String memo;
    private String syncKey;
    private Integer sortOrder;
    private Integer status;
    private List<DetailRecord> details;

    @Override
    public void setSortIndex(Integer serverId) {
        this.serverId = serverId;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public List<DetailRecord> getDetails() {
        // Creates and keeps an empty list on first read, so this never returns null, even after
        // setDetails(null); the returned list is the stored one, so callers adding lines change
        // the record.
        if(details == null){
            details = new ArrayList<DetailRecord>();
        }
        return details;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public void setEntryType(Integer entryType) {
        this.status = entryType;
    }

    public Integer getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setTimestamp(Long updatedAt) {
        this.updatedAt = updatedAt;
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

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDetails(List<DetailRecord> details) {
        this.details = details;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }


}
