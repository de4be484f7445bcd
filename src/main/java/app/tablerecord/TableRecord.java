package app.tablerecord;

import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;

/**
 * One table row sent by TableRecords; each row gives its own JSON.
 */
public interface TableRecord extends ServiceResponseProvider {
}
