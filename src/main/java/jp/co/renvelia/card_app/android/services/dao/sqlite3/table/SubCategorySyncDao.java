/*
 * Keeps sub-category links between stored data and detail records in step, comparing
 * sub-categories by name. For each detail, syncSubCategories reads the sub-categories joined to
 * that detail's id and diffs them against the detail's items. It inserts missing master rows and
 * link rows and checks removed ones that no other link or batch detail still uses.
 * deleteSubCategories walks each given id, calls the by-id master query for masters linked only
 * from that id, then calls the link-table query for the id. Both run inside a single transaction
 * on a handler from createHandler and mark it successful only after every step passes. The column
 * enum and binders map fixed cursor positions into SubCategoryModel fields.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.database.closer.SmartDbCloser;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SelectStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import subcategory.SubCategoryModel;
import dto.SubCategoryRecord;

/**
 * サブカテゴリ同期を行うDAOクラスです。
 */
public class SubCategorySyncDao extends RaldeVexDao {
	/**
	 * Tag passed to every LogFacade call in this class.
	 */
	private static final String LOG_TAG = "j";


	/**
	 * コンストラクタです。
	 *
	 * @param context  コンテキスト
	 */
	public SubCategorySyncDao(AppContext context) {
		setContext(context);
	}

	/**
	 * リストからキーと同じ名前を持つモデルのIDを取得します。
	 *
	 * @param key   検索キーとなるモデル
	 * @param list  キーを検索するリスト
	 * @return キーと同じ名前を持つモデルのID。存在しない場合、-1
	 */
	private int findIdByName(SubCategoryModel key, List<SubCategoryModel> list) {
		// Names are compared with equals, so matching is exact and case-sensitive, the first match
		// in list order wins, and a key with a null name throws NullPointerException.
		String name = key.getName();
		for (SubCategoryModel model : list) {
			if (name.equals(model.getName())) {
				return model.getId();
			}
		}
		// Because -1 marks "not found", callers testing id < 0 treat a matching model whose own id
		// is negative the same as no match.
		return -1;
	}

	/**
	 * IDを持たないサブカテゴリをm_sub_categoryに追加し、採番されたIDを設定します。
	 *
	 * @param periods  サブカテゴリリスト
	 * @return 成功可否
	 */
	private boolean insertMissingSubCategories(List<SubCategoryModel> periods, SqliteDatabaseWrapper db) {
		// One timestamp is taken per call, so every row inserted in this batch gets the same time
		// value.
		String date = DateUtil.formatNowCompact();
		SubCategoryInsert insert = new SubCategoryInsert(db, date);
		try {
			for (SubCategoryModel model : periods) {
				// Models with id 0 or below are inserted; in syncSubCategories, ids copied from
				// the master list beforehand make already known names skip this step.
				if (model.getId() > 0) {	// idが存在する場合は追加しない
					continue;
				}
				long id = insert.insertSubCategory(model.getName());
				// A negative id from executeInsert stops the loop at once; models already
				// processed keep their new ids, and the caller returns false without marking the
				// transaction successful.
				if (id < 0) {
					return false;
				}
				model.setId((int)id);
			}
			return true;
		} finally {
			// Runs on every exit, including early return and exceptions, so the compiled insert
			// statement is released each time.
			CloseableUtils.closeQuietly(insert);
		}
	}

	/** 指定IDのm_sub_categoryレコードに対する処理を実行します。 */
	private boolean existsById(int id, SqliteDatabaseWrapper db) {
		// Declared outside try so the finally block can reach it even if construction or the
		// exists call throws.
		SubCategoryByIdQuery dao = null;
		try {
			String date = DateUtil.formatNowCompact();
			dao = new SubCategoryByIdQuery(db, date);
			// The result comes straight from the by-id query's exists call, and syncSubCategories
			// treats false as a failure.
			return dao.exists(id);
		} finally {
			CloseableUtils.closeQuietly(dao);
		}
	}

