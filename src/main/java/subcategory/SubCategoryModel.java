package subcategory;

import model.BaseModel;

/**
 * サブカテゴリ（タグ）マスタ m_sub_category の1行. An id of 0 or less means the row is not in the
 * master yet, so the sync adds it and sets the new id.
 */
public class SubCategoryModel extends BaseModel {
    private int id = 0;
    private int syncId = 0;
    private String name;

    public SubCategoryModel copy() {
        try {
            return (SubCategoryModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public int getId() {
        return id;
    }

    public int getSyncId() {
        return syncId;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
