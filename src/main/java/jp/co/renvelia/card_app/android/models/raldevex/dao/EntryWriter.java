package jp.co.renvelia.card_app.android.models.raldevex.dao;

/**
 * Write side of an entry. RaldeVexEntry implements it together with EntryReader.
 */
public interface EntryWriter {
    void setEntryType(Integer entryType);

    void setNote(String note);

    void setReceiptType(String receiptType);

    void setSortIndex(Integer sortIndex);

    void setTimestamp(Long timestamp);
}