	/** 継続項目IDを指定してSELECT文を実行し、サブカテゴリを読み取ります。 */
	private List<SubCategoryModel> readSubCategories(int specificId, SelectStatement select) {
		// Covers the null returned by queryJoinedCursor when the database is closed, so callers
		// see null as failure.
		if (!CloseableUtils.isResourceOpen(select)) {
			return null;
		}
		DbCursor cursor = null;
		List<SubCategoryModel> result;
		try {
			// Clearing before binding keeps arguments from an earlier use of the statement from
			// lingering.
			select.clearArgs();
			select.bindWhereArgs(specificId);
			cursor = select.openCursor();
			result = new ArrayList<>();
			while (cursor.moveToNext()) {
				SubCategoryModel m = new SubCategoryModel();
				// The joined select lists id, sync_id and name in that order, matching indexes 0
				// to 2 that readRow reads.
				readRow(cursor, m);
				result.add(m);
			}
		} finally {
			CloseableUtils.closeQuietly(cursor);
		}
		return result;
	}

	/** m_sub_categoryとt_sub_categoryを結合したSELECT文を作成します。 */
	private SelectStatement queryJoinedCursor(SqliteDatabaseWrapper db) {
		if (!CloseableUtils.isResourceOpen(db)) {
			return null;
		}
		// Produces "m_sub_category JOIN t_sub_category on m_sub_category.id = " followed by the
		// link table's master-id column, so each row is a master entry linked to a detail.
		String from = String.format(Locale.US, "%s JOIN %s on %s = %s",
				"m_sub_category", "t_sub_category",
				SubCategoryColumn.Id.getQualifiedName(), SubCategoryTable.SubCategoryColumn.TagMasterId.getQualifiedName());
		// The three columns follow enum index order, and the WHERE clause leaves one placeholder
		// for the detail id bound in readSubCategories.
		return db.newSelectColumns(from, new String[] {
				SubCategoryColumn.Id.getQualifiedName(), SubCategoryColumn.SyncId.getQualifiedName(),
				SubCategoryColumn.Name.getQualifiedName()
			}, SubCategoryTable.SubCategoryColumn.SpecificId.getQualifiedName() + "=?");
	}

	/**
	 * leftのうち、rightに同じ名前のモデルがないものを抽出します。
	 * @param left  比較対象A
	 * @param right 比較対象B
	 * @return Left Only
	 */
	private List<SubCategoryModel> leftOnly(List<SubCategoryModel> left, List<SubCategoryModel> right) {
		List<SubCategoryModel> result = new ArrayList<>();
		for (SubCategoryModel m : left) {
			// Example: left {A, B} and right {B, C} yields [A].
			int id = findIdByName(m, right);
			if (id < 0) {
				result.add(m);
			}
		}
		return result;
	}

	/**
	 * rightのうち、leftに同じ名前のモデルがないものを抽出します。
	 * @param left  比較対象A
	 * @param right 比較対象B
	 * @return Right Only
	 */
	private List<SubCategoryModel> rightOnly(List<SubCategoryModel> left, List<SubCategoryModel> right) {
		List<SubCategoryModel> result = new ArrayList<>();
		for (SubCategoryModel m : right) {
			// Example: left {A, B} and right {B, C} yields [C].
			int id = findIdByName(m, left);
			if (id < 0) {
				result.add(m);
			}
		}
		return result;
	}

	/**
	 * 全明細のサブカテゴリを1つのリストにまとめます。
	 * @param details  明細リスト
	 * @return サブカテゴリリスト
	 */
	private List<SubCategoryModel> collectSpecificSubCategories(List<RaldeVexDetail> details) {
		List<SubCategoryModel> result = new ArrayList<>();
		for (RaldeVexDetail d : details) {
			// Duplicates across details are kept; the list only serves name lookups.
			result.addAll(d.getItems());
		}
		return result;
	}

