/*
 * Wraps a String-to-Object map that is parsed from JSON text with Jackson, adopted from a caller's
 * Map, or started empty and filled through the put methods. Getters coerce loosely by going
 * through toString, so the text "12" reads as integer 12. A missing or unparsable value gives the
 * caller's default instead of an exception. The backing map is created only on the first put, so
 * every reader treats a null map as empty. Nested objects come back as JsonMap wrappers around the
 * same inner Map, and JsonMap puts store the inner Map, so the tree stays plain maps and lists.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * <p>
 * 外部サービスクライアント埋め込み用のデータモデルクラス
 * </p>
 *
 */
public class JsonMap {

    /** 内部利用のMapデータ */
    private Map<String, Object> map = null;

    // Implement

    private String asString(Object value, String defaultValue) {
        // Any non-null value becomes its toString text, so a nested Map or List comes back as that
        // text rather than null.
        return value == null? defaultValue : value.toString();
    }

    private void put(String key, Object value) {
        // The map is created lazily here; a LinkedHashMap keeps keys in insertion order.
        if(map == null) {
            map = new LinkedHashMap<>();
        }
        // A duplicate key replaces the earlier value.
        map.put(key, value);
    }

    private Boolean asBoolean(Object value, Boolean defaultValue) {
        final String string = asString(value, null);

        if(StringUtils.isEmpty(string)) {
            return defaultValue;
        } else if(string.compareToIgnoreCase("true") == 0) {
            return true;
        } else if(string.compareToIgnoreCase("false") == 0) {
            return false;
        } else {
            // Numeric fallback: "1" gives true, "0" gives false, "-3" gives true, and "yes" gives
            // the default.
            final Integer i = asInteger(string, null);
            return i == null? defaultValue : Boolean.valueOf(i != 0);
        }

    }

    private Integer asInteger(Object value, Integer defaultValue) {
        try {
            // Parsing goes through toString. A Long 5000000000 is outside int range and throws
            // NumberFormatException, so the default is returned; a Double 1.5 ("1.5") and Boolean
            // true also give the default.
            return value == null ? defaultValue : Integer.valueOf(value.toString());
        } catch (NumberFormatException nfex) {
            return defaultValue;
        }
    }

    private List getList(String key) {
        if(map == null || key == null) return null;

        // Only java.util.List values count; a missing key or any other type gives null.
        return List.class.isInstance(map.get(key)) ? (List) map.get(key) : null;
    }

