package revolving.di;

import gj.u_2;

import hb.a_2;

import revolvingapi.RevolvingApi;

import z9.b_2;

/**
 * Static delegate to the module; the module's result goes through b_2.c before the cast.
 */
public abstract class RevolvingApiProvider implements a_2 {

    public static RevolvingApi provideRevolvingApi(RevolvingApiModule revolvingApiModule, u_2 apiClient) {
        return (RevolvingApi) b_2.c(revolvingApiModule.provideRevolvingApi(apiClient));
    }
}
