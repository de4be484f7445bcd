/*
 * Builds ResponseParser models from JsonMap data by instantiating the class through its
 * no-argument constructor and calling parseResponse.
 */
package jp.co.renvelia.card_app.android.common.utils;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * JsonMap(服務器返回的字段)和Model的转换类.
 */
public class ModelConverter {
    private static final String TAG = ModelConverter.class.getSimpleName();

    private ModelConverter() {}

    public static <T extends ResponseParser> List<T> convertList(List<JsonMap> jsonList, Class<T> clazz) {
        // A null list gives null; items that are null or fail to convert become null entries, so
        // the result keeps the input's size and order.
        if (jsonList == null) { return null; }

        List<T> objectList = new ArrayList<>();
        for (JsonMap json : jsonList) {
            objectList.add(convertItem(json, clazz));
        }
        return objectList;
    }

    public static <T extends ResponseParser> T convertItem(JsonMap json , Class<T> clazz) {
        if (json == null) { return null; }

        T object = null;
        try {
            // The class needs an accessible no-argument constructor, or newInstance throws and
            // null is returned.
            object = clazz.newInstance();
            object.parseResponse(json);
            return object;
        } catch (InstantiationException e) {
            LogFacade.errorThrowable(TAG, e);
        } catch (IllegalAccessException e) {
            LogFacade.errorThrowable(TAG, e);
        } catch (RuntimeException e) {
            LogFacade.errorThrowable(TAG, e);
        }
        return null;
    }
}
