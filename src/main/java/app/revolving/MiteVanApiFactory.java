package app.revolving;

import mitevan.CardApiService;

import network.ApiClient;

import provider.ApiFactory;

import locator.ServiceLocator;

public abstract class MiteVanApiFactory implements ApiFactory {

    /**
     * A static provider that delegates to the given provider instance. The result passes through
     * ServiceLocator.checkNotNull before it is returned.
     */
    public static final CardApiService provideMiteVanApi(MiteVanApiProvider miteVanApiProvider, ApiClient client) {
        return (CardApiService) ServiceLocator.checkNotNull(miteVanApiProvider.createMiteVanApi(client));
    }
}
