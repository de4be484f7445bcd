/*
 * Fetches the cancel-checked-item DAO from AppDatabase through StatementModule.provideStatementDao
 * and throws through Dagger's provides check if the module hands back null, so consumers never
 * receive a null DAO.
 */
package statement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;

import app.statement.StatementCancelCheckedItemDao;

public abstract class StatementDaoBinding implements Factory<StatementCancelCheckedItemDao> {
    public static StatementCancelCheckedItemDao provideStatementDao(StatementModule statementModule, AppDatabase appDatabase) {
        return (StatementCancelCheckedItemDao) Preconditions.checkNotNullFromProvides(statementModule.provideStatementDao(appDatabase));
    }
}
