package jp.co.renvelia.card_app.android.common.utils;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ParameterClassProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CastUtils {
    private CastUtils() {
        // Not instantiable.
    }

    /**
     * Explicitly casts list of one type to another.
     * @param sourceList The source list
     * @param castType   The target cast type
     * @param <T>        The source type
     * @param <U>        The target type
     * @return The new list with the target type
     */
    public static <T, U extends T> List<U> castAll(Iterable<T> sourceList, Class<U> castType) {
        // Class.cast throws ClassCastException at the first element that is not a U. Null elements
        // pass through as null.
        List<U> targetList = new ArrayList<>();
        for (T element : sourceList) {
            targetList.add(castType.cast(element));
        }
        return targetList;
    }

    /**
     * Checks whether the parameter class of the given instance is the expected client
     * class and if so, it casts it accordingly.
     *
     * @param object    the instance whose parameter class is checked.
     * @param apiClient the interface of the expected client.
     * @param <T>       the expected client class.
     * @return the instance if its parameter class is the expected class, null otherwise.
     */
    public static <T extends AuthenticatedServiceClient> ApiRequest<T>
    castToClient(Object object, Class<T> apiClient) {
        ParameterClassProvider provider = (ParameterClassProvider) object;
        // Returns null for a null object or a parameter class that differs. Classes are compared
        // by identity, so a subclass of apiClient does not match.
        if (provider == null || apiClient != provider.getParameterClass()) {
            return null;
        }
        // The object must also implement ApiRequest; the generic argument is not checked at
        // runtime.
        return (ApiRequest<T>) provider;
    }
}
