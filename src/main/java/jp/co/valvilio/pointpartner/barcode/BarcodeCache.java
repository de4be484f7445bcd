/*
 * Stores each CachedBarcode in an EncryptedPrefs store as a Gson JSON array of four strings under
 * a key the caller gives, and rebuilds the barcode from that array on load. Save and load must use
 * the same field order.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import jp.co.valvilio.pointpartner.barcode.utility.EncryptedPrefs;

/**
 * Stores and reads cached barcodes.
 * Uses {@link com.google.gson.Gson} to save the barcode information.
 */
final class BarcodeCache {

    private static final java.lang.reflect.Type LIST_OF_STRINGS_TYPE = new TypeToken<List<String>>() {
    }.getType();

    private final EncryptedPrefs store;

    BarcodeCache(Context context) {
        this.store = new EncryptedPrefs(context, "rpc_barcode_cache");
    }

    void clear() {
        this.store.clear();
    }

    CachedBarcode load(String key) {
        final String value = this.store.getString(key, null);
        try {
            if (value != null) {
                // Fields are read in the order save writes them. A missing key, malformed JSON,
                // fewer than four elements or a non-numeric renewal value throws, and the catch
                // turns that into null.
                List<String> list = new Gson().fromJson(value, LIST_OF_STRINGS_TYPE);
                final ListIterator<String> iterator = list.listIterator();
                final String barcodeNumber = iterator.next();
                final long renewAfter = Long.valueOf(iterator.next());
                // Boolean.valueOf does not throw: any text other than "true", ignoring case, gives
                // false.
                final boolean pointsUsable = Boolean.valueOf(iterator.next());
                final String appId = iterator.next();

                return new CachedBarcode(barcodeNumber, renewAfter, pointsUsable, appId);
            }
        } catch (Exception e) {
            //parsing errors return null
        }
        return null;
    }

    void save(String key, CachedBarcode cachedBarcode) {
        // Each field is stored as a string. For example, number "123", renewal 0, usable true and
        // app "a" are stored as ["123","0","true","a"].
        String list = new Gson().toJson(Arrays.asList(
              cachedBarcode.getBarcodeNumber(),
              Long.toString(cachedBarcode.getRenewAfter()),
              Boolean.toString(cachedBarcode.isPointsUsable()),
              cachedBarcode.getAppId()));
        this.store.putString(key, list);
    }
}