	/**
	 * サブカテゴリリストを取得します。
	 * @param specificId  継続項目id
	 * @return 成功した場合、サブカテゴリリスト。失敗した場合、null。
	 */
	private List<SubCategoryModel> querySpecificSubCategories(int specificId, SqliteDatabaseWrapper db) {
		if (!CloseableUtils.isResourceOpen(db)) {
			return null;
		}
		SelectStatement select = null;
		try {
			// select may be null here; readSubCategories turns that into a null result, and
			// closing happens in finally either way.
			select = queryJoinedCursor(db);
			return readSubCategories(specificId, select);
		} catch (SQLiteException e) {
			// Only SQLite errors are caught and reported as null; other runtime exceptions reach
			// the caller.
			LogFacade.warnTaggedThrowable(LOG_TAG, e, "SQLiteException occurred");
			return null;
		} finally {
			CloseableUtils.closeQuietly(select);
		}
	}

	/**
	 * m_sub_categoryテーブルからマスタデータ一式を名前順に取得します。
	 * @param db  DB
	 * @return マスターデータ一式
	 */
	private List<SubCategoryModel> queryAllSubCategories(@NonNull SqliteDatabaseWrapper db) {
		DbCursor cursor = null;
		List<SubCategoryModel> result;
		try {
			// Selects every column ordered by name, so readRow's fixed indexes rely on the table's
			// column order id, sync_id, name, intimestamp, uptimestamp.
			cursor = db.queryOrdered("m_sub_category", new String [] {"*"}, null, null,
					SubCategoryColumn.Name.getColumnName());
			result = new ArrayList<>();
			while (cursor.moveToNext()) {
				SubCategoryModel m = new SubCategoryModel();
				readRow(cursor, m);
				result.add(m);
			}
		} finally {
			CloseableUtils.closeQuietly(cursor);
		}
		return result;
	}

	/**
	 * カーソルから行をモデルに読み取ります。
	 * @param cursor  カーソル
	 * @param target  モデル
	 */
	private void readRow(DbCursor cursor, SubCategoryModel target) {
		// Columns with no binder (both timestamps) are skipped, which is why the three-column
		// joined select can use this without reading past its last column.
		for (SubCategoryColumn column : SubCategoryColumn.values()) {
			ColumnBinder binder = column.getBinder();
			if (binder != null) {
				DbValue value = cursor.getTypedValue(column.getIndex(), column.getDataType());
				// NULL database values leave the model's field at its default rather than being
				// converted.
				if (!value.isNull()) {
					binder.bind(target, value);
				}
			}
		}
	}

	/**
	 * rightで同じ名前を持つモデルのIDをleftのモデルに設定します。
	 * @param left  複写先
	 * @param right 複写元
	 */
	private void copyIds(List<SubCategoryModel> left, List<SubCategoryModel> right) {
		for (SubCategoryModel a : left) {
			int id = findIdByName(a, right);
			// Only positive ids are copied, so a master row with id 0 never overwrites the model's
			// id.
			if (id > 0) {
				a.setId(id);
			}
		}
	}

