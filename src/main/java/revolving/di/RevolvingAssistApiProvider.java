package revolving.di;

import gj.u_2;

import hb.a_2;

import revolvingapi.RevolvingAssistApi;

import z9.b_2;

/**
 * Same delegation as RevolvingApiProvider, for RevolvingAssistApi; the module and client arguments
 * pass through unchanged.
 */
public abstract class RevolvingAssistApiProvider implements a_2 {

    public static RevolvingAssistApi provideRevolvingAssistApi(final RevolvingApiModule revolvingApiModule,
                                                        u_2 apiClient) {
        return (RevolvingAssistApi) b_2.c(revolvingApiModule.provideRevolvingAssistApi(apiClient));
    }
}
