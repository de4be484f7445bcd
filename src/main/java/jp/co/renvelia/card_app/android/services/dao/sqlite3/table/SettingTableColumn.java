/*
 * Describes each column of a settings table by fixed index, SQL name, storage type and an optional
 * ValueBinder. The indexes 0–5 follow declaration order.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

enum SettingTableColumn {

    Id(0, "id", ColumnType.INTEGER, new RepeatSubCategoryBinder()),
    SyncId(1, "sync_id", ColumnType.INTEGER, new RepeatSpecificBinder()),
    RepeatDivision(2, "repeat_division", ColumnType.TEXT, new RepeatDivisionColumnConverter()),
    NextSettingYmd(3, "next_setting_ymd", ColumnType.TEXT, new NextSettingYmdColumnConverter()),
    /**
     * The two timestamp columns have no binder, so getConverter returns null for them and callers
     * must handle that.
     */
    InTimeStamp(4, "intimestamp", ColumnType.TEXT, null),
    UpTimeStamp(5, "uptimestamp", ColumnType.TEXT, null);

    private final int index;
    private final String columnName;
    private final ColumnType type;
    /**
     * May be null; set once per constant and never changed.
     */
    private final ValueBinder converter;

    SettingTableColumn(int index, String columnName, ColumnType type, ValueBinder converter) {
        this.index = index;
        this.columnName = columnName;
        this.type = type;
        this.converter = converter;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getIndex() {
        return index;
    }

    public ColumnType getType() {
        return type;
    }

    public ValueBinder getConverter() {
        return converter;
    }
}
