package networking;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.screen2.BaseResponse;
import errors.ErrorMessage;
import errors.ResultCodeSet;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The card API's call adapter: an endpoint declared to return ResultData gets a Success holding
 * the parsed body, or an Error holding the body's result code (a body without one is a success),
 * the HTTP status of a failed reply, or the result code that the code set gives for a failure to
 * reach the server.
 */
public final class CentralCallAdapterFactory extends CallAdapter.Factory {
    private final ResultCodeSet resultCodeSet;

    public CentralCallAdapterFactory(ResultCodeSet resultCodeSet) {
        this.resultCodeSet = resultCodeSet;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(resultType) != ResultData.class || !(resultType instanceof ParameterizedType)) {
            return null;
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
        return new CallAdapter<Object, Call<ResultData<?>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call<ResultData<?>> adapt(Call<Object> call) {
                return new ResultCall(call, CentralCallAdapterFactory.this.resultCodeSet);
            }
        };
    }

    static ResultData<?> toResult(Response<Object> response, ResultCodeSet resultCodeSet) {
        if (!response.isSuccessful()) {
            return new ResultData.Error(new ErrorMessage(String.valueOf(response.code()), response.message()), response);
        }
        Object body = response.body();
        String code = body instanceof BaseResponse ? ((BaseResponse) body).getResultCode() : null;
        if (code != null && code.length() > 0) {
            return new ResultData.Error(new ErrorMessage(code, null), body);
        }
        return new ResultData.Success(body);
    }

    private static final class ResultCall implements Call<ResultData<?>> {
        private final Call<Object> delegate;
        private final ResultCodeSet resultCodeSet;

        ResultCall(Call<Object> delegate, ResultCodeSet resultCodeSet) {
            this.delegate = delegate;
            this.resultCodeSet = resultCodeSet;
        }

        private ResultData<?> failure(Throwable t) {
            return new ResultData.Error(new ErrorMessage(this.resultCodeSet.codeO0(t), t.getMessage()), null);
        }

        @Override
        public Response<ResultData<?>> execute() throws IOException {
            try {
                return Response.success(toResult(this.delegate.execute(), this.resultCodeSet));
            } catch (IOException | RuntimeException e) {
                return Response.success(failure(e));
            }
        }

        @Override
        public void enqueue(final Callback<ResultData<?>> callback) {
            this.delegate.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    callback.onResponse(ResultCall.this, Response.success(toResult(response, ResultCall.this.resultCodeSet)));
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    callback.onResponse(ResultCall.this, Response.success(failure(t)));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return this.delegate.isExecuted();
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public Call<ResultData<?>> clone() {
            return new ResultCall(this.delegate.clone(), this.resultCodeSet);
        }

        @Override
        public Request request() {
            return this.delegate.request();
        }

        @Override
        public Timeout timeout() {
            return this.delegate.timeout();
        }
    }
}