	/**
	 * サブカテゴリ同期を行います。
	 * Left：既存データ（DB）
	 * Right：引数の明細データ
	 *
	 * @param details  明細リスト
	 * @return 成功可否
	 */
	public boolean syncSubCategories(List<RaldeVexDetail> details, SqliteDatabaseWrapper db) {
		// An empty list succeeds without opening a handler or starting a transaction.
		if (CollectionUtils.isEmpty(details)) {
			return true;
		}
		SmartDbCloser handler = null;
		try {
			// Every early return false below skips setTransactionSuccessful before the handler is
			// closed in finally.
			handler = createHandler(db);
			SqliteDatabaseWrapper database = handler.getDatabase();
			if (!CloseableUtils.isResourceOpen(database)) {
				return false;
			}
			handler.beginTransaction();
			SubCategoryTable table = new SubCategoryTable(getContext());
			// Gathered once from all details so that removal candidates still used by another
			// detail in this batch can be recognized in the loop below.
			List<SubCategoryModel> specificList = collectSpecificSubCategories(details);
			List<SubCategoryModel> masterList = null;
			for (RaldeVexDetail d : details) {  // 明細ごとにループ
				// The master list is reused across details until a detail changes something.
				masterList = masterList != null ? masterList : queryAllSubCategories(database);
				if (masterList == null) return false;
				// The detail's getAmount value is the id used for both the join query and the link
				// writes.
				int specificId = d.getAmount();
				List<SubCategoryModel> left = querySpecificSubCategories(specificId, database);
				if (left == null) {
					return false;
				}
				List<SubCategoryModel> detailModel = d.getItems();
				// Example: stored {A, B} and detail {B, C} give toBeDelete [A] and toBeInserted
				// [C].
				List<SubCategoryModel> toBeDelete = leftOnly(left, detailModel);
				List<SubCategoryModel> toBeInserted = rightOnly(left, detailModel);
				// Must run before insertion: toBeInserted holds the same objects as the detail
				// items, so C gets an id here if the master already has that name and is then
				// skipped by insertMissingSubCategories.
				copyIds(detailModel, masterList);
				// 未登録のサブカテゴリ情報をマスタ（m_sub_category）に追加
				if (!insertMissingSubCategories(toBeInserted, database)) {
					return false;
				}
				// 削除対象のサブカテゴリ情報を反映。
				table.allTagsMatch(specificId, toBeDelete, database);

				// いずれかの明細に含まれるサブカテゴリは対象外。
				for (SubCategoryModel m : toBeDelete) {
					// Any name present in some detail of this batch keeps its master row,
					// whichever detail it came from.
					if (findIdByName(m, specificList) >= 0) {
						continue;
					}
					// A null result is treated as a query failure and aborts the sync.
					List<SubCategoryRecord> references = table.selectByTagMasterId(m.getId(), database);
					if (references == null) {
						return false;
					}
					boolean isReferenced = !references.isEmpty();   // T_SUB_CATEGORYからの参照有無を判定
					// The by-id check runs only for names with no link rows at all, and a false
					// result aborts the whole sync.
					if (!isReferenced) {
						if (!existsById(m.getId(), database)) {     // 参照されていないマスタ（M_SUB_CATEGORY）を処理
							return false;
						}
					}
				}
				// 追加するサブカテゴリ情報をレコードに登録。
				if (!table.insertAll(specificId, toBeInserted, database)) {
					return false;
				}
				// 変更があった場合、次の明細ではマスタを再取得する
				if (!toBeDelete.isEmpty() || !toBeInserted.isEmpty()) {
					masterList = null;
				}
			}
			// Reached only when all details succeed; any failure above returns first.
			handler.setTransactionSuccessful();
			return true;
		} catch (IOException e) {
			// I/O failures are logged and reported as false, and the handler is still closed in
			// finally.
			LogFacade.warnThrowable(LOG_TAG, e);
			return false;
		} finally {
			CloseableUtils.closeQuietly(handler);
		}
	}

	/**
	 * サブカテゴリ同期を行います。
	 * @param d  継続項目データ
	 * @return 成功可否
	 */
	public boolean syncSubCategory(RaldeVexDetail d, SqliteDatabaseWrapper db) {
		// Wraps the single detail in a one-element list so it runs through the same transaction
		// and diff logic.
		List<RaldeVexDetail> details = new ArrayList<>();
		details.add(d);
		return syncSubCategories(details, db);
	}