    private Long asLong(Object value, Long defaultValue) {
        try {
            // Same rule as asInteger but over the long range, so 5000000000 parses here; "1.5"
            // still gives the default.
            return value == null ? defaultValue : Long.valueOf(value.toString());
        } catch (NumberFormatException nfex) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    private JsonMap asMap(Object value) {
        // isInstance is false for null, so a missing key also gives null here.
        if(!Map.class.isInstance(value)) return null;

        final Map<String, Object> map = (Map<String, Object>) value;
        // The inner Map is wrapped, not copied, so puts on the returned JsonMap change this map's
        // nested object.
        return new JsonMap(map);
    }



    /**
     * サーバーレスポンスのJSON解析用
     *
     * @param json JSON文字列
     * @throws IOException 有効なMapデータとして解析できなかったことを示す
     */
    public JsonMap(String json) throws IOException {
        // Reads a JSON object into a LinkedHashMap, keeping its key order; a top-level array or
        // malformed text ends in IOException.
        this.map = new ObjectMapper().readValue(json, new TypeReference<LinkedHashMap<String, Object>>(){});
    }

    /**
     * Mapデータを元に対象オブジェクトを生成
     *
     * @param map Mapデータ
     */
    public JsonMap(Map<String, Object> map) {
        // Adopts the given reference, which may be null; later puts and clear act on the caller's
        // map.
        this.map = map;
    }

    /**
     * 空のJsonMapを生成する
     */
    public JsonMap() {
        this.map = null;
    }

    // Public APIs

    public List<String> getStringList(String key) {
        final List list = getList(key);
        if(list == null) return null;

        final List<String> results = new ArrayList<>();

        // All or nothing: a single null element makes the whole result null; numbers become their
        // text, e.g. 7 becomes "7".
        for(Object o : list) {
            final String s = asString(o, null);
            if(s == null) return null;

            results.add(s);
        }

        return results;
    }

    public boolean hasInteger(String key) {
        return getInteger(key) != null;
    }

    public boolean isIntegerList(String key) {
        final List list = getList(key);
        if(list == null) return false;

        // Only the first element is checked and an empty list counts as true, so for [1, "x"] this
        // is true while getIntegerList returns null.
        if(list.isEmpty()) return true;

        return asInteger(list.get(0), null) != null;
    }

    public boolean hasLong(String key) {
        return getLong(key) != null;
    }

    public boolean isLongList(String key) {
        final List list = getList(key);
        if(list == null) return false;

        if(list.isEmpty()) return true;

        return asLong(list.get(0), null) != null;
    }

    public boolean hasMap(String key) {
        // Only the value's type matters, so a key mapped to null or to a List gives false.
        final Object v = map == null? null : map.get(key);
        return Map.class.isInstance(v);
    }

    public boolean isMapList(String key) {
        final List list = getList(key);
        if(list == null) return false;
        if(list.isEmpty()) return true;
        return Map.class.isInstance(list.get(0));
    }

    /**
     * 該当のキーの値がnullではない事を判定
     */
    public boolean hasNonNullValue(String key) {
        return map != null && map.get(key) != null;
    }

    /**
     * 該当のキーの値がリストであり、空か先頭要素がnullでないかを判定
     */
    public boolean hasNonNullList(String key) {
        final List list = getList(key);
        if(list == null) return false;
        // Same first-element rule: [null, "a"] gives false, ["a", null] gives true.
        if(list.isEmpty()) return true;

        return list.get(0) != null;
    }

    /**
     * サーバーから取得したJSONデータの構成員毎の名称を取得 <br />
     *
     * @return 構成員の名称集合
     */
    public Set<String> keys() {
        // With no backing map this is the key set of a fresh empty map; otherwise it is a live
        // view of the real keys.
        return getMap().keySet();
    }

    /**
     * long型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param v long型の値
     */
    public void putLong(String key, long v) {
        put(key, v);
    }

    /**
     * Boolean型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param flag Boolean型の値
     */
    public void putBoolean(String key, Boolean flag) {
        put(key, flag);
    }

    /**
     * Integer型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param val Integer型の値
     */
    public void putInteger(String key, Integer val) {
        put(key, val);
    }

    /**
     * {@link Long} 型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param val {@link Long} 型の値
     */
    public void putLongObject(String key, Long val) {
        put(key, val);
    }


    /**
     * String型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param val String型の値
     */
    public void putString(String key, String val) {
        put(key, val);
    }

    /**
     * JsonMap型の値をJsonMapに追加
     *
     * @param key 構成員の名前
     * @param map JsonMap型の値
     */
    public void putMap(String key, JsonMap map) {
        // A null argument stores null, while an empty JsonMap stores the fresh empty map from
        // getMap, so the key maps to {}.
        put(key, map == null? null : map.getMap());
    }

    /**
     * Boolean値をJsonMapに追加
     * <p>
     * プリミティブ型Boolean値を追加する
     * </p>
     *
     * @param key 構成員名
     * @param flag boolean値
     */
    public void putBool(String key, boolean flag) {
        put(key, flag);
    }

    /**
     * Integer値をJsonMapに追加
     *
     * @param key 構成員名
     * @param val integer値
     */
    public void putInt(String key, int val) {
        put(key, val);
    }

    /**
     * Integer値リストをJsonMapに追加
     *
     * @param key 構成員名
     * @param list Integer値リスト
     */
    public void putIntegerList(String key, List<Integer> list) {
        put(key, list);
    }

    /**
     * Long値リストをJsonMapに追加
     *
     * @param key 構成員名
     * @param list Long値リスト
     */
    public void putLongList(String key, List<Long> list) {
        put(key, list);
    }

    /**
     * マップリストを追加
     *
     * @param key 構成員名
     * @param list JsonMapの値リスト
     */
    public void putMapList(String key, List<JsonMap> list) {
        if(list == null) {
            put(key, null);
        } else {
            final ArrayList<Map<String, Object>> mapList = new ArrayList<>();
            // Unlike putMap, this reads the inner field directly, so an empty, never-filled
            // JsonMap adds a null element and a null list element throws NullPointerException.
            for(JsonMap map : list) mapList.add(map.map);
            put(key, mapList);
        }
    }

    /**
     * 文字列リストをJsonMapに追加
     *
     * @param key 構成員名
     * @param list 文字列リスト
     */
    public void putStringList(String key, List<String> list) {
        put(key, list);
    }

    /**
     * 構成員の数を取得
     *
     * @return 構成員の数を取得
     */
    public int size() {
        return map == null? 0 : map.size();
    }

    /**
     * JsonMap内構成員の初期化処理
     */
    public void clear() {
        // The map object is kept and emptied in place; if it was adopted from a caller, the
        // caller's map is emptied too.
        if(map != null) map.clear();
    }


    /**
     * 該当の構成員が存在することを確認
     *
     * @param key 構成員の名前
     * @return 構成員の存在有無
     */
    public boolean hasKey(String key) {
        return map == null ? false : map.containsKey(key);
    }

    /**
     * 該当の構成員からBoolean値を取得
     *
     * @param key 対象の構成員名
     * @return 構成員のBoolean値取得
     */
    public Boolean getBoolean(String key) {
        return getBooleanWithDefault(key, null);
    }

    public Boolean getBooleanWithDefault(String key, Boolean defaultValue) {
        // A missing key and a non-boolean value both end in defaultValue through asBoolean.
        return map == null? defaultValue : asBoolean(map.get(key), defaultValue);
    }

    public Boolean getBooleanOrFalse(String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defautlValue) {
        final Boolean v = getBooleanWithDefault(key, defautlValue);
        // Unboxes for a primitive return; e.g. a missing key with defautlValue false gives false.
        return v == null? defautlValue : v;
    }

    /**
     * レスポンスデータの構成員Mapを取得
     *
     * @return レスポンスデータのMap構成員
     */
    public Map<String, Object> getMap() {
        // With no backing map a new empty map is returned each time, so writes to it are not kept.
        return map == null ? new LinkedHashMap<String, Object>() : map;
    }

    /**
     * 該当の構成員からInteger値を取得
     * <p>
     * 該当項目がない時「0」が返却される
     * </p>
     *
     * @param key 対象の構成員名
     * @return 該当項目のInteger値
     */
    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        // Missing or unparsable values give defaultValue, e.g. "abc" with default 5 gives 5.
        final Integer v = getIntegerWithDefault(key, defaultValue);
        return v == null? defaultValue : v;
    }

