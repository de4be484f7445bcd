/*
 * Models one entry of the header quick-access bar: a QuickAccessType, three icon URL strings
 * (thumbnail, selected, unselected), a mutable selection flag and an optional string resource id
 * for its caption. The nested companion is the factory: createForType maps each type to its fixed
 * icon URLs and caption resource. The mask-taking overloads on the class and on the companion fill
 * in default arguments and then delegate. Only the selection flag can change after construction,
 * and it takes part in equals and hashCode.
 */
package app.quickaccess;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * QuickAccess設置
 */
public final class HeaderQuickAccessItem {

    /**
     * Must be non-null when the item is hashed, because hashCode calls type.hashCode() directly;
     * every other field tolerates null.
     */
    private final QuickAccessType type;
    /**
     * Any of the three icon URLs may be null: the ADD entry has none, and MESSAGE has only a
     * selected icon.
     */
    private final String thumbnailIcon;
    private final String selectedIcon;
    private final String unselectedIcon;
    /**
     * The only mutable field; equals and hashCode both read it, so toggling it on an item already
     * held in a HashSet or used as a HashMap key makes later lookups miss.
     */
    private boolean selected;
    /**
     * An Android string resource id (an R.string value), or null when the entry has no caption, as
     * for ADD.
     */
    private final Integer descriptionSid;

    public HeaderQuickAccessItem(QuickAccessType type, String thumbnailIcon, String selectedIcon, String unselectedIcon, boolean selected, Integer descriptionSid) {
        this.type = type;
        this.thumbnailIcon = thumbnailIcon;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.selected = selected;
        this.descriptionSid = descriptionSid;
    }

    /**
     * 依 mask 的位元將未指定的參數換成預設值
     */
    public HeaderQuickAccessItem(QuickAccessType type, String thumbnailIcon, String selectedIcon, String unselectedIcon, boolean selected, Integer descriptionSid, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls thumbnailIcon, 4 nulls selectedIcon, 8 nulls unselectedIcon, 0x10 forces
        // selected to false and 0x20 nulls descriptionSid; bit 1 is never tested, so type is
        // always kept. For example, mask 0x3E (2|4|8|0x10|0x20) keeps only the type, which gives
        // the same shape as the ADD item.
        this(type, (mask & 2) != 0 ? null : thumbnailIcon, (mask & 4) != 0 ? null : selectedIcon, (mask & 8) != 0 ? null : unselectedIcon,
                (mask & 0x10) != 0 ? false : selected, (mask & 0x20) == 0 ? descriptionSid : null);
    }

    /**
     * type
     *
     * @return QuickAccessType
     * <p>
     */
    public QuickAccessType getType() {
        return type;
    }

    /**
     * 該type對應圖片
     *
     * @return String
     * <p>
     */
    public String getThumbnailIcon() {
        return thumbnailIcon;
    }

    /**
     * 選擇狀態的圖片
     *
     * @return String
     * <p>
     */
    public String getSelectedIcon() {
        return selectedIcon;
    }

    /**
     * 取消選擇的圖片
     *
     * @return String
     * <p>
     */
    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    /**
     * 是否選中
     *
     * @return boolean
     * <p>
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * set是否選中
     *
     * @param selected is Boolean
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 文本描述ID
     *
     * @return Int
     * <p>
     */
    public Integer getDescriptionSid() {
        return descriptionSid;
    }

    /**
     * QuickAccessType創建item
     */
    public static final HeaderQuickAccessItemCompanion companion = new HeaderQuickAccessItemCompanion(null);

    /**
     * Stateless factory reached through the static companion field; its public constructor ignores
     * the marker and only forwards to the private one.
     */
    public static final class HeaderQuickAccessItemCompanion {
        public HeaderQuickAccessItemCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private HeaderQuickAccessItemCompanion() {
        }

