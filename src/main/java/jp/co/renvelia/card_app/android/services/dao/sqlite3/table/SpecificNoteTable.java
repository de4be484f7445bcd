/*
 * Reads and writes rows of the t_hha_specific_note table, each with an id, a parent specific_id,
 * an item_order, a name, an amount and two timestamps. saveNote updates or inserts from a
 * HouseholdSubItem, saveLocal always inserts from a NoteItem, and findBySpecificId maps each row
 * back onto a HouseholdSubItem through toModel. HouseholdSubItem fields are reused as carriers:
 * quantity holds the row id, code the name and name the amount. The caller passes the open
 * database into every method, and all methods except deleteByIds log errors and return 0, false or
 * null.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import app.budget.response.NoteItem;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdSubItem;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

/**
 * 「補足情報」テーブルの Data Access Object 。
 */
public class SpecificNoteTable extends RaldeVexDao {

	/**
	 * Log tag passed to every warning this class writes.
	 */
	private final static String TAG = "g0";

	/** このテーブルのカラム一覧。 */
	enum Column implements DbCursor.ColumnRef {
		/**
		 * Each constant pairs a column name with its storage type, and toModel reads cursor values
		 * through these constants.
		 */
		ID              ("id",              ColumnType.INTEGER),        // 1: id
		SPECIFIC_ID     ("specific_id",     ColumnType.INTEGER),        // 2: specific_id
		ITEM_ORDER      ("item_order",      ColumnType.INTEGER),        // 3: item_order
		NAME            ("name",            ColumnType.TEXT),           // 4: name
		AMOUNT          ("amount",          ColumnType.TEXT),           // 5: amount
		CREATE_DATETIME ("create_datetime", ColumnType.TEXT),           // 6: create_datetime
		UPDATE_DATETIME ("update_datetime", ColumnType.TEXT);           // 7: update_datetime

		Column(String columnName, ColumnType columnType) {
			this.columnName = columnName;
			this.columnType = columnType;
		}

		@Override
		public String getName() {
			return columnName;
		}

		@Override
		public ColumnType getType() {
			return columnType;
		}

		private final String columnName;
		private final ColumnType columnType;
	}

	/**
	 * No database is kept here; each method takes the database as a parameter.
	 */
	public SpecificNoteTable(AppContext context) {
		setContext(context);
	}

	/**
	 * 端末内の「補足情報」(T_HHA_SPECIFIC_NOTE)を保存する。
	 * ID があれば更新し、なければ新規に挿入する。
	 *
	 * @return 更新した行の ID、または挿入した行の ID。例外時は 0。
	 */
	public long saveNote(SqliteDatabaseWrapper db, long specificId, int itemOrder, HouseholdSubItem noteItem, String executeTime) {
		// Stays 0 when an exception is thrown before an id is assigned, so 0 signals failure.
		long id = 0L;
		try {
			BindValues bindValues = new BindValues();
			bindValues.putObject(Column.SPECIFIC_ID.getName(), specificId);
			bindValues.putObject(Column.ITEM_ORDER.getName(), itemOrder);
			// The sub item's code is stored as the name and its name as the amount; toModel
			// reverses this mapping, so both must change together.
			bindValues.putObject(Column.NAME.getName(), noteItem.getCode());
			bindValues.putObject(Column.AMOUNT.getName(), noteItem.getName());
			bindValues.putObject(Column.UPDATE_DATETIME.getName(), executeTime);

			// A non-null quantity is taken as an existing row id, so quantity 12 updates the row
			// with id 12 and returns 12, leaving create_datetime as it was.
			if (noteItem.getQuantity() != null) {
				db.updateMap("t_hha_specific_note",
						bindValues,
						Column.ID.getName() + " = ?",
						new DbValue[] {
								new LongValue(noteItem.getQuantity().intValue())});
				id = noteItem.getQuantity().intValue();

			} else {
				// Only the insert path sets create_datetime, so a new row gets executeTime in both
				// timestamps.
				bindValues.putObject(Column.CREATE_DATETIME.getName(), executeTime);

				id = db.insertMap("t_hha_specific_note", bindValues);
				// A -1 id is only logged and then returned, so a caller can get -1 as well as 0 on
				// failure.
				if (id == -1L) {
					LogFacade.warnTagged(TAG, "【HhaCloud】T_HHA_SPECIFIC_NOTE 失敗" + " newId:" + id);
				}
			}

		} catch (Exception e) {
			LogFacade.warnTagged(TAG, "Exception:" + e);
		}
		return id;
	}

