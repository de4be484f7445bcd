/*
 * Looks up card names in the m_cardinfo SQLite table for the DAO layer built on RaldeVexDao. The
 * constructor stores the app context. findCardInfos opens a database through the inherited
 * openDatabase, runs one filtered query and maps each row into a CardInfo. It closes the cursor
 * and the database before returning.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class CardInfoDao extends RaldeVexDao {
    private static final String TAG = "f";

    /**
     * Maps each column of m_cardinfo to its SQL name and type; findCardInfos uses only the names
     * of the card name and hash columns.
     */
    private enum CardInfoColumn {
        CARD_HASH("cardhash", ColumnType.TEXT),
        CARD_SEQ("card_seq", ColumnType.INTEGER),
        CARD_NM("cardnm", ColumnType.TEXT),
        NUMBER_4("number4", ColumnType.TEXT),
        IMAGE_PATH("imagepath", ColumnType.TEXT),
        SHOPPING_AVAILABLE_AMOUNT("shopping_available_amount", ColumnType.TEXT),
        CASHING_AVAILABLE_AMOUNT("cashing_available_amount", ColumnType.TEXT),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        CardInfoColumn(String columnName, ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }

        public String getName() {
            return columnName;
        }

        public ColumnType getType() {
            return columnType;
        }
    }

    public CardInfoDao(AppContext context) {
        setContext(context);
    }

    /**
     * Returns the cardnm value of every row whose cardhash equals the argument. Callers get an
     * empty list when nothing matches, but null when the database can't be opened or the query
     * throws; the exception is logged rather than rethrown.
     */
    public List<CardInfo> findCardInfos(String cardSeq) {
        SqliteDatabaseWrapper sqliteDb = null;
        DbCursor cursor = null;
        try {
            sqliteDb = openDatabase();
            if (sqliteDb == null) {
                return null;
            }
            cursor = null;
            cursor = sqliteDb.queryOrdered("m_cardinfo",
                    new String[]{CardInfoColumn.CARD_NM.getName()},
                    CardInfoColumn.CARD_HASH.getName() + " =? ",
                    new DbValue[]{new TextValue(cardSeq)},
                    "");
            List<CardInfo> entities = new ArrayList<CardInfo>();
            while (cursor.moveToNext()) {
                CardInfo entity = new CardInfo();
                // Index 0 is cardnm because it is the only projected column; adding columns to the
                // projection above would shift this index.
                entity.setCardName(cursor.getTypedValue(0, ColumnType.TEXT).toText());
                entities.add(entity);
            }
            return entities;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(sqliteDb);
        }
        return null;
    }
}
