/*
 * Represents a card number entered as several parts. It keeps the list of parts given by an input
 * set and derives from it the dash-joined value, the entered length, the expected total length and
 * the per-part values.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.ArrayList;
import java.util.List;

/**
 * 概要:BelrifenRegistration数列.
 */

public class BelrifenNumberSequence {

    //複数のEnaviNumberPartからなる数列
    //BelrifenInputSETから渡される
    private List<BelrifenNumberPart> parts = new ArrayList<>();
    private int partCount;

    public BelrifenNumberSequence(List<BelrifenNumberPart> parts) {
        this.parts = parts;
        // The part count is captured once here from the list given to the constructor.
        partCount = this.parts.size();
    }

    /**
     * 連結されたNumber Partのgetter.
     */
    public String getJoinedValue() {
        // Returns "" when no part has any characters entered.
        if (isEmpty()) {
            return "";
        }

        StringBuilder cardNumberBuilder = new StringBuilder();
        for (BelrifenNumberPart part : parts) {
            // A dash is added only once something is in the builder, so "1234","5678" gives
            // "1234-5678", and a leading empty part adds no dash.
            if (cardNumberBuilder.length() > 0) {
                cardNumberBuilder.append("-");
            }
            cardNumberBuilder.append(part.getValue());
        }

        return cardNumberBuilder.toString();
    }

    public int getValueLength() {
        //カード番号の値の長さ
        int valueLength = 0;
        for (BelrifenNumberPart part : parts) {
            // Counts entered characters: parts "12" and "345" give 5, whatever the parts' expected
            // lengths are.
            valueLength += part.getValue().length();
        }
        return valueLength;
    }

    public int getTotalLength() {
        //カード番号の長さ
        int totalLength = 0;
        for (BelrifenNumberPart part : parts) {
            // Sums expected lengths, not entered ones: parts of 4, 6 and 5 give 15 even when
            // nothing is entered.
            totalLength += part.getLength();
        }
        return totalLength;
    }

    public List<BelrifenNumberPart> getParts() {
        return parts;
    }

    public int getPartCount() {
        return partCount;
    }

    /**
     * Requires every part value to be non-null, since each value's length is read.
     */
    public boolean isEmpty() {
        return (this.getValueLength() == 0);
    }

    public void setParts(List<BelrifenNumberPart> parts) {
        this.parts = parts;
    }

    /**
     * Part数ごとの値のGetter.
     */

    public List<String> getValues() {
        List<String> cardNumberList = new ArrayList<>();
        // One entry per part in part order, including empty strings for parts not yet filled.
        for (BelrifenNumberPart part : parts) {
            cardNumberList.add(part.getValue());
        }
        return cardNumberList;
    }
}
