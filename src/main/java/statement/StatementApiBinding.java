package statement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import statementapi.IStatementApi;

public abstract class StatementApiBinding implements Factory<IStatementApi> {
    public static IStatementApi provideStatementApi(StatementModule statementModule, Retrofit client) {
        // A null API from the module throws here and is never injected.
        return (IStatementApi) Preconditions.checkNotNullFromProvides(statementModule.provideStatementApi(client));
    }
}
