/*
 * Maps column names to database values for building INSERT and UPDATE statements. Putting an
 * existing key again replaces its earlier value.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;

/**
 * A map of column names to the values bound to them.
 */
public class BindValues {
    /**
     * HashMap iteration order is unspecified, so generated column order can vary. Names and values
     * stay paired because each value is read back by its key.
     */
    private HashMap<String, DbValue> bindings = new HashMap<String, DbValue>();

    public void clear() {
        bindings.clear();
    }

    public DbValue get(String key) {
        return bindings.get(key);
    }

    public Set<String> keys() {
        // Returns the map's live key view, not a copy.
        return bindings.keySet();
    }

    public void putObject(String key, Object value) {
        bindings.put(key, DbValue.fromObject(value));
    }

    public void putValue(String key, DbValue value) {
        bindings.put(key, value);
    }

    /**
     * Stores a NullValue object rather than Java null, so the key still appears in keys().
     */
    public void putNull(String key) {
        bindings.put(key, new NullValue());
    }

    public int size() {
        return bindings.size();
    }

    public Collection<DbValue> values() {
        return bindings.values();
    }
}
