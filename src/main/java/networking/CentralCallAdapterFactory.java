package networking;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import errors.ErrorMessage;
import errors.ResultCodeSet;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts the card API's calls that return ResultData: a reply that carries a resultCode becomes an
 * Error with that code (and the reply parsed as the data type), any other reply a Success; a
 * failed HTTP status, a timeout or a lost connection become an Error with the matching code of the
 * result-code set.
 */
public final class CentralCallAdapterFactory extends CallAdapter.Factory {
    private final ResultCodeSet resultCodeSet;
    private final Gson gson = new Gson();

    public CentralCallAdapterFactory(ResultCodeSet resultCodeSet) {
        Intrinsics.checkNotNullParameter(resultCodeSet, "resultCodeSet");
        this.resultCodeSet = resultCodeSet;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(resultType) != ResultData.class) {
            return null;
        }
        Type dataType = resultType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) resultType) : Object.class;
        return new CallAdapter<ResponseBody, Call<ResultData<?>>>() {
            @Override
            public Type responseType() {
                return ResponseBody.class;
            }

            @Override
            public Call<ResultData<?>> adapt(Call<ResponseBody> call) {
                return new ResultCall(call, dataType);
            }
        };
    }

    ResultData<?> toResult(Response<ResponseBody> response, Type dataType) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            return new ResultData.Error(new ErrorMessage(resultCodeSet.getServerErrorCode(), response.message()), null);
        }
        String text = response.body().string();
        JsonElement json = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        Object data = gson.fromJson(json, dataType);
        JsonElement code = json.isJsonObject() ? json.getAsJsonObject().get("resultCode") : null;
        if (code != null && !code.isJsonNull() && !code.getAsString().isEmpty()) {
            JsonElement description = json.getAsJsonObject().get("resultMessage");
            return new ResultData.Error(new ErrorMessage(code.getAsString(),
                    description == null || description.isJsonNull() ? null : description.getAsString()), data);
        }
        return new ResultData.Success(data);
    }

    ResultData<?> toResult(Throwable t) {
        String code = t instanceof InterruptedIOException ? resultCodeSet.getTimeoutErrorCode()
                : t instanceof IOException ? resultCodeSet.getNetworkErrorCode() : resultCodeSet.getUnexpectedErrorCode();
        return new ResultData.Error(new ErrorMessage(code, t.getMessage()), null);
    }

    /** The call that the API methods hand back: it always ends with a ResultData, never a failure. */
    private final class ResultCall implements Call<ResultData<?>> {
        private final Call<ResponseBody> delegate;
        private final Type dataType;

        ResultCall(Call<ResponseBody> delegate, Type dataType) {
            this.delegate = delegate;
            this.dataType = dataType;
        }

        @Override
        public Response<ResultData<?>> execute() throws IOException {
            try {
                return Response.success(toResult(delegate.execute(), dataType));
            } catch (IOException | RuntimeException e) {
                return Response.success(toResult(e));
            }
        }

        @Override
        public void enqueue(Callback<ResultData<?>> callback) {
            delegate.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResultData<?> result;
                    try {
                        result = toResult(response, dataType);
                    } catch (IOException | RuntimeException e) {
                        result = toResult(e);
                    }
                    callback.onResponse(ResultCall.this, Response.success(result));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callback.onResponse(ResultCall.this, Response.success(toResult(t)));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<ResultData<?>> clone() {
            return new ResultCall(delegate.clone(), dataType);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
