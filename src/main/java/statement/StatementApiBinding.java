/*
 * Delegates to StatementModule.provideStatementApi with the Retrofit client, then applies Dagger's
 * null check so that a null StatementApi fails at injection time.
 */
package statement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import app.statement2.StatementApi;

public abstract class StatementApiBinding implements Factory<StatementApi> {
    public static StatementApi provideStatementApi(StatementModule statementModule, Retrofit client) {
        return (StatementApi) Preconditions.checkNotNullFromProvides(statementModule.provideStatementApi(client));
    }
}
