package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result tied to a client that always yields the result given at construction.
 */
final class a0_2<R extends Result> extends BasePendingResult<R> {

    private final R r;

    public a0_2(GoogleApiClient client, R result) {
        super(client);
        this.r = result;
    }

    // Ignores the failure status and hands back the stored result.
    @Override
    protected final R createFailedResult(Status status) {
        return this.r;
    }
}
