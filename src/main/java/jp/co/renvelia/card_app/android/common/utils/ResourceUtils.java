/*
 * Reads bitmaps, drawables, colors, dimensions and strings from the app's resources, by ID or by a
 * name resolved with getIdentifier in the app's own package. Name lookups treat ID 0 as not found.
 * Bitmap and drawable lookups then log and return null, color lookup returns -1, and string lookup
 * logs and returns the name itself, so the formatted variants format that name instead.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * リソースに関するユーティリティクラス.
 */
public class ResourceUtils {
    private static final String TAG = "ResourceUtil";

    private ResourceUtils() {}

    public static Bitmap getBitmapById(Context context, int resourceId) {
        Resources res = context.getResources();
        // decodeResource returns null if the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(res, resourceId);
    }

    public static Bitmap getBitmapByName(Context context, String resourceName) {
        String defType = "drawable";
        int resourceId = getResourceId(context, defType, resourceName);
        if (resourceId != 0) {
            return getBitmapById(context, resourceId);
        } else {
            LogFacade.warnFormat(TAG, "Drawable name '%s' is not found.", resourceName);
            return null;
        }
    }

    public static int getColorByName(Context context, String colorName) {
        final String defType = "color";
        // The fallback -1 is the same int as opaque white (0xFFFFFFFF).
        final int defaultColor = -1;

        int resourceId = getResourceId(context, defType, colorName);
        return resourceId == 0 ? defaultColor : ContextCompat.getColor(context, resourceId);
    }

    public static float getDimension2(Context context, int dimRes) {
        return context.getResources().getDimension(dimRes);
    }

    public static Drawable getDrawableByName(Context context, String resourceName) {
        String defType = "drawable";
        int resourceId = getResourceId(context, defType, resourceName);
        if (resourceId != 0) {
            return ContextCompat.getDrawable(context, resourceId);
        } else {
            LogFacade.warnFormat(TAG, "Drawable name '%s' is not found.", resourceName);
            return null;
        }
    }

    /**
     * フォーマット済みの文字列を取得する.
     *
     * @param context コンテキスト
     * @param strRes  文字列のリソースID
     * @param args    フォーマット引数
     * @return フォーマット後の文字
     */
    public static String getFormattedString(Context context, int strRes, Object... args) {
        String rawText = getString2(context, strRes);
        // Uses the default locale; a mismatch between format specifiers and args throws an
        // IllegalFormatException.
        return String.format(rawText, args);
    }

    public static int getResourceId(Context context, String defType, String resourceName) {
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no resource of that type and name exists.
        return res.getIdentifier(resourceName, defType, packageName);
    }

    public static String getString2(Context context, int strRes) {
        return context.getResources().getString(strRes);
    }

    public static String getStringByName(Context context, String resourceName) {
        String defType = "string";
        int resourceId = getResourceId(context, defType, resourceName);
        if (resourceId != 0) {
            return getString2(context, resourceId);
        } else {
            LogFacade.warnFormat(TAG, "String name '%s' is not found.", resourceName);
            // Returning the name lets the screen show the key rather than null.
            return resourceName;
        }
    }

    /**
     * リソース名で指定した文字列をフォーマットして取得する.
     *
     * @param context コンテキスト
     * @param key     キー値(名前)
     * @param args    フォーマット引数
     * @return フォーマット後の文字
     */
    public static String getFormattedStringByName(Context context,String key, Object... args) {
        String rawText = getStringByName(context, key);
        // If the key is not found, the key text itself is used as the format string.
        return String.format(rawText, args);
    }
}
