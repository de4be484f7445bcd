/*
 * Holds one note line of a usage detail. parseResponse fills only useName and usageAmount from a
 * JsonMap. index, count, amount and label are set only through setters and start as 0, 0, 0 and
 * null. UsageDetail builds its note list from this class through ModelConverter.
 */
package jp.co.renvelia.card_app.android.models.cardstatement;

import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import model.BaseModel;

public class NoteItem extends BaseModel implements ResponseParser, Copyable<NoteItem> {
    private static final String USE_NAME_KEY = "useName";
    private static final String USAGE_AMOUNT_KEY = "usageAmount";

    private Integer index = 0;
    private int count = 0;
    private Integer amount = 0;
    private String label = null;
    private String useName = null;
    private String usageAmount = null;

    @Override
    public NoteItem clone() {
        NoteItem clone;
        try {
            // Every field is an int, an immutable Integer or a String, so after super.clone the
            // clone's field values are independent of the original's. CloneNotSupportedException
            // is rethrown unchecked because this override declares no throws clause.
            clone = (NoteItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
        clone.index = index;
        clone.count = count;
        clone.amount = amount;
        clone.label = label;
        clone.useName = useName;
        clone.usageAmount = usageAmount;
        return clone;
    }

    // getter & setter
    public Integer getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getUsageAmount() {
        return usageAmount;
    }

    public String getUseName() {
        return useName;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setLabel(String name) {
        this.label = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUsageAmount(String usageAmount) {
        this.usageAmount = usageAmount;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        // The four setter-only fields keep their values across repeated parses.
        this.setUseName(jsonMap.getString(USE_NAME_KEY));
        this.setUsageAmount(jsonMap.getString(USAGE_AMOUNT_KEY));
    }
}
