/*
 * Performs one blocking fetch. It builds a DiscoverAppRequest from the DiscoverImpl fields as they
 * stand when call runs, queues it on the shared RequestQueue, and waits on a RequestFuture that
 * serves as both the success and the error listener.
 */
package com.valvilio.tech.mobile.discover;

import com.android.volley.toolbox.RequestFuture;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Callable class that issues a request to Discover server.
 */
final class FetchCallable implements Callable<DiscoverAppList> {

    private final DiscoverImpl discover;

    private FetchCallable(DiscoverImpl discover) {
        this.discover = discover;
    }

    public static Callable<DiscoverAppList> create(DiscoverImpl impl) {
        return new FetchCallable(impl);
    }

    @Override
    public DiscoverAppList call() throws Exception {
        RequestFuture<DiscoverAppList> requestSynchronous = RequestFuture.newFuture();

        new DiscoverAppRequest.DiscoverAppRequestBuilder(discover.appId, discover.appSecret, discover.apiKey)
                .setBaseUrl(discover.baseUrl)
                .setLanguage(discover.language)
                .build(requestSynchronous, requestSynchronous)
                .queue(discover.requestQueue);

        // Waits at most 10 seconds. A timeout surfaces as TimeoutException and a request error as
        // ExecutionException, and both propagate out of call.
        return requestSynchronous.get(10, TimeUnit.SECONDS);
    }
}
