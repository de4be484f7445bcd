/*
 * Helpers shared by the barcode requests. The Gson deserializer reads numeric flags as booleans.
 * checkJsonError looks at a parsed response body and throws RPCSDKException when the body reports
 * failure, either through a top-level error pair or through a nonzero result code.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.VolleyError;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Some utilities used by requests
 */
class RequestUtils {
    /**
     * Disable instantiate
     */
    protected RequestUtils() {
    }

    /**
     * Boolean Json deserializer
     */
    public static class BooleanDeserializer implements JsonDeserializer<Boolean> {
        @Override
        public Boolean deserialize(JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
            // Only the value 1 gives true; 0, 2 or -1 all give false.
            return json.getAsInt() == 1;
        }
    }

    /**
     * Check response Json for error
     *
     * @param json Response Json
     * @throws VolleyError If the Json reports an error
     */
    static void checkJsonError(JsonObject json) throws VolleyError {
        // Both fields must be present; a body with only "error" passes this check.
        if (json.has("error") && json.has("error_description")) {
            throw new RPCSDKException(json.get("error").getAsString(),
                json.get("error_description").getAsString());
        }
        if (json.has("data") && (json.get("data").isJsonArray()) && (json.getAsJsonArray(
            "data").size() != 0)) {
            // Only the first element of a non-empty "data" array is examined.
            JsonElement event = json.getAsJsonArray("data").get(0);
            if (event.isJsonObject() && event.getAsJsonObject().has("result_code")) {
                String resultCode = event.getAsJsonObject().get("result_code").getAsString();
                // The comparison is on text, so {"data":[{"result_code":"5"}]} throws with code
                // "5", and "00" also throws.
                if (!"0".equals(resultCode)) {
                    throw new RPCSDKException(resultCode,
                        "PointAPI invalid result code: " + resultCode);
                }
            }
        }
    }
}