        /**
         * 依 QuickAccessType 建立對應的 item
         * <p>
         * type
         * QuickAccessType
         * selected
         * Boolean（MESSAGE 固定選中，ADD 固定未選中）
         * descriptionSid
         * Int（未使用，描述ID依 type 決定）
         * return HeaderQuickAccessItem
         */
        public final HeaderQuickAccessItem createForType(QuickAccessType type, boolean selected, Integer descriptionSid) {
            // Only the type decides the icons and the caption, and the caller's selected flag is
            // honoured only for the five types between MESSAGE and ADD.
            switch (type) {
                case MESSAGE:
                    // MESSAGE ignores the selected argument and is always built selected, with
                    // only a selected icon and no thumbnail or unselected icon.
                    return new HeaderQuickAccessItem(QuickAccessType.MESSAGE, null, "https://static-images.example/card-ria/v2/images/common/btn_messagebox.png", null, true, R.string.header_setting_notice_message);
                case CARD_SELECT:
                    // This case and the next four share one pattern: an icon_ thumbnail, a btn_
                    // selected icon, a btn_..._off unselected icon, and the caller's selected
                    // flag.
                    return new HeaderQuickAccessItem(
                            QuickAccessType.CARD_SELECT,
                            "https://static-images.example/card-ria/v2/images/common/icon_cardchange.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_cardchange.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_cardchange_off.png",
                            selected,
                            R.string.header_setting_card_switching);
                case POINT_BARCODE:
                    return new HeaderQuickAccessItem(
                            QuickAccessType.POINT_BARCODE,
                            "https://static-images.example/card-ria/v2/images/common/icon_pointbarcode.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_pointbarcode.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_pointbarcode_off.png",
                            selected,
                            R.string.header_setting_point_barcode);
                case RAKUTEN_PAY:
                    return new HeaderQuickAccessItem(
                            QuickAccessType.RAKUTEN_PAY,
                            "https://static-images.example/card-ria/v2/images/common/icon_pay.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_pay.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_pay_off.png",
                            selected,
                            R.string.header_setting_rakuten_pay_app);
                case RAKUTEN_BANK:
                    return new HeaderQuickAccessItem(
                            QuickAccessType.RAKUTEN_BANK,
                            "https://static-images.example/card-ria/v2/images/common/icon_bank.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_bank.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_bank_off.png",
                            selected,
                            R.string.header_setting_rakuten_bank_app);
                case HOUSEHOLD_ACCOUNT:
                    return new HeaderQuickAccessItem(
                            QuickAccessType.HOUSEHOLD_ACCOUNT,
                            "https://static-images.example/card-ria/v2/images/common/icon_household.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_household.png",
                            "https://static-images.example/card-ria/v2/images/common/btn_household_off.png",
                            selected,
                            R.string.header_setting_household_account);
                case ADD:
                    // ADD is a placeholder with no icons and no caption, and it is never selected,
                    // whatever the arguments.
                    return new HeaderQuickAccessItem(QuickAccessType.ADD, null, null, null, false, null);
                default:
                    // Every constant of QuickAccessType has a case above, so this line is reached
                    // only if a constant is added without a branch here; a null type fails at the
                    // switch itself.
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * 預設參數版本：mask 含位元 4 時 descriptionSid 為 null
         */
        public static HeaderQuickAccessItem createForType(HeaderQuickAccessItemCompanion companion, QuickAccessType type, boolean selected, Integer descriptionSid, int mask, Object marker) {
            // Type and selected always pass through unchanged; because the instance method never
            // reads descriptionSid, the mask cannot change the item that comes back.
            return companion.createForType(type, selected, (mask & 4) != 0 ? null : descriptionSid);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing the type by reference is enough for enum constants; the string and Integer
        // fields go through null-safe Intrinsics.areEqual.
        if (!(other instanceof HeaderQuickAccessItem) || type != ((HeaderQuickAccessItem) other).type) return false;
        if (!Intrinsics.areEqual(thumbnailIcon, ((HeaderQuickAccessItem) other).thumbnailIcon)) return false;
        if (!Intrinsics.areEqual(selectedIcon, ((HeaderQuickAccessItem) other).selectedIcon)) return false;
        if (!Intrinsics.areEqual(unselectedIcon, ((HeaderQuickAccessItem) other).unselectedIcon)) return false;
        if (selected != ((HeaderQuickAccessItem) other).selected) return false;
        if ((!Intrinsics.areEqual(descriptionSid, ((HeaderQuickAccessItem) other).descriptionSid))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares with the usual 31 multiplier, using 0
        // for null values and 1 or 0 for the flag, so equal items hash equally.
        int result = type.hashCode();
        result = 31 * result + (thumbnailIcon != null ? thumbnailIcon.hashCode() : 0);
        result = 31 * result + (selectedIcon != null ? selectedIcon.hashCode() : 0);
        result = 31 * result + (unselectedIcon != null ? unselectedIcon.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (descriptionSid != null ? descriptionSid.hashCode() : 0);
        return result;
    }

    @Override

    public String toString() {
        // The flag is labelled isSelected, after its getter, rather than by the field name.
        return "HeaderQuickAccessItem(type=" + type + ", thumbnailIcon=" + thumbnailIcon + ", selectedIcon=" + selectedIcon + ", unselectedIcon=" + unselectedIcon + ", isSelected=" + selected + ", descriptionSid=" + descriptionSid + ")";
    }

}
