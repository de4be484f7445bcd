package app.ui.units;

public abstract class DimensionUtils extends bi.c_2 {

    /**
     * Adds no logic; the result is whatever the inherited a returns for this value.
     */
    public static int dpToPx(float value) {
        return bi.c_2.a(value);
    }
}
