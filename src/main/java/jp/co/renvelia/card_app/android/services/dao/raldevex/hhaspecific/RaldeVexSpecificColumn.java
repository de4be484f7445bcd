/*
 * Maps each column of a SQLite table to its position, stored name, declared type and a binder that
 * copies a read value into a RaldeVexDetail. Each binder converts the DbValue with toInt for
 * INTEGER columns and toText for TEXT columns, then passes the result unchanged to one setter of
 * the model. Only the category binder does more: it keeps the connection handed to bindConnection
 * and, on bind, looks the stored id up through MainCategoryDao, so bindConnection must reach that
 * binder before any row is bound. Binders are built once per constant and shared by every use of
 * it.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MainCategoryDao;

/**
 * Columns of the household account specific table, each with its index, name, type and
 * the binder that copies a read value into the model.
 */
public enum RaldeVexSpecificColumn {
    /**
     * Indexes run from 0 to 23 without gaps in declaration order, so each index equals the
     * constant's ordinal; keeping that true means renumbering by hand when a constant is added or
     * moved.
     */
    Id(0, "id", ColumnType.INTEGER, new IdBinder()),
    SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
    ReceiptId(2, "t_receipt_id", ColumnType.INTEGER, new ReceiptIdBinder()),
    CardHash(3, "cardhash", ColumnType.TEXT, new CardHashBinder()),
    SalesSequenceNumber(4, "uriseq", ColumnType.TEXT, new SalesSequenceNumberBinder()),
    Meino(5, "meino", ColumnType.TEXT, new MeinoBinder()),
    UsageDate(6, "useymd", ColumnType.TEXT, new UsageDateBinder()),
    FamilyUsageDivision(7, "fmlkbn", ColumnType.TEXT, new FamilyUsageDivisionBinder()),
    UseName(8, "usenm", ColumnType.TEXT, new UseNameBinder()),
    PayMethodName(9, "paykbn", ColumnType.TEXT, new PayMethodNameBinder()),
    UsageAmount(10, "usegk", ColumnType.TEXT, new UsageAmountBinder()),
    PaymentFee(11, "tesgk", ColumnType.TEXT, new PaymentFeeBinder()),
    PresentMonthBill(12, "tseigk", ColumnType.TEXT, new PresentMonthBillBinder()),
    NextMonthsPickup(13, "yseizn", ColumnType.TEXT, new NextMonthsPickupBinder()),
    BillFirstMonth(14, "syoseikyu", ColumnType.TEXT, new BillFirstMonthBinder()),
    SpecificDivision(15, "specific_division", ColumnType.TEXT, new SpecificDivisionBinder()),
    HhaUsageDate(16, "household_useymd", ColumnType.TEXT, new HhaUsageDateBinder()),
    HhaUseName(17, "household_usenm", ColumnType.TEXT, new HhaUseNameBinder()),
    HhaPayDivision(18, "household_paykbn", ColumnType.TEXT, new HhaPayDivisionBinder()),
    DeleteFlag(19, "delete_flag", ColumnType.TEXT, new DeleteFlagBinder()),
    RepeatId(20, "m_repeat_id", ColumnType.INTEGER, new RepeatIdBinder()),
    CategoryId(21, "m_main_category_id", ColumnType.INTEGER, new CategoryIdBinder()),
    InTimeStamp(22, "intimestamp", ColumnType.TEXT, new InTimeStampBinder()),
    UpTimeStamp(23, "uptimestamp", ColumnType.TEXT, new UpTimeStampBinder());

    /**
     * Zero-based position of the column, equal to ordinal() for every constant declared here.
     */
    private final int index;
    private final String columnName;
    private final ColumnType columnType;
    /**
     * Created once with its constant and never replaced, so any state a binder holds, such as the
     * category binder's connection, is shared by all callers.
     */
    private final ColumnBinder binder;

