/*
 * Checks a parsed JSON reply for a failure that the API reports and throws RPCSDKException when it
 * finds one; otherwise it returns normally.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class RequestUtils {

    static void checkJsonError(JsonObject jsonObject) throws VolleyError {
        // Both keys must be present, so a body with only "error" passes this check.
        if (jsonObject.has("error") && jsonObject.has("error_description")) {
            throw new RPCSDKException(
                    jsonObject.get("error").getAsString(),
                    jsonObject.get("error_description").getAsString());
        } else if (jsonObject.has("data") && jsonObject.get("data").isJsonArray() &&
                jsonObject.getAsJsonArray("data").size() != 0) {

            // Only the first entry is examined. For example, {"data":[{"result_code":"9"}]} throws
            // with code 9 and the message "PointAPI invalid result code: 9". A result_code of "0",
            // a missing result_code or an empty data array returns normally.
            JsonElement dataElement = jsonObject.getAsJsonArray("data").get(0);
            if (dataElement.isJsonObject() && dataElement.getAsJsonObject()
                    .has("result_code")) {
                String resultCode =
                        dataElement.getAsJsonObject().get("result_code").getAsString();
                if (!"0".equals(resultCode)) {
                    throw new RPCSDKException(resultCode,
                            "PointAPI invalid result code: " + resultCode);
                }
            }
        }
    }
}
