package com.valvilio.tech.mobile.analytics.rat;

import java.lang.reflect.Type;

import org.json.JSONObject;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Converts a {@link JSONObject} into a Gson {@link JsonElement} by parsing its string form.
 */
public final class JsonObjectDeserializer implements JsonSerializer<JSONObject> {
    @Override
    public JsonElement serialize(JSONObject src, Type type, JsonSerializationContext ctx) {
        // String.valueOf turns a null src into "null", which parses to a JSON null instead of
        // throwing.
        return JsonParser.parseString(String.valueOf(src));
    }
}