    RaldeVexSpecificColumn(int index, String columnName, ColumnType columnType, ColumnBinder binder) {
        this.index = index;
        this.columnName = columnName;
        this.columnType = columnType;
        this.binder = binder;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getIndex() {
        return index;
    }

    public ColumnType getColumnType() {
        return columnType;
    }

    public ColumnBinder getBinder() {
        return binder;
    }

    /**
     * Copies a column value into the model; binders that need further lookups receive the
     * database connection first.
     */
    static abstract class ColumnBinder {
        /**
         * Does nothing by default; CategoryIdBinder is the only binder that overrides it, so a
         * connection passed to any other binder is ignored.
         */
        void bindConnection(SqliteDatabaseWrapper connection) {
        }

        /**
         * Implementations read the value with the conversion that matches the column's declared
         * ColumnType and write it through exactly one setter.
         */
        abstract void bind(RaldeVexDetail p, DbValue v);
    }

    static class IdBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // The setter called, not the binder's name, decides which model property a column
            // fills; here the integer id is stored with setAmount.
            p.setAmount(v.toInt());
        }
    }

    static class SyncIdBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setKind(v.toInt());
        }
    }

    static class ReceiptIdBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setSplitCountRaw(v.toInt());
        }
    }

    static class CardHashBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // From this column on, TEXT columns are read with toText; if a column's ColumnType
            // changes, the conversion in its binder has to change with it.
            p.setId(v.toText());
        }
    }

    static class SalesSequenceNumberBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setMemo(v.toText());
        }
    }

    static class MeinoBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setNumber(v.toText());
        }
    }

    static class UsageDateBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setReceiptDate(v.toText());
        }
    }

    static class FamilyUsageDivisionBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setMerchantName(v.toText());
        }
    }

    static class UseNameBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setTitle(v.toText());
        }
    }

    static class PayMethodNameBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setTag(v.toText());
        }
    }

    static class UsageAmountBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // The usage amount is a TEXT column and reaches the model as text; no numeric
            // conversion happens in the binder.
            p.setAmountText(v.toText());
        }
    }

    static class PaymentFeeBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setAddress(v.toText());
        }
    }

    static class PresentMonthBillBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setPhone(v.toText());
        }

    }

    static class NextMonthsPickupBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setStoreName(v.toText());
        }

    }

    static class BillFirstMonthBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setSourceId(v.toText());
        }

    }

    static class SpecificDivisionBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // The code is passed exactly as read, with no parsing or validation in the binder.
            p.setInputMethodFromCode(v.toText());
        }
    }

    static class HhaUsageDateBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setRawDate(v.toText());
        }
    }

    static class HhaUseNameBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setRemark(v.toText());
        }
    }

    static class HhaPayDivisionBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            p.setPaymentMethodFromCode(v.toText());
        }
    }

    static class DeleteFlagBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // Like the other code columns, the delete flag text reaches the model unparsed.
            p.setStatusFromCode(v.toText());
        }
    }

    static class RepeatIdBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // m_repeat_id is declared INTEGER, so it is read with toInt before being stored as a
            // count.
            p.setDuplicateCount(v.toInt());
        }
    }

    static class CategoryIdBinder extends ColumnBinder {
        /**
         * Stays null until bindConnection runs; because this binder belongs to the single
         * CategoryId constant, a later bindConnection replaces the connection for every reader.
         */
        private SqliteDatabaseWrapper connection = null;

        @Override
        public void bindConnection(SqliteDatabaseWrapper connection) {
            this.connection = connection;
        }

        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // Each bind builds a new MainCategoryFinder over the stored connection and makes one
            // findById call, so binding many rows means one lookup per row.
            final int id = v.toInt();
            // resolve the stored id to the main category via the category table
            p.setCategory(new MainCategoryDao.MainCategoryFinder(connection).findById(id));
        }
    }

    static class InTimeStampBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // The insert timestamp text is stored through setGroupCode without being parsed as a
            // time.
            p.setGroupCode(v.toText());
        }
    }

    static class UpTimeStampBinder extends ColumnBinder {
        @Override
        public void bind(RaldeVexDetail p, DbValue v) {
            // Likewise the update timestamp goes to setImageKey as plain text; none of the binders
            // here parses dates or times.
            p.setImageKey(v.toText());
        }
    }

}