    /**
     * 該当項目をInteger値で取得
     *
     * @param key 構成員の名前
     * @return 構成員のInteger値を取得
     */
    public Integer getInteger(String key) {
        return getIntegerWithDefault(key, null);
    }

    public Integer getIntegerWithDefault(String key, Integer defaultValue) {
        return map == null? defaultValue : asInteger(map.get(key), defaultValue);
    }

    public List<Integer> getIntegerList(String key) {
        final List list = getList(key);

        if(list == null) return null;

        final List<Integer> results = new ArrayList<>();
        for(Object o : list) {
            final Integer b = asInteger(o, null);
            // All or nothing: one element that fails Integer parsing, e.g. 1.5, makes the whole
            // list null.
            if(b == null) return null;

            results.add(b);
        }

        return results;
    }

    /**
     * 該当項目をLong値で取得
     *
     * @param key 構成員の名前
     * @return 構成員のLong値を取得
     */
    public Long getLong(String key) {
        return getLongWithDefault(key, null);
    }

    public Long getLongWithDefault(String key, Long defaultValue) {
        return map == null ? defaultValue : asLong(map.get(key), defaultValue);
    }

    public List<Long> getLongList(String key) {
        final List list = getList(key);

        if(list == null) return null;

        final List<Long> results = new ArrayList<>();
        for(Object o : list) {
            final Long b = asLong(o, null);
            // Same all-or-nothing rule with Long parsing.
            if(b == null) return null;

            results.add(b);
        }

        return results;
    }

    /**
     * 該当項目をLong値で取得
     * <p>
     * 該当項目がない時「0」が返却される
     * </p>
     *
     * @param key 構成員の名前
     * @return 構成員のLong値を取得
     */
    public long getLongOrZero(String key) {
        return getLongOrDefault(key, 0L);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        // A missing key or an unparsable value falls back to defaultValue.
        final Long v = getLongWithDefault(key, defaultValue);
        return v == null? defaultValue : v;
    }

    /**
     * 該当の構成員からMap(JsonMap)値を取得
     *
     * @param key 対象の構成員名
     * @return 該当構成員のMap(JsonMap)値を取得
     */
    public JsonMap getJsonMap(String key) {
        // The result shares this map's nested Map, as asMap describes.
        return map == null ? null : asMap(map.get(key));
    }

    public List<JsonMap> getJsonMapList(String key) {
        List list = getList(key);

        if(list == null) return null;

        final List<JsonMap> results = new ArrayList<>();
        for(Object o : list) {
            final JsonMap m = asMap(o);
            // One element that is not a Map, including null, makes the whole result null.
            if(m == null) return null;

            results.add(m);
        }

        return results;
    }

    /**
     * 該当構成員をString値で取得
     *
     * @param key 構成員の名前
     * @return 構成員のString値を取得
     */
    public String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        // A missing key and a key mapped to null both give defaultValue; a number 42 gives "42".
        return map == null? defaultValue : asString(map.get(key), defaultValue);
    }
}