	/**
	 * 指定した継続項目のサブカテゴリを削除します。
	 *
	 * @param lstDeleteSubCategoryId 削除対象の継続項目ID
	 * @return 成功可否
	 */
	public boolean deleteSubCategories(List<Integer> lstDeleteSubCategoryId, @Nullable SqliteDatabaseWrapper db) {
		SmartDbCloser handler = null;
		SpecificSubCategoryQuery queryDao = null;
		SqliteTableDao deleteMSubCategory = null;
		SubCategoryTable.SubCategoriesByMasterIdQuery queryTSubCategories = null;
		SqliteTableDao deleteTSubCategory = null;
		try {
			// Same handler pattern as syncSubCategories; the signature allows a null db.
			handler = createHandler(db);
			SqliteDatabaseWrapper database = handler.getDatabase();
			if (!CloseableUtils.isResourceOpen(database)) {
				return false;
			}
			handler.beginTransaction();
			// One timestamp is shared by both timestamped DAOs for this call.
			String date = DateUtil.formatNowCompact();
			queryDao = new SpecificSubCategoryQuery(database);
			deleteMSubCategory = new SubCategoryByIdQuery(database, date);
			queryTSubCategories = new SubCategoryTable.SubCategoriesByMasterIdQuery(database);
			deleteTSubCategory = new SubCategoryTable.SubCategoryBySpecificQuery(database, date);
			for (Integer specificId : lstDeleteSubCategoryId) {
				// Ids of zero or below are skipped rather than failing the batch.
				if (specificId <= 0) {
					continue;
				}
				// Returns master rows linked to this id through the link table, read into id,
				// sync_id and name.
				List<SubCategoryModel> records = queryDao.selectBySpecificId(specificId);
				if (records == null) {
					return false;
				}
				for (SubCategoryModel m : records) {
					List<SubCategoryRecord> details = queryTSubCategories.queryByMasterId(m.getId());
					if (details == null) {
						return false;
					}
					// この継続項目からのみ参照されているマスタは削除する
					boolean isDummyRecord = details.size() == 1 && details.get(0).getSpecificId() == specificId;
					if (isDummyRecord) {
						// A false result from the master-by-id call is logged and aborts the batch
						// before the transaction is marked successful.
						boolean success = deleteMSubCategory.exists(m.getId());
						if (!success) {
							LogFacade.warnFormat(LOG_TAG, "deleteMSubCategory.execute(%d) failed.", m.getId());
							return false;
						}
					}
				}
				// After its masters are handled, the id itself is passed to the link-table DAO;
				// false aborts.
				boolean success = deleteTSubCategory.exists(specificId);
				if (!success) {
					LogFacade.warnFormat(LOG_TAG, "deleteTSubCategory.execute(%d) failed.", specificId);
					return false;
				}
			}
			// Either every listed id succeeds or the method returns false before this line.
			handler.setTransactionSuccessful();
		} catch (IOException e) {
			LogFacade.warnThrowable(LOG_TAG, e);
			return false;
		} finally {
			// Each DAO is closed before the handler, so statements are released before the
			// database wrapper closes.
			CloseableUtils.closeQuietly(queryDao);
			CloseableUtils.closeQuietly(deleteMSubCategory);
			CloseableUtils.closeQuietly(queryTSubCategories);
			CloseableUtils.closeQuietly(deleteTSubCategory);
			CloseableUtils.closeQuietly(handler);
		}
		// Also reached when the list is empty, with the empty transaction marked successful.
		return true;
	}

	/**
	 * index is the cursor position each column is read from, so the order here must match the
	 * selects read through readRow and selectBySpecificId.
	 */
	private enum SubCategoryColumn {
		Id(0, "id", ColumnType.INTEGER, new IdBinder()),
		SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
		Name(2, "name", ColumnType.TEXT, new NameBinder()),
		/**
		 * A null binder means the column is never read into the model.
		 */
		InTimeStamp(3, "intimestamp", ColumnType.TEXT, null),
		UpTimeStamp(4, "uptimestamp", ColumnType.TEXT, null),
		;
		private final int index;
		private final String columnName;
		private final ColumnType dataType;
		private final ColumnBinder binder;
		SubCategoryColumn(int index, String columnName, ColumnType dataType, ColumnBinder binder) {
			this.index = index;
			this.columnName = columnName;
			this.dataType = dataType;
			this.binder = binder;
		}
		public String getColumnName() {
			return columnName;
		}

		public String getQualifiedName() {
			// Qualified with the master table because the joined query has columns from both
			// tables.
			return "m_sub_category." + getColumnName();
		}

		public int getIndex() {
			return index;
		}

		public ColumnType getDataType() {
			return dataType;
		}

		public ColumnBinder getBinder() {
			return binder;
		}
	}

	/**
	 * Each implementation writes one converted value into one model field.
	 */
	interface ColumnBinder {
		void bind(SubCategoryModel target, DbValue value);
	}

	private static class IdBinder implements ColumnBinder {
		@Override
		public void bind(SubCategoryModel target, DbValue value) {
			target.setId(value.toInt());
		}
	}

	private static class SyncIdBinder implements ColumnBinder {
		@Override
		public void bind(SubCategoryModel target, DbValue value) {
			target.setSyncId(value.toInt());
		}
	}

