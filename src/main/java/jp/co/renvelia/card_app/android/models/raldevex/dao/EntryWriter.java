package jp.co.renvelia.card_app.android.models.raldevex.dao;

/**
 * Write side of an entry. RaldeVexEntry implements it together with EntryReader.
 */
public interface EntryWriter {
    void setEntryType(Integer num);

    void setNote(String str);

    void setReceiptType(String str);

    void setSortIndex(Integer num);

    void setTimestamp(Long timestamp);
}
