/*
 * Writes household-account records into the t_hha_* SQLite tables and runs small helper queries
 * around that work. Each public insert method wraps a private row method that copies getter values
 * from a model object into a BindValues map keyed by the names of a column enum, then calls
 * insertMap on the caller's SqliteDatabaseWrapper. Every insert returns the new row id, or -1 on
 * failure, and exceptions are logged through LogFacade rather than rethrown. Child, note and
 * payment-info rows store an id returned by insertSpecific, so the t_hha_specific row must be
 * written first. queryTableCount reports how many of a fixed set of tables exist, and deleteTable
 * empties a table.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdSubItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ReceiptDetail;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

public class HhaCloudMigrationDao extends RaldeVexDao {
  
  /**
   * Tag passed to every LogFacade call in this class, so all of its warnings and errors share one
   * tag.
   */
  private static final String TAG = "c";

  /**
   * Counts how many of the 13 listed names exist as tables in sqlite_master. The result ranges
   * from 0 to 13, for example 13 when all of them exist. COUNT(*) always yields exactly one row,
   * even when none match.
   */
  private static final String TABLE_COUNT_QUERY = "SELECT COUNT(*) FROM sqlite_master WHERE type ='table' AND name IN ( \n"
      + "'m_cardinfo'\n"
      + ",'m_main_category'\n"
      + ",'m_repeat'\n"
      + ",'m_sub_category'\n"
      + ",'t_datasync_delete'\n"
      + ",'t_datasync_priority'\n"
      + ",'t_favorite'\n"
      + ",'t_household_specific'\n"
      + ",'t_monthly_target'\n"
      + ",'t_multi_specific'\n"
      + ",'t_receipt'\n"
      + ",'t_sub_category'\n"
      + ",'t_target'\n"
      + " )";


  /**
   * Row count queries for the hha tables (edited rows where the table has edit_flag).
   */
  public static final String[] EDIT_FLAG_COUNT_QUERIES = new String[]{
      "SELECT COUNT(*) FROM t_hha_category WHERE edit_flag <> 0",
      "SELECT COUNT(*) FROM t_hha_budget WHERE edit_flag <> 0",
      "SELECT COUNT(*) FROM t_hha_category_budget",
      "SELECT COUNT(*) FROM t_hha_enthusiasm WHERE edit_flag <> 0",
      "SELECT COUNT(*) FROM t_hha_favorite WHERE edit_flag <> 0",
      "SELECT COUNT(*) FROM t_hha_specific WHERE edit_flag <> 0",
      "SELECT COUNT(*) FROM t_hha_specific_children"
  };

  /**
   * Stores the application context through the inherited setContext. No database is opened here:
   * every method takes the caller's open SqliteDatabaseWrapper, so the caller owns its lifetime
   * and any transaction.
   */
  public HhaCloudMigrationDao(AppContext context) {
    this.setContext(context);
  }

  /**
   * Inserts one t_hha_specific_payment_info row linked to specificId. A -1 result is logged twice,
   * once by the row method and once here. A non-SQLite exception, such as a null receipt, is
   * caught here and also yields -1.
   */
  public long insertPaymentInfo(SqliteDatabaseWrapper db, ReceiptDetail receipt, Integer specificId) {
    long retValue = -1;
    try {
      // insertPaymentInfoRow already catches SQLiteException and returns -1. This outer try only
      // sees other runtime exceptions, which leave retValue at its initial -1.
      retValue = insertPaymentInfoRow(db, receipt, specificId);
      if (retValue == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_specific_payment_info");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return retValue;
  }

  /**
   * Removes every row from the named table but keeps its schema. The name is concatenated into the
   * SQL unquoted and unbound, so it must be a plain table identifier. Failures are only logged, so
   * the caller cannot tell whether the delete ran.
   */
  public void deleteTable(SqliteDatabaseWrapper db, String table) {
    try {
      db.execSql("DELETE FROM " + table);
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
    }
  }

  /**
   * Runs a query and returns the first column of its first row as text, or null if any step
   * throws. The cursor is closed in finally whether the read succeeds or fails.
   */
  public String queryString(SqliteDatabaseWrapper db, String sql) {
    DbCursor cursor = null;
    try {
      cursor = db.queryRaw(sql);
      // The boolean from moveToNext is ignored. On an empty result, the read below throws instead,
      // and the catch turns that into a null return.
      cursor.moveToNext();
      // The value is read as TEXT, so a COUNT(*) result arrives as its decimal string, for example
      // "13". Callers must parse it themselves if they need a number.
      return cursor.getTypedValue(0, ColumnType.TEXT).toText();
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
      // Null stands for any failure, such as bad SQL, an empty result or a closed database. It
      // cannot be told apart from a query that returns SQL NULL in its first column.
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Returns the number of listed tables that exist, as a string from "0" to "13", or null if the
   * query fails.
   */
  public String queryTableCount(SqliteDatabaseWrapper db) {
    return queryString(db, TABLE_COUNT_QUERY);
  }



  /**
   * Inserts one t_hha_budget row and returns its row id, or -1. The other public insert methods
   * below follow the same pattern: delegate to the private row method, log a failed insert, and
   * swallow any remaining exception.
   */
  public long insertBudget(SqliteDatabaseWrapper db, HouseholdRecord budget) {
    long resultId = -1L;
    try {
      resultId = insertBudgetRow(db, budget);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_budget");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }


  /**
   * Inserts one t_hha_category row built by insertCategoryRow. Returns the new row id, or -1 after
   * logging.
   */
  public long insertCategory(SqliteDatabaseWrapper db, AccountItem category) {
    long resultId = -1L;
    try {
      resultId = insertCategoryRow(db, category);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_category");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }

  /**
   * Inserts one t_hha_category_budget row. Unlike most target tables, this row carries no edit
   * flag or sync columns.
   */
  public long insertCategoryBudget(SqliteDatabaseWrapper db, DetailRecord categoryBudget) {
    long resultId = -1L;
    try {
      resultId = insertCategoryBudgetRow(db, categoryBudget);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_category_budget");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }

  /**
   * Inserts one t_hha_enthusiasm row and returns the new row id, or -1 on failure or on an
   * unexpected exception.
   */
  public long insertEnthusiasm(SqliteDatabaseWrapper db, CloudRecord enthusiasm) {
    long resultId = -1L;
    try {
      resultId = insertEnthusiasmRow(db, enthusiasm);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_enthusiasm");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }

  /**
   * Inserts one t_hha_favorite row. The caller provides the category server id through the
   * FlaggedRecord, and no lookup happens here.
   */
  public long insertFavorite(SqliteDatabaseWrapper db, FlaggedRecord favorite) {
    long resultId = -1L;
    try {
      resultId = insertFavoriteRow(db, favorite);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_favorite");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }

  /**
   * Inserts the parent t_hha_specific row and returns its row id. That id is what callers pass to
   * insertSpecificChild, insertSpecificNote and insertPaymentInfo. A -1 means no parent row was
   * written, and passing it on would store -1 as the link.
   */
  public long insertSpecific(SqliteDatabaseWrapper db, RaldeVexEntry householdItem) {
    long AFTER_SPECIFIC_ID = -1L;
    try {
      AFTER_SPECIFIC_ID = insertSpecificRow(db, householdItem);
      if (AFTER_SPECIFIC_ID == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_specific");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return AFTER_SPECIFIC_ID;
  }

  /**
   * Inserts one t_hha_specific_children row that points at an already inserted t_hha_specific row.
   * The parent id is an Integer while insertSpecific returns a long, so the caller narrows it.
   */
  public long insertSpecificChild(SqliteDatabaseWrapper db, AccountEntry householdChild, Integer AFTER_SPECIFIC_ID) {
    long resultId = -1L;
    try {
      resultId = insertSpecificChildRow(db, householdChild, AFTER_SPECIFIC_ID);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_specific_children");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return resultId;
  }

  /**
   * Inserts one t_hha_specific_month row. It takes no parent id, so it does not depend on
   * insertSpecific having run.
   */
  public long insertSpecificMonth(SqliteDatabaseWrapper db, AccountMonthSummary monthData) {
    long retValue = -1;
    try {
      retValue = insertSpecificMonthRow(db, monthData);
      if (retValue == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_specific_month");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return retValue;
  }

  /**
   * Inserts one t_hha_specific_note row linked to the given parent id. It needs the same insert
   * order as the children rows.
   */
  public long insertSpecificNote(SqliteDatabaseWrapper db, HouseholdSubItem specificNote, Integer AFTER_SPECIFIC_ID) {
    long retValue = -1;
    try {
      retValue = insertSpecificNoteRow(db, specificNote, AFTER_SPECIFIC_ID);
      if (retValue == -1) {
        LogFacade.warnTagged(TAG, "Insert failed t_hha_specific_note");
      }
    } catch (Exception ex) {
      LogFacade.warnTaggedThrowable(TAG, ex, "Exception");
    }
    return retValue;
  }

  /**
   * Builds the t_hha_budget column map from the HouseholdRecord getters and inserts it. Each
   * column name comes from BudgetDao.BudgetColumn, so renaming a column there changes the key used
   * here.
   */
  private long insertBudgetRow(SqliteDatabaseWrapper db, HouseholdRecord budget) {

    BindValues values = new BindValues();
    long resultId = -1L;

    try {
      values.putObject(BudgetDao.BudgetColumn.MONTH.getName(), budget.getName());
      values.putObject(BudgetDao.BudgetColumn.AMOUNT.getName(), budget.getSortOrder());
      values.putObject(BudgetDao.BudgetColumn.SERVER_ID.getName(), budget.getUpdatedAt());
      values.putObject(BudgetDao.BudgetColumn.SYNC_STATUS.getName(), budget.getMemo());
      values.putObject(BudgetDao.BudgetColumn.EDIT_FLAG.getName(), budget.getStatus());
      values.putObject(BudgetDao.BudgetColumn.CREATE_DATETIME.getName(), budget.getRemark());
      values.putObject(BudgetDao.BudgetColumn.UPDATE_DATETIME.getName(), budget.getSyncKey());

      // insertMap returns the new rowid, and the code treats -1 as a failed insert. A constraint
      // failure reported that way produces a warning here rather than an exception.
      resultId = db.insertMap("t_hha_budget", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_budget 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      // Only SQLiteException is caught at this level. A NullPointerException from a null budget
      // escapes to insertBudget, which catches it and logs it as a warning.
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return resultId;

  }

  /**
   * Maps nine AccountItem getters onto the t_hha_category columns, including the edit flag and
   * sync fields, and inserts the row.
   */
  private long insertCategoryRow(SqliteDatabaseWrapper db, AccountItem category) {
    BindValues values = new BindValues();
    long resultId = -1L;

    try {
      values.putObject(CategoryDao.CategoryColumn.ITEM_ORDER.getName(), category.getTitle());
      values.putObject(CategoryDao.CategoryColumn.DEFAULT_FLAG.getName(), category.getSubtitle());
      values.putObject(CategoryDao.CategoryColumn.CATEGORY_NAME.getName(), category.getCategoryKey());
      values.putObject(CategoryDao.CategoryColumn.ICON_PATH.getName(), category.getIconName());
      values.putObject(CategoryDao.CategoryColumn.SERVER_ID.getName(), category.getUpdatedAt());
      values.putObject(CategoryDao.CategoryColumn.SYNC_STATUS.getName(), category.getMemo());
      values.putObject(CategoryDao.CategoryColumn.EDIT_FLAG.getName(), category.getStatus());
      values.putObject(CategoryDao.CategoryColumn.CREATE_DATETIME.getName(), category.getColorName());
      values.putObject(CategoryDao.CategoryColumn.UPDATE_DATETIME.getName(), category.getSyncKey());

      // The row goes into t_hha_category, one of the tables whose edited rows
      // EDIT_FLAG_COUNT_QUERIES counts through edit_flag <> 0.
      resultId = db.insertMap("t_hha_category", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_category 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return resultId;

  }



  /**
   * Builds a t_hha_category_budget row from five DetailRecord getters. There is no EDIT_FLAG
   * column, which matches the unfiltered count for this table in EDIT_FLAG_COUNT_QUERIES.
   */
  private long insertCategoryBudgetRow(SqliteDatabaseWrapper db, DetailRecord categoryBudget) {
    BindValues values = new BindValues();
    long resultId = -1L;
    try {
      values.putObject(CategoryBudgetDao.CategoryBudgetColumn.MONTH.getName(), categoryBudget.getMemo());
      values.putObject(CategoryBudgetDao.CategoryBudgetColumn.CATEGORY_SERVER_ID.getName(), categoryBudget.getPaymentId());
      values.putObject(CategoryBudgetDao.CategoryBudgetColumn.AMOUNT.getName(), categoryBudget.getAccountId());
      values.putObject(CategoryBudgetDao.CategoryBudgetColumn.CREATE_DATETIME.getName(), categoryBudget.getName());
      values.putObject(CategoryBudgetDao.CategoryBudgetColumn.UPDATE_DATETIME.getName(), categoryBudget.getNote());

      // As with every row method here, -1 is returned both for a rejected insert and for a caught
      // SQLiteException.
      resultId = db.insertMap("t_hha_category_budget", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_category_budget 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return resultId;

  }

  /**
   * Copies seven CloudRecord getters into the t_hha_enthusiasm columns named by
   * EnthusiasmColumns.EnthusiasmColumn, then inserts the row.
   */
  private long insertEnthusiasmRow(SqliteDatabaseWrapper db, CloudRecord enthusiasm) {
    BindValues values = new BindValues();
    long resultId = -1L;

    try {
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.MONTH.getName(), enthusiasm.getName());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.COMMENT.getName(), enthusiasm.getIconKey());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.SERVER_ID.getName(), enthusiasm.getUpdatedAt());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.SYNC_STATUS.getName(), enthusiasm.getMemo());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.EDIT_FLAG.getName(), enthusiasm.getStatus());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.CREATE_DATETIME.getName(), enthusiasm.getColorName());
      values.putObject(EnthusiasmColumns.EnthusiasmColumn.UPDATE_DATETIME.getName(), enthusiasm.getSyncKey());

      resultId = db.insertMap("t_hha_enthusiasm", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_enthusiasm 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return resultId;

  }

  /**
   * Copies eight FlaggedRecord getters into the t_hha_favorite columns named by
   * FavoriteTable.FavoriteColumn, including the category server id, then inserts the row.
   */
  private long insertFavoriteRow(SqliteDatabaseWrapper db, FlaggedRecord favorite) {
    BindValues values = new BindValues();
    long resultId = -1L;
    try {
      values.putObject(FavoriteTable.FavoriteColumn.USE_NAME.getName(), favorite.getName());
      values.putObject(FavoriteTable.FavoriteColumn.USAGE_AMOUNT.getName(), favorite.getSortOrder());
      values.putObject(FavoriteTable.FavoriteColumn.CATEGORY_SERVER_ID.getName(), favorite.getCategoryId());
      values.putObject(FavoriteTable.FavoriteColumn.SERVER_ID.getName(), favorite.getUpdatedAt());
      values.putObject(FavoriteTable.FavoriteColumn.SYNC_STATUS.getName(), favorite.getMemo());
      values.putObject(FavoriteTable.FavoriteColumn.EDIT_FLAG.getName(), favorite.getStatus());
      values.putObject(FavoriteTable.FavoriteColumn.CREATE_DATETIME.getName(), favorite.getColorName());
      values.putObject(FavoriteTable.FavoriteColumn.UPDATE_DATETIME.getName(), favorite.getSyncKey());

      resultId = db.insertMap("t_hha_favorite", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_favorite 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }

    return resultId;
  }

  /**
   * Builds the parent t_hha_specific row from fourteen RaldeVexEntry getters. The rowid it returns
   * becomes the specific_id for the child, note and payment-info rows.
   */
  private long insertSpecificRow(SqliteDatabaseWrapper db, RaldeVexEntry householdItem) {
    BindValues values = new BindValues();
    long parentSpecificId = -1L;
    try {
      values.putObject(HouseholdSpecificDao.SpecificColumn.SPECIFIC_MONTH_ID.getName(), householdItem.getInstallments());
      values.putObject(HouseholdSpecificDao.SpecificColumn.DATE.getName(), householdItem.getDateText());
      values.putObject(HouseholdSpecificDao.SpecificColumn.NAME.getName(), householdItem.getName());
      values.putObject(HouseholdSpecificDao.SpecificColumn.CATEGORY_SERVER_ID.getName(), householdItem.getSequence());
      values.putObject(HouseholdSpecificDao.SpecificColumn.AMOUNT.getName(), householdItem.getAmount());
      values.putObject(HouseholdSpecificDao.SpecificColumn.TAGS.getName(), householdItem.getTagText());
      values.putObject(HouseholdSpecificDao.SpecificColumn.SPECIFIC_DIVISION.getName(), householdItem.getPointCount());
      values.putObject(HouseholdSpecificDao.SpecificColumn.PAY_DIVISION.getName(), householdItem.getPaymentType());
      values.putObject(HouseholdSpecificDao.SpecificColumn.REPEAT_DIVISION.getName(), householdItem.getSetKind());
      values.putObject(HouseholdSpecificDao.SpecificColumn.SERVER_ID.getName(), householdItem.getTimestamp());
      values.putObject(HouseholdSpecificDao.SpecificColumn.SYNC_STATUS.getName(), householdItem.getNote());
      values.putObject(HouseholdSpecificDao.SpecificColumn.EDIT_FLAG.getName(), householdItem.getEntryType());
      values.putObject(HouseholdSpecificDao.SpecificColumn.CREATE_DATETIME.getName(), householdItem.getReceiptNo());
      values.putObject(HouseholdSpecificDao.SpecificColumn.UPDATE_DATETIME.getName(), householdItem.getReceiptType());

      // parentSpecificId stays -1 if insertMap throws, so the caller sees the same value for an
      // exception as for a rejected insert.
      parentSpecificId = db.insertMap("t_hha_specific", values);
      if (parentSpecificId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_specific 失敗 parentSpecificId:" + parentSpecificId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return parentSpecificId;
  }

  /**
   * Builds a t_hha_specific_children row whose SPECIFIC_ID comes from the argument rather than the
   * model, which links it to the parent t_hha_specific row.
   */
  private long insertSpecificChildRow(SqliteDatabaseWrapper db, AccountEntry householdChild, Integer AFTER_SPECIFIC_ID) {
    BindValues values = new BindValues();
    long resultId = -1L;
    try {
      // The parent id is bound as given. A null Integer goes to putObject unchanged, and no check
      // against t_hha_specific happens here.
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.SPECIFIC_ID.getName(), AFTER_SPECIFIC_ID);
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.ITEM_ORDER.getName(), householdChild.getSortOrder());
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.NAME.getName(), householdChild.getName());
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.CATEGORY_SERVER_ID.getName(), householdChild.getTypeId());
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.AMOUNT.getName(), householdChild.getAmount());
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.CREATE_DATETIME.getName(), householdChild.getMemo());
      values.putObject(SpecificChildrenDao.SpecificChildrenColumn.UPDATE_DATETIME.getName(), householdChild.getNote());

      resultId = db.insertMap("t_hha_specific_children", values);
      if (resultId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_specific_children 失敗 newId:" + resultId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return resultId;

  }

  /**
   * Maps five AccountMonthSummary getters to the t_hha_specific_month columns. The row has no
   * parent id or sync columns.
   */
  private long insertSpecificMonthRow(SqliteDatabaseWrapper db, AccountMonthSummary monthData) {
    BindValues values = new BindValues();
    long newId = -1;
    try {
      values.putObject(SpecificMonthDao.SpecificMonthColumn.MONTH.getName(), monthData.getMonthText());
      values.putObject(SpecificMonthDao.SpecificMonthColumn.BUDGET.getName(), monthData.getCurrency());
      values.putObject(SpecificMonthDao.SpecificMonthColumn.COMMENT.getName(), monthData.getLabel());
      values.putObject(SpecificMonthDao.SpecificMonthColumn.CREATE_DATETIME.getName(), monthData.getPeriodEnd());
      values.putObject(SpecificMonthDao.SpecificMonthColumn.UPDATE_DATETIME.getName(), monthData.getSummaryKey());
      newId = db.insertMap("t_hha_specific_month", values);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_specific_month 失敗 newId:" + newId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return newId;
  }

  /**
   * Builds a t_hha_specific_note row under the given parent specific id from five HouseholdSubItem
   * getters.
   */
  private long insertSpecificNoteRow(SqliteDatabaseWrapper db, HouseholdSubItem specificNote, Integer AFTER_SPECIFIC_ID) {
    BindValues values = new BindValues();
    long newId = -1;
    try {
      // The parent id comes from the argument, so the same note model can be attached to whichever
      // specific row the caller chooses.
      values.putObject(SpecificNoteTable.Column.SPECIFIC_ID.getName(), AFTER_SPECIFIC_ID);
      values.putObject(SpecificNoteTable.Column.ITEM_ORDER.getName(), specificNote.getTaxAmount());
      values.putObject(SpecificNoteTable.Column.NAME.getName(), specificNote.getCode());
      values.putObject(SpecificNoteTable.Column.AMOUNT.getName(), specificNote.getName());
      values.putObject(SpecificNoteTable.Column.CREATE_DATETIME.getName(), specificNote.getUnit());
      values.putObject(SpecificNoteTable.Column.UPDATE_DATETIME.getName(), specificNote.getMemo());

      newId = db.insertMap("t_hha_specific_note", values);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_specific_note 失敗 newId:" + newId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return newId;
  }

  /**
   * Builds a t_hha_specific_payment_info row. specificId links it to its t_hha_specific parent,
   * and thirteen values are bound in all.
   */
  private long insertPaymentInfoRow(SqliteDatabaseWrapper db, ReceiptDetail receipt, Integer specificId) {
    BindValues values = new BindValues();
    long newId = -1;
    try {
      // The key is SpecificPaymentInfoDao's SPECIFIC_ID column, which is bound from the caller's
      // id rather than from the receipt.
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.SPECIFIC_ID.getName(), specificId);
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.MEINO.getName(), receipt.getBranchNo());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.USAGE_DATE.getName(), receipt.getReceiptDate());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.FAMILY_USAGE_DIVISION.getName(), receipt.getStoreName());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.USE_NAME.getName(), receipt.getBranch());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.PAY_METHOD_NAME.getName(), receipt.getCardNo());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.PAYMENT_FEE.getName(), receipt.getMemo1());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.PRESENT_MONTH_BILL.getName(), receipt.getMemo2());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.NEXT_MONTHS_PICKUP.getName(), receipt.getCategory());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.BILL_FIRST_MONTH.getName(), receipt.getLabel1());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.CARD_NAME.getName(), receipt.getLabel2());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.CREATE_DATETIME.getName(), receipt.getLabel3());
      values.putObject(SpecificPaymentInfoDao.SpecificPaymentInfoColumn.UPDATE_DATETIME.getName(), receipt.getRemark());
      // Like the other row methods, this returns the rowid from insertMap, or -1 on failure. The
      // public insertPaymentInfo relies on that -1 to decide whether to log a failure.
      newId = db.insertMap("t_hha_specific_payment_info", values);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_hha_specific_payment_info 失敗 newId:" + specificId);
      }
    } catch (SQLiteException ex) {
      LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
    }
    return newId;
  }
}
