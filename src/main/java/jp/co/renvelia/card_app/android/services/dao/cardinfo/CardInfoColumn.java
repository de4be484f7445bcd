/*
 * Describes each column of the card information table by its cursor position, name, SQL type and a
 * setter that copies a value read from that column into a CardInfo. A reader can walk the
 * constants, fetch each value with getIndex() and getType(), and pass it to getSetter().apply() to
 * fill in a card. Each constant holds one stateless setter instance, which every use of that
 * constant shares.
 */
package jp.co.renvelia.card_app.android.services.dao.cardinfo;

import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

/**
 * カード情報テーブルのカラム定義
 */
public enum CardInfoColumn {
    /**
     * カードID (cardhash)
     */
    CardHash(0, "cardhash", ColumnType.INTEGER, new CardHashSetter()),

    /**
     * カードシーケンス番号 (card_seq)
     */
    CardSequenceNumber(1, "card_seq", ColumnType.INTEGER, new CardSequenceSetter()),

    /**
     * カード名 (cardnm)
     */
    CardName(2, "cardnm", ColumnType.TEXT, new CardNameSetter()),

    /**
     * カード下4桁 (number4)
     */
    CardDigit(3, "number4", ColumnType.TEXT, new CardDigitSetter()),

    /**
     * カード画像パス (imagepath)
     */
    CardIconUrl(4, "imagepath", ColumnType.TEXT, new CardIconUrlSetter()),

    /**
     * 挿入タイムスタンプ (intimestamp)
     */
    Intimestamp(5, "intimestamp", ColumnType.TEXT, new InTimestampSetter()),

    /**
     * 更新タイムスタンプ (uptimestamp)
     */
    Uptimestamp(6, "uptimestamp", ColumnType.TEXT, new UpTimestampSetter()),

    /**
     * ファミリーカードフラグ (family_flg)
     */
    FamilyCardFlag(7, "family_flg", ColumnType.TEXT, new FamilyFlagSetter());

    /**
     * Position of the column in a result row, 0 to 7 in declaration order; reading by this index
     * only finds the right column when the row's columns come in the same order.
     */
    private final int columnIndex;
    private final String columnName;
    private final ColumnType columnType;
    private final CardFieldSetter setter;

    CardInfoColumn(int index, String columnName, ColumnType columnType, CardFieldSetter setter) {
        this.columnIndex = index;
        this.columnName = columnName;
        this.columnType = columnType;
        this.setter = setter;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getIndex() {
        return columnIndex;
    }

    public ColumnType getType() {
        return columnType;
    }

    public CardFieldSetter getSetter() {
        return setter;
    }

    /**
     * The setters are private and hold no state, so they can be reached only through getSetter()
     * on their constant.
     */
    private static class CardHashSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            // The card ID is passed on as text from toText(), even though the column is declared
            // INTEGER.
            card.setCardId(value.toText());
        }
    }

    private static class CardSequenceSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            // The sequence number is the only value here converted with toInt(); every other
            // setter passes text.
            card.setSequenceNumber(value.toInt());
        }
    }

    private static class CardNameSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            card.setCardName(value.toText());
        }
    }

    private static class CardDigitSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            card.setCardDigit(value.toText());
        }
    }

    private static class CardIconUrlSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            card.setCardIconUrl(value.toText());
        }
    }

    private static class InTimestampSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            // The intimestamp text goes into the card's sub name through setSubName.
            card.setSubName(value.toText());
        }
    }

    private static class UpTimestampSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            // The uptimestamp text goes into the card's status through setStatus.
            card.setStatus(value.toText());
        }
    }

    private static class FamilyFlagSetter implements CardFieldSetter {
        @Override
        public void apply(CardInfo card, DbValue value) {
            // The flag stays text; it is not turned into a boolean here.
            card.setFamilyCardFlag(value.toText());
        }
    }
}