	private static class NameBinder implements ColumnBinder {
		@Override
		public void bind(SubCategoryModel target, DbValue value) {
			target.setName(value.toText());
		}
	}


	/**
	 * 継続項目IDに紐づくm_sub_categoryのレコードを取得します。
	 */
	public static class SpecificSubCategoryQuery extends StatementDao {
		/** SQL */
		private static final String SELECT_SPECIFIC_SQL =
				"SELECT m.id, m.sync_id, m.name " +
						" FROM m_sub_category m JOIN t_sub_category t ON m.id = t.m_sub_category_id" +
						" WHERE t.specific_id=?";

		/**
		 * Without an open database no statement is set, so selectBySpecificId needs an open
		 * database at construction.
		 */
		public SpecificSubCategoryQuery(SqliteDatabaseWrapper database) {
			super(database);
			if (database != null && database.isOpen()) {
				setStatements(database.newSelect(SELECT_SPECIFIC_SQL));
			}
		}

		public List<SubCategoryModel> selectBySpecificId(int specificId) {
			DatabaseStatement statement = getStatement(0);
			// The id is wrapped as a LongValue for the single placeholder.
			statement.bindWhereArgs(LongValue.of(specificId));
			// try-with-resources closes the cursor even if reading a row throws.
			try (DbCursor cursor = statement.openCursor()) {
				List<SubCategoryModel> recordList = new ArrayList<>();
				final SubCategoryColumn[] colls = SubCategoryColumn.values();
				while (cursor.moveToNext()) {
					SubCategoryModel master = new SubCategoryModel();
					for (SubCategoryColumn col : colls) {
						ColumnBinder binder = col.getBinder();
						if (binder != null) {
							DbValue value = cursor.getTypedValue(col.getIndex(), col.getDataType());
							// Unlike readRow, this also guards against a null value object.
							if (value != null && !value.isNull()) {
								binder.bind(master, value);
							}
						}
					}
					recordList.add(master);
				}
				return recordList;
			}
		}
	}

	/** m_sub_categoryテーブルのDAO */
	static class MasterIdExistsQuery extends SqliteRecordDao {
		MasterIdExistsQuery(SqliteDatabaseWrapper db) {
			// Binds the generic record DAO to the m_sub_category table name.
			super(db, "m_sub_category");
		}
	}

	/** m_sub_categoryへのINSERT文 */
	private static class SubCategoryInsert extends StatementDao {
		private static final String INSERT_SQL =
				"INSERT INTO m_sub_category (sync_id, name, intimestamp, uptimestamp) VALUES (0, ?1, ?2, ?2)";

		SubCategoryInsert(SqliteDatabaseWrapper database, String date) {
			super(database, date);
			// The statement is compiled only when the database is open and a table name is
			// present; isOpen repeats these checks.
			if (database != null && database.isOpen() && hasTableName()) {
				setStatements(database.compileInsert(INSERT_SQL));
			}
		}

		@Override
		public boolean isOpen() {
			// Reports open only when a statement exists, a table name is set and the base class is
			// open.
			return !CollectionUtils.isEmptyArray(getStatements()) && hasTableName() && super.isOpen();
		}

		long insertSubCategory(String name) {
			DatabaseStatement stt0 = getStatement(0);
			// Binds the name to ?1 and the DAO's table-name value to ?2.
			stt0.bindValues(name, getTableName());
			// Returns the new row id, or a negative value that insertMissingSubCategories treats
			// as failure.
			return stt0.executeInsert();
		}
	}

	public static class SubCategoryByIdQuery extends SqliteTableDao {
		/**
		 * Matches one row by primary id; the third selected column is a literal NULL.
		 */
		private static final String SELECT_BY_ID_SQL = "select id, sync_id, NULL from m_sub_category where id = ?";

		public SubCategoryByIdQuery(SqliteDatabaseWrapper database, String date) {
			// Passes the table name and SQL to the base DAO, whose exists method the sync and
			// delete paths call with a master id.
			super(database, date, "m_sub_category", SELECT_BY_ID_SQL);
		}
	}
}
