/*
 * Builds a JSON payload with token fields, a connection id, a table name, a record count and the
 * records, each record converted by its own toJsonMap. The record list goes under the key held in
 * childName, chosen by the caller. toJsonMap needs setRecords to be called first, since records
 * starts null.
 */
package app.tablesync;

import java.util.ArrayList;
import java.util.List;

import app.tablerecord.TableRecord;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class TableRecords extends AuthenticatedServiceClient {

    private static final String CONNECTION_ID_KEY = "connectionId";
    private static final String TABLE_NAME_KEY = "tableName";
    private static final String RECORD_COUNT_KEY = "recordCount";

    private String connectionId = null;
    private String tableName = null;
    private String childName = null;
    private List<TableRecord> records = null;

    @Override
    public JsonMap toJsonMap() {
        List<JsonMap> recordsList = new ArrayList<>();
        // Iterating a null records list throws NullPointerException, while an empty list yields an
        // empty recordsList.
        for (TableRecord record : records) {
            recordsList.add(record.toJsonMap());
        }
        JsonMap payload = buildJsonMap(TokenField.values());
        payload.putString(CONNECTION_ID_KEY, connectionId);
        payload.putString(TABLE_NAME_KEY, tableName);
        // The count comes from CollectionUtils.sizeOf on the same list, so three records give
        // recordCount 3.
        payload.putLong(RECORD_COUNT_KEY, getRecordCount());
        // The key here is childName, set at runtime, not a constant like the keys above.
        payload.putMapList(childName, recordsList);
        return payload;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public int getRecordCount() {
        return CollectionUtils.sizeOf(records);
    }

    public List<TableRecord> getRecords() {
        return records;
    }

    public String getChildName() {
        return childName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setConnectionId(final String connectionId) {
        this.connectionId = connectionId;
    }

    public void setRecords(final List<TableRecord> records) {
        this.records = records;
    }

    public void setChildName(final String childName) {
        this.childName = childName;
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }
}
