package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.util.ResourceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Represents a type of theme.
 *
 */
public enum ThemeType {
    LIGHT_GRAY(R.style.ThemeLightGray),
    LIGHT_RED(R.style.ThemeLightRed),
    LIGHT_ORANGE(R.style.ThemeLightOrange),
    LIGHT_PURPLE(R.style.ThemeLightPurple),
    LIGHT_PINK(R.style.ThemeLightPink),
    LIGHT_GREEN(R.style.ThemeLightGreen),
    /**
     * DARK_BLACK is the only dark theme. Any constant added later counts as light unless isLight
     * lists it.
     */
    DARK_BLACK(R.style.ThemeDark),
    ;

    private final int styleRes;

    ThemeType(int styleRes) {
        this.styleRes = styleRes;
    }

    /**
     * @return whether the given theme is a light theme
     */
    public static boolean isLightTheme(ThemeType type) {
        return type.isLight();
    }

    /**
     * The default branch classifies every constant not named here as light.
     */
    private boolean isLight() {
        switch (this) {
            case DARK_BLACK:
                return false;
            default:
                return true;
        }
    }

    /**
     * Gets a specific color from the defined style.
     *
     * @param attributeName the attribute name
     * @param context the context
     * @return the typed color
     */
    public int getColorAttr(String attributeName, Context context) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(context, "context");
        // The attribute is looked up by name at runtime. The single-entry array means the value is
        // read at index 0 below.
        int id = ResourceHelper.INSTANCE.getResourceId(context, "attr", attributeName);
        int[] attrs = new int[]{ id };
        // The value is read from this enum's style resource, not from the context's current theme.
        TypedArray ta = context.obtainStyledAttributes(styleRes, attrs);
        Intrinsics.checkNotNullExpressionValue(ta, "context.obtainStyledAttributes(restId, attrs)");
        // An attribute missing from the style yields 0.
        int color = ta.getColor(0, 0);
        // The TypedArray must be recycled after the read and not used afterwards.
        ta.recycle();
        return color;
    }

    /**
     * Gets a drawable attribute
     *
     * @param attributeName the attribute name
     * @param context the context for this theme
     * @return the typed drawable
     */
    public Drawable getDrawableAttr(String attributeName, Context context) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(context, "context");
        int id = ResourceHelper.INSTANCE.getResourceId(context, "attr", attributeName);
        int[] attrs = new int[]{ id };
        TypedArray ta = context.obtainStyledAttributes(styleRes, attrs);
        Intrinsics.checkNotNullExpressionValue(ta, "context.obtainStyledAttributes(restId, attrs)");
        // The result may be null when the style does not define the attribute.
        Drawable drawable = ta.getDrawable(0);
        ta.recycle();
        return drawable;
    }

    /**
     * @return the theme style resource id
     */
    public int getStyleRes() {
        return styleRes;
    }

    /**
     * Static helper methods for {@link ThemeType}.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored. This constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public ThemeType fromName(String name) {
            for (ThemeType t : ThemeType.values()) {
                // The match is exact and case-sensitive on the constant name. An unknown name,
                // including null, throws RuntimeException.
                if (Intrinsics.areEqual(t.name(), name)) {
                    return t;
                }
            }
            throw new RuntimeException("Invalid value for theme type " + name);
        }

        /**
         * The result follows declaration order, and each call builds a new list.
         */
        public ArrayList<ThemeType> getLightThemes() {
            ArrayList<ThemeType> list = new ArrayList<>();
            for (ThemeType t : ThemeType.values()) {
                if (ThemeType.isLightTheme(t)) {
                    list.add(t);
                }
            }
            return list;
        }

        public ArrayList<ThemeType> getDarkThemes() {
            ArrayList<ThemeType> list = new ArrayList<>();
            for (ThemeType t : ThemeType.values()) {
                if (!ThemeType.isLightTheme(t)) {
                    list.add(t);
                }
            }
            return list;
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Static forms of the companion's lists, for the Kotlin callers, which reach the nested
     * Companion class rather than this field.
     */
    public static ArrayList<ThemeType> getLightThemes() {
        return Companion.getLightThemes();
    }

    public static ArrayList<ThemeType> getDarkThemes() {
        return Companion.getDarkThemes();
    }
}
