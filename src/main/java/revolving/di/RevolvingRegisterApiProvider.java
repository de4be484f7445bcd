package revolving.di;

import gj.u_2;

import hb.a_2;

import revolvingapi.RevolvingRegisterApi;

import z9.b_2;

/**
 * Same delegation as RevolvingApiProvider, for RevolvingRegisterApi; the module and client
 * arguments pass through unchanged.
 */
public abstract class RevolvingRegisterApiProvider implements a_2 {

    public static RevolvingRegisterApi provideRevolvingRegisterApi(RevolvingApiModule revolvingApiModule,
                                                            u_2 apiClient) {
        return (RevolvingRegisterApi) b_2.c(revolvingApiModule.provideRevolvingRegisterApi(apiClient));
    }
}
