package app.util;

import android.content.Context;

import java.util.Arrays;

/**
 * Helper class for get resource file method.
 *
 */
public final class ResourceHelper {

    public static final ResourceHelper INSTANCE = new ResourceHelper();

    /**
     * Log lines from this class appear under "ResourceUtil", not the class name.
     */
    private static final String TAG = "ResourceUtil";

    private ResourceHelper() {
    }

    /**
     * Format string by string resource file.
     * @param context context
     * @param resId string resource ID in strings.xml
     * @param args the format arguments
     * @return converted String instance
     */
    public static final String formatString(final Context context, final int resId,
                                     final Object... args) {
        // getString throws Resources.NotFoundException for an unknown ID rather than returning
        // null.
        String format = getStringById(context, resId);
        Object[] copyOf = Arrays.copyOf(args, args.length);
        // Formats with the default locale; arguments that do not match the format specifiers make
        // String.format throw.
        String format2 = String.format(format, Arrays.copyOf(copyOf, copyOf.length));
        return format2;
    }

    /**
     * Get resource ID by string name.
     * @param context context
     * @param name resource name
     * @param type type of getting ID
     * @return resource ID that named from parameter
     */
    public static final int getResourceId(final Context context, final String type,
                                   final String name) {
        // Searches only this app's package and returns 0 when no resource of that type and name
        // exists.
        int identifier = context.getResources().getIdentifier(name, type, context.getPackageName());
        return identifier;
    }

    /**
     * Get String by string resource's ID.
     * @param context context
     * @param resId string resource ID in strings.xml
     * @return String instance
     */
    public static final String getStringById(final Context context, final int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Get String by string resource's name.
     * @param context context
     * @param stringName string resource name in strings.xml
     * @return String instance
     */
    public static final String getStringByName(final Context context,
                                              final String stringName) {
        // Stays null when no string resource has this name; the warning is logged only in
        // debuggable builds.
        String result = null;

        int resourceId = getResourceId(context, "string", stringName);
        if (resourceId != 0) {
            result = getStringById(context, resourceId);
        } else {
            Logger.logWarning(TAG, "String name is not found." + stringName);
        }

        return result;
    }
}
