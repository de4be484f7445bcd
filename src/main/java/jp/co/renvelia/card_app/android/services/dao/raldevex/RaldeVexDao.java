/*
 * Reconciles one local table with the per-record results sent back by the server. syncRecords
 * builds four statements from the SqlCommand factories below: an edit-flag select, a status
 * update, an update of flag, server id and status, and a delete of rows that share a server id. It
 * then handles each ServerRecord in its own transaction. The record's result code and the row's
 * edit_flag decide whether only the status changes, a pending delete is marked, or the row is
 * confirmed with its server id. A record that throws is logged and rolled back, and the loop goes
 * on to the next record.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import app.budget.response.ServerRecord;
import app.database.closer.SmartDbCloser;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqlCommand;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

// データの作成・更新・削除を行う手書きSQLでの共通処理の抽象クラス
public abstract class RaldeVexDao extends DaoTask {

    protected static final int BATCH_SIZE = 100;

    // 同じサーバIDを持つ別IDのデータを削除するクエリ
    private SqlCommand deleteQuery(final String table_name) {
        // Deletes rows that carry the given server_id under a different local id; the placeholders
        // are bound in the order id, then server_id.
        return new SqlCommand(SqlCommand.CommandType.DELETE) {
            @Override
            public void reset() {
                setTable(table_name);
                setWhere("id != ? AND server_id = ?");
            }
        };
    }

    // 編集フラグ選択クエリ
    private SqlCommand selectQuery(final String table_name) {
        // Reads only edit_flag for a single local id; its cursor's column 0 is that flag.
        return new SqlCommand(SqlCommand.CommandType.SELECT) {
            @Override
            public void reset() {
                setColumns("edit_flag");
                setTable(table_name);
                setWhere("id=?");
            }
        };
    }

    // 同期ステータス更新クエリ
    private SqlCommand updateSyncStatusQuery(final String table_name) {
        // Writes just sync_status, so the edit flag and server id stay untouched in the
        // status-only branches.
        return new SqlCommand(SqlCommand.CommandType.UPDATE) {
            @Override
            public void reset() {
                setTable(table_name);
                setColumns("sync_status");
                setWhere("id=?");
            }
        };
    }

    // 編集フラグ更新クエリ
    private SqlCommand updateEditFlagsQuery(final String table_name) {
        return new SqlCommand(SqlCommand.CommandType.UPDATE) {

            @Override
            public void reset() {
                setTable(table_name);
                // The column order must match the bindValues call in syncRecords: flag, then
                // server id, then status.
                setColumns("edit_flag", "server_id", "sync_status");
                setWhere("id=?");
            }
        };
    }

    public void prepare(SqliteDatabaseWrapper database, final String table_name) { }

    // SQLiteデータベースを開く
    @NonNull
    protected SmartDbCloser createHandler(@Nullable SqliteDatabaseWrapper database) throws IOException {
        // An IOException from opening the helper propagates to the caller; no closer is created in
        // that case.
        CardDatabaseHelper helper = getContext().openDatabase();
        return new SmartDbCloser(database, helper);
    }

    // 同期処理
    protected long syncRecords(SqliteDatabaseWrapper database, List<ServerRecord> serverRecordList, final String table_name) {
        long update = 0;
        // An empty list returns 0 before any statement is prepared.
        if (CollectionUtils.isEmpty(serverRecordList)) return update;

        DbCursor cursor=null;
        // If any of the four statements is null, the whole list is skipped and 0 is returned.
        final DatabaseStatement select_edit_flag = DatabaseStatement.fromSqlCommand(database, selectQuery(table_name));
        final DatabaseStatement update_edit_flag = DatabaseStatement.fromSqlCommand(database, updateEditFlagsQuery(table_name));
        final DatabaseStatement update_sync_status = DatabaseStatement.fromSqlCommand(database, updateSyncStatusQuery(table_name));
        final DatabaseStatement delete = DatabaseStatement.fromSqlCommand(database, deleteQuery(table_name));
        // 同期対象データ毎に編集フラグからステータス更新・データ削除する
        if (null != select_edit_flag && null != update_edit_flag && null != update_sync_status && null != delete) {
            for (ServerRecord serverRecord : serverRecordList) {
                try {
                    // Each record has its own transaction, so a failure rolls back only that
                    // record and earlier commits stay.
                    database.beginTransaction();
                    // ServerRecordのデータからWhere句のバインド値（DBの主要キー）を取得する
                    final int update_id = Integer.parseInt(serverRecord.getId());
                    // WHERE句にIDをバインド
                    select_edit_flag.bindWhereArgs(new LongValue(update_id));
                    // The same parsed local id is the WHERE argument of the three per-id
                    // statements; a non-numeric id throws NumberFormatException and the record is
                    // skipped.
                    update_edit_flag.bindWhereArgs(new LongValue(update_id));
                    update_sync_status.bindWhereArgs(new LongValue(update_id));
                    // 編集フラグを取得
                    cursor = select_edit_flag.openCursor();

                    // Only the record's result code decides the branch taken for every row read
                    // below.
                    final ServiceErrorResult error_result = new ServiceErrorResult(serverRecord.getResultCode());

                    // If no row has this id, the body never runs and an empty transaction is
                    // committed.
                    while (cursor.moveToNext()) {
                        final int edit_flag = cursor.getValue(0).toInt();
                        // A code that is not an auth-family error only copies the code into
                        // sync_status; edit_flag and server_id keep their values.
                        if (!error_result.isAuthFamilyError()) {
                            // 結果コードでステータスのみ更新する
                            update_sync_status.bindValues(new TextValue(error_result.getResultCode()));
                            // update sums the rows changed by status and flag updates across all
                            // records; deletes are not counted.
                            update += update_sync_status.executeUpdate();
                            continue;
                        }
                        // With an auth-family code, a row flagged DELETE keeps its flag and gets
                        // status AHC01.
                        if (edit_flag == AppConstants.EditAction.DELETE.getValue()) {
                            // 編集フラグが削除の場合、ステータスをAHC01に更新する
                            update_sync_status.bindValues(new TextValue(ResultCode.AHC01.toString()));
                            update += update_sync_status.executeUpdate();
                        } else {
                            Long server_id = null;
                            // A blank server id leaves server_id null; a non-numeric one throws
                            // NumberFormatException and rolls the record back.
                            if (!StringUtils.isEmpty(serverRecord.getServerId())) {
                                server_id = Long.parseLong(serverRecord.getServerId());
                            }

                            // 同じサーバIDを持つ別データを削除（t_hha_specific は削除しない）
                            if (!"t_hha_specific".equals(table_name)) {
                                delete.bindWhereArgs(DbValue.fromObject(update_id), DbValue.fromObject(server_id));
                                delete.executeDelete();
                            }
                            // 編集フラグ、サーバID、ステータスを更新する
                            update_edit_flag.bindValues(new LongValue(AppConstants.EditAction.NONE.getValue()), DbValue.fromObject(server_id), DbValue.fromObject(error_result.getResultCode()));
                            // The row is confirmed: flag reset to NONE, server id stored, status
                            // set to the result code.
                            update += update_edit_flag.executeUpdate();
                        }
                    }
                    // Reached only when nothing threw, so the finally block's endTransaction keeps
                    // this record's changes.
                    database.commitTransaction();

                } catch (SQLiteException exception) {
                    // catchした場合は、ステータス更新・データ削除を行わなず次のデータを更新する
                    LogFacade.errorTaggedThrowable(this.getClass().getSimpleName(), exception, "SQLiteException");

                } catch (NumberFormatException exception) {
                    // catchした場合は、ステータス更新・データ削除を行わなず次のデータを更新する
                    LogFacade.errorTaggedThrowable(this.getClass().getSimpleName(), exception, "NumberFormatException");

                } catch (Exception exception) {
                    // catchした場合は、ステータス更新・データ削除を行わなず次のデータを更新する
                    LogFacade.errorTaggedThrowable(this.getClass().getSimpleName(), exception, "Exception");

                } finally {
                    // The cursor is closed after every record, including one that threw. A
                    // transaction left open by a throw is ended, which rolls that record back.
                    CloseableUtils.closeQuietly(cursor);
                    database.endTransaction();
                }
            }
        }
        return update;
    }

}
