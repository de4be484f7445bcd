package networking;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import errors.ResultCodeSet;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The call adapter of the static files on the card API's host: their answers are read into
 * ResultData as the card API's are.
 */
public final class StaticFileCallAdapterFactory extends CallAdapter.Factory {
    private final CentralCallAdapterFactory central;

    public StaticFileCallAdapterFactory(ResultCodeSet resultCodeSet) {
        this.central = new CentralCallAdapterFactory(resultCodeSet);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return this.central.get(returnType, annotations, retrofit);
    }
}
