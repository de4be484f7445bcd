package app.ui.units;


import kotlin.math.MathKt;
public abstract class DimensionUtils extends MathKt {

    /**
     * Adds no logic; the result is whatever the inherited a returns for this value.
     */
    public static int dpToPx(float value) {
        return MathKt.roundToInt(value);
    }
}