	/**
	 * 「補足情報」を新規に挿入する。
	 *
	 * @return 例外が発生した場合は false。
	 */
	public boolean saveLocal(SqliteDatabaseWrapper db, NoteItem noteItem, long specificId, int itemOrder, String executeTime) {
		BindValues bindValues = new BindValues();

		try {
			bindValues.putObject(Column.SPECIFIC_ID.getName(), specificId);
			bindValues.putObject(Column.ITEM_ORDER.getName(), itemOrder);
			// Here the name and amount go straight to their columns, unlike the code-to-name
			// mapping in saveNote.
			bindValues.putObject(Column.NAME.getName(), noteItem.getName());
			bindValues.putObject(Column.AMOUNT.getName(), noteItem.getAmount());
			bindValues.putObject(Column.CREATE_DATETIME.getName(), executeTime);
			bindValues.putObject(Column.UPDATE_DATETIME.getName(), executeTime);

			// A -1 id is logged but the method still returns true; only a thrown exception gives
			// false.
			long newId = db.insertMap("t_hha_specific_note", bindValues);
			if (newId == -1L) {
				LogFacade.warnTagged(TAG, "updateHhaSpecificLocalTable t_hha_specific_month insert 失敗" + " newId:" + newId);
			}
		} catch (Exception e) {
			LogFacade.warnTagged(TAG, "Exception:" + e);
			return false;
		}

		return true;
	}

	public int deleteBySpecificId(SqliteDatabaseWrapper db, long specificId) {
		try {
			// Returns the deleted row count, and 0 on exception, which looks the same as no
			// matching rows.
			return db.deleteWithArgs("t_hha_specific_note",
					Column.SPECIFIC_ID.getName() + " = ?",
					new DbValue[] {
							new LongValue(specificId)
					});

		} catch (Exception e) {
			LogFacade.warnTagged(TAG, "Exception:" + e);
			return 0;
		}
	}

	/**
	 * @return 該当する「補足情報」の一覧。例外時は null。
	 */
	public List<HouseholdSubItem> findBySpecificId(SqliteDatabaseWrapper db, Integer specificId) {
		// An empty list means no rows matched, while null means the query failed.
		List<HouseholdSubItem> noteItemList = new ArrayList<HouseholdSubItem>();
		DbCursor dbCursor = null;
		try {
			String tableName = "t_hha_specific_note";
			String columns[] = new String[] {
					Column.ID.getName(),
					Column.SPECIFIC_ID.getName(),
					Column.ITEM_ORDER.getName(),
					Column.NAME.getName(),
					Column.AMOUNT.getName(),
					Column.CREATE_DATETIME.getName(),
					Column.UPDATE_DATETIME.getName(),
			};
			String where = Column.SPECIFIC_ID.getName() + " = ? ";
			// A null specificId throws here and is caught, so the method returns null.
			DbValue[] args = new DbValue[] { new LongValue(specificId.intValue())};

			// No sort order is given, so rows come back unsorted even though item_order is read.
			String sortOrder = null;
			dbCursor = db.queryOrdered(tableName, columns, where, args, sortOrder);
			while (dbCursor.moveToNext()){
				HouseholdSubItem noteItem = toModel(dbCursor);
				noteItemList.add(noteItem);
			}
		} catch (Exception e) {
			LogFacade.warnTagged(TAG, "Exception:" + e);
			noteItemList = null;
		} finally {
			// Runs on success and failure alike so the cursor is released.
			CloseableUtils.closeQuietly(dbCursor);
		}
		return noteItemList;
	}

	private HouseholdSubItem toModel(DbCursor dbCursor) {
		HouseholdSubItem noteItem = new HouseholdSubItem();
		// Mirrors saveNote: id goes into quantity, specific_id into unit price, item_order into
		// tax amount, and the timestamps into unit and memo.
		noteItem.setQuantity(dbCursor.getValueByRef(Column.ID).toInt());
		noteItem.setUnitPrice(dbCursor.getValueByRef(Column.SPECIFIC_ID).toInt());
		noteItem.setTaxAmount(dbCursor.getValueByRef(Column.ITEM_ORDER).toInt());
		noteItem.setCode(dbCursor.getValueByRef(Column.NAME).toText());
		noteItem.setName(dbCursor.getValueByRef(Column.AMOUNT).toText());
		noteItem.setUnit(dbCursor.getValueByRef(Column.CREATE_DATETIME).toText());
		noteItem.setMemo(dbCursor.getValueByRef(Column.UPDATE_DATETIME).toText());
		return noteItem;
	}

	public int deleteByIds(SqliteDatabaseWrapper db, List<DbValue> noteIdList) {
		// An empty list returns 0 without touching the database.
		if (CollectionUtils.isEmpty(noteIdList)) {
			return 0;
		}

		// 件数分のプレースホルダを持つ IN 句を組み立てる
		String where = null;
		// For three ids this builds "specific_id IN(? ,? ,?)", so the placeholder count equals the
		// list size and each DbValue binds to one placeholder.
		for (int i = 0; i < noteIdList.size(); i++) {
			if (StringUtils.isNullOrEmpty(where)) {
				where = Column.SPECIFIC_ID.getName() + " IN(?";
			} else {
				where += " ,?";
			}

		}
		if (!StringUtils.isNullOrEmpty(where)) {
			where += ")";
		}
		// Each value is matched against specific_id, and with no try block a failing delete throws
		// to the caller.
		return db.deleteWithArgs("t_hha_specific_note",
				where,
				noteIdList.toArray(new DbValue[noteIdList.size()]));
	}
}
