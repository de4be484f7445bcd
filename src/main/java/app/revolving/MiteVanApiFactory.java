package app.revolving;

import mitevan.CardApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MiteVanApiFactory implements Factory {

    /**
     * A static provider that delegates to the given provider instance. The result passes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static final CardApiService provideMiteVanApi(MiteVanApiProvider miteVanApiProvider, Retrofit client) {
        return (CardApiService) Preconditions.checkNotNull(miteVanApiProvider.createMiteVanApi(client));
    }
}
