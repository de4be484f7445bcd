package app.ui.units;


import kotlin.math.MathKt;
public abstract class DimensionUtils {

    /**
     * Adds no logic; the result is whatever MathKt.roundToInt returns for this value.
     */
    public static int dpToPx(float value) {
        return MathKt.roundToInt(value);
    }
}
