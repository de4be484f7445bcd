/*
 * Describes one item category with server id, status, timestamp, sync key and an icon base name
 * from which icon resource names and a Bitmap are derived. Its EntryWriter setters store into
 * differently named fields: setNote into memo, setReceiptType into syncKey, setEntryType into
 * status, setTimestamp into updatedAt, and setSortIndex into serverId. Status and categoryKey
 * drive isDeleted, isPending, isDuplicateOf and isCategoryKeyInvalid.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;

public class AccountItem implements Cloneable, EntryWriter {
    private Integer serverId;
    private String title;
    private String memo;
    private String iconName;
    private String subtitle;
    private Long updatedAt;
    private String categoryKey;
    private String colorName;
    private String syncKey;
    private Integer status;
    private int sortIndex = 0;

    @Override
    public void setTimestamp(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Duplicate means the same category key, with null keys compared as empty strings, but a
     * different server id; this item's server id must be non-null.
     */
    public boolean isDuplicateOf(AccountItem item) {
        return this.getCategoryKey().equals(item.getCategoryKey()) && !this.getServerId().equals(item.getServerId());
    }

    /**
     * True only when a timestamp is set and status matches the value of EditAction.NONE.
     */
    public boolean isPending() {
        return updatedAt != null && status == AppConstants.EditAction.NONE.getValue();
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    @Override
    public void setNote(String note) {
        this.memo = note;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setReceiptType(String syncKey) {
        this.syncKey = syncKey;
    }

    /**
     * Stores the argument in serverId; the sortIndex field keeps its initial 0.
     */
    public void setSortIndex(Integer sortIndex) {
        this.serverId = sortIndex;
    }

    public AccountItem copy() {
        return (AccountItem) this.clone();
    }

    public String getCategoryKey() {
        // A null key reads as an empty string, so key comparisons never see null.
        if (this.categoryKey == null) {
            return "";
        }
        return this.categoryKey;
    }

    public String getColorName() {
        return this.colorName;
    }

    @Override
    public Object clone() {
        try {
            // super is Object.clone, a field-by-field copy; as the class is Cloneable, a
            // CloneNotSupportedException here would surface as InternalError.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isDeleted() {
        // status must be non-null; it is compared by equals against the value of
        // EditAction.DELETE.
        return this.getStatus().equals(AppConstants.EditAction.DELETE.getValue());
    }

    Bitmap loadIconBitmap(String iconName, Context context) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        Bitmap bitmap = null;
        // getIdentifier looks up the drawable by name inside this app's package and returns 0 when
        // no drawable has that name.
        bitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName));
        return bitmap;
    }

    public Bitmap getIconBitmap(Context context) {
        // Uses the _off name, so iconName food loads the drawable food_off.
        return loadIconBitmap(this.getDefaultIconName(), context);
    }

    public String getIconName() {
        return this.iconName;
    }

    public String getOffIconName() {
        // Each suffixed name is iconName plus a fixed suffix; a null iconName yields text such as
        // null_off.
        return this.iconName + "_off";
    }

    public String getOnIconName() {
        return this.iconName + "_on";
    }

    public String getOffFormIconName() {
        return this.iconName + "_off_form";
    }

    public String getSubIconName() {
        return this.iconName + "_sub";
    }

    public String getDefaultIconName() {
        return this.iconName + "_off";
    }

    public String getNoSyncIconName() {
        return this.iconName + "_nosync";
    }

    public String getListIconName() {
        return this.iconName + "_sub";
    }

    public String getDisplayIconName() {
        return this.iconName + "_off";
    }

    public Integer getServerId() {
        return serverId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getSortIndex() {
        // sortIndex is assigned only by its initializer, so this returns 0.
        return this.sortIndex;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getMemo() {
        return memo;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public void setEntryType(Integer entryType) {
        this.status = entryType;
    }

    public boolean isCategoryKeyInvalid() {
        // Valid keys are 1 to 10 characters: an empty or null key gives true, abc gives false, an
        // 11-character key gives true.
        return (this.getCategoryKey().length() > 10 ? true : this.getCategoryKey().length() > 0 ? false : true);
    }
}
