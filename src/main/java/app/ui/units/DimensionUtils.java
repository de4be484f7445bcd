package app.ui.units;


import android.content.res.Resources;

import kotlin.math.MathKt;
public abstract class DimensionUtils {

    /**
     * Scales by the system display density (densityDpi / 160), then rounds with MathKt.roundToInt.
     */
    public static int dpToPx(float value) {
        return MathKt.roundToInt(value * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
}
