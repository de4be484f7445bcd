/*
 * Provides the statement screens' dependencies: a StatementApi created by the given Retrofit
 * client, and two DAOs read from AppDatabase. Each method checks its argument for null first and
 * does no caching, so reuse is left to the component that calls it.
 */
package statement;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.statement2.StatementApi;

import app.statement.StatementCancelCheckedItemDao;
import app.statement.StatementDetailCheckedItemDao;

public final class StatementModule {
    public final StatementApi provideStatementApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(StatementApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "client.create(StatementApi::class.java)");
        return (StatementApi) api;
    }

    public final StatementCancelCheckedItemDao provideStatementDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        // The method and accessor names differ here: provideStatementDao returns the
        // cancel-checked DAO, and provideStatementDetailDao returns the one from checkedItemDao,
        // so match them by return type.
        return appDatabase.cancelCheckedDao();
    }

    public final StatementDetailCheckedItemDao provideStatementDetailDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.checkedItemDao();
    }
}
