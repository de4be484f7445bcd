/*
 * Supplies StatementDetailCheckedItemDao by calling StatementModule.provideStatementDetailDao with
 * the AppDatabase; Dagger's provides check turns a null return into an immediate exception instead
 * of a later failure in the consumer.
 */
package statement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;

import app.statement.StatementDetailCheckedItemDao;

public abstract class StatementDetailDaoBinding implements Factory<StatementDetailCheckedItemDao> {
    public static StatementDetailCheckedItemDao provideStatementDetailDao(StatementModule statementModule, AppDatabase appDatabase) {
        return (StatementDetailCheckedItemDao) Preconditions.checkNotNullFromProvides(statementModule.provideStatementDetailDao(appDatabase));
    }
}
