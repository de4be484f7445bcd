/*
 * Holds one row of the statement user selector: the user or card it stands for, the CellType that
 * picks its row layout, its index in the list, its display texts, and a mutable selected flag.
 * clone gives a separate object, so changing the copy's selected flag leaves the original
 * unchanged.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import jp.co.renvelia.card_app.android.common.component.Copyable;

public class CardStatementUserItem implements Copyable<CardStatementUserItem> {
    private String userId;
    private String userName;
    /**
     * The selector adapter turns this value's ordinal into a view type, so it decides which row
     * layout and holder the item gets.
     */
    private CellType cellType;
    /**
     * Uses the same CellType enum as cellType but is stored separately; the selector adapter reads
     * only cellType.
     */
    private CellType cardType;
    private boolean selected;
    /**
     * Index of this item in the list it belongs to; the selector adapter uses it to look the item
     * up again in that list when binding.
     */
    private int position;
    private String totalAmount;
    private String cardName;
    private String usageName;

    @Override
    public CardStatementUserItem clone() {
        CardStatementUserItem obj;
        try {
            // Object.clone already copies every field shallowly, so the assignments below put back
            // the same values; Strings and enum constants end up shared, and both are immutable.
            obj = (CardStatementUserItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws CloneNotSupportedException when the class is not Cloneable; it
            // is rethrown here as an unchecked exception, so callers need no try block.
            throw new UnsupportedOperationException(e);
        }
        obj.userId = this.userId;
        obj.userName = this.userName;
        obj.cellType = this.cellType;
        obj.selected = this.selected;
        obj.position = this.position;
        obj.cardName = this.cardName;
        obj.usageName = this.usageName;
        obj.totalAmount = this.totalAmount;

        return obj;
    }

    public String getUserName() {
        return this.userName;
    }

    public CellType getCardType() {
        return this.cardType;
    }

    public String getUserId() {
        return this.userId;
    }

    public CellType getCellType() {
        return this.cellType;
    }

    public int getPosition() {
        return this.position;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getUsageName() {
        return this.usageName;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCardType(CellType cardType) {
        this.cardType = cardType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCellType(CellType cellType) {
        this.cellType = cellType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }

    public enum CellType {
        SELECT_ALL("SELECT_ALL"),
        PERSON("PERSON"),
        FAMILY_CARD("FAMILY_CARD"),
        ETC_CARD("ETC_CARD");

        /**
         * For each constant the label equals its name, so getLabel returns the same text as
         * name().
         */
        private final String label;

        CellType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

}
