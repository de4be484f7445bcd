package dto;

/**
 * サブカテゴリ明細 t_sub_category の1行: the detail it belongs to and its master id as text.
 */
public class SubCategoryRecord {
    private int id;
    private int syncId;
    private int specificId;
    private String tagMasterId;

    public int getId() {
        return id;
    }

    public int getSyncId() {
        return syncId;
    }

    public int getSpecificId() {
        return specificId;
    }

    public String getTagMasterId() {
        return tagMasterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public void setSpecificId(int specificId) {
        this.specificId = specificId;
    }

    public void setTagMasterId(String tagMasterId) {
        this.tagMasterId = tagMasterId;
    }
}
