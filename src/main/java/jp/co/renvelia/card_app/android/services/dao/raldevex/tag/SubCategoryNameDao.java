/*
 * Loads the sub-category names linked to one detail ID. It joins m_sub_category with
 * t_sub_category on the sub-category id, then reads each name row into a SubCategoryModel. The
 * context goes to the RaldeVexDao base at construction, and the caller passes in an open database
 * wrapper for each query.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex.tag;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

import subcategory.SubCategoryModel;

/**
 * 家計簿 サブカテゴリー名DAO
 */
public class SubCategoryNameDao extends RaldeVexDao {
    private static final String TAG = "a";

    public SubCategoryNameDao(AppContext ctx) {
        setContext(ctx);
    }

    /**
     * サブカテゴリー名を取得
     *
     * @param db 対象DB
     * @param specificId 詳細ID
     * @return サブカテゴリー名リスト
     */
    public List<SubCategoryModel> findSubCategoryNames(SqliteDatabaseWrapper db, Integer specificId) {
        DbCursor cursor = null;
        try {
            StringBuilder sql = new StringBuilder();
            // specificId is put straight into the SQL text; if it is null the clause reads "=
            // null", which SQL treats as unknown, so no rows match.
            sql.append("SELECT m_sub_category.name   FROM m_sub_category, t_sub_category   WHERE m_sub_category.id = t_sub_category.m_sub_category_id      AND t_sub_category.specific_id ="
                    + specificId);
            // With no bind values, queryWithArgs skips binding and returns an open cursor that
            // this method must close.
            cursor = db.queryWithArgs(sql.toString());
            List<SubCategoryModel> subCategoryNmList = new ArrayList<SubCategoryModel>();
            while (cursor.moveToNext()) {
                SubCategoryModel row = new SubCategoryModel();
                row.setName(cursor.getTypedValue(0, ColumnType.TEXT).toText());
                subCategoryNmList.add(row);
            }
            return subCategoryNmList;
        } catch(Exception e) {
            LogFacade.warnTagged(TAG, "Exception:" + e);
            // Any failure yields null rather than an empty list, so callers must handle both.
            return null;
        } finally {
            // Runs on success and failure alike; closeQuietly ignores the null cursor left when
            // the query throws before assignment.
            CloseableUtils.closeQuietly(cursor);
        }
    }
}
