package app.ui.units;


import app.util.ApiUtils;

public abstract class DimensionUtils {

    /**
     * Scales by the system display density and rounds, as ApiUtils.dpToPx does.
     */
    public static int dpToPx(float value) {
        return ApiUtils.dpToPx(value);
    }
}
