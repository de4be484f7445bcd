// Stand-in for the card members' server, used for runs and tests: small JSON helpers over Gson's tree.
package app.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class J {
    private J() {
    }

    /** Builds an object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], v(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement v(Object x) {
        if (x == null) {
            return JsonNull.INSTANCE;
        }
        if (x instanceof JsonElement) {
            return (JsonElement) x;
        }
        if (x instanceof String) {
            return new JsonPrimitive((String) x);
        }
        if (x instanceof Number) {
            return new JsonPrimitive((Number) x);
        }
        if (x instanceof Boolean) {
            return new JsonPrimitive((Boolean) x);
        }
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) x) {
                a.add(v(e));
            }
            return a;
        }
        if (x instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) x).forEach((k, e) -> o.add(String.valueOf(k), v(e)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    /** The value as a string, or null when absent or not a primitive. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static String s(JsonObject o, String k, String fallback) {
        String s = s(o, k);
        return s == null ? fallback : s;
    }

    static long n(JsonObject o, String k) {
        String s = s(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String k) {
        String s = s(o, k);
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /** The array under k, created when absent. */
    static JsonArray a(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    /** The object under k, created when absent. */
    static JsonObject ob(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> list = new ArrayList<>();
        if (o != null && o.get(k) instanceof JsonArray) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> list = new ArrayList<>();
        if (o != null && o.get(k) instanceof JsonArray) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                if (e.isJsonPrimitive()) {
                    list.add(e.getAsString());
                } else if (e.isJsonObject() && e.getAsJsonObject().has("salesSequenceNumber")) {
                    list.add(s(e.getAsJsonObject(), "salesSequenceNumber"));
                }
            }
        }
        return list;
    }
}
