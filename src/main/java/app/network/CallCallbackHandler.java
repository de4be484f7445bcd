/*
 * Adapts two Kotlin function values to OkHttp's Callback: a response goes to the success function
 * and an IOException to the failure function. Neither function's return value is used, and the
 * Response is not closed here, so the success function must close it.
 */
package app.network;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Generic Callback Handler to use for Call invocations.
 */
public final class CallCallbackHandler implements Callback {

    public CallCallbackHandler(Function1<? super Response, Unit> success, Function1<? super IOException, Unit> failure) {
        this.onSuccess = success;
        this.onFailure = failure;
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.onSuccess.invoke(response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.onFailure.invoke(e);
    }

    private final Function1 onSuccess;
    private final Function1 onFailure;
}
