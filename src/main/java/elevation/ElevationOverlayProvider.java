package elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.R;

/**
 * Computes elevation overlay colors from the theme's elevation overlay color and surface color.
 *
 * <p>Elevations in dp are translated into alpha values that grow logarithmically with the
 * elevation. The overlay color is then blended over the opaque background color, and the
 * background's original alpha is applied to the result.
 */
public class ElevationOverlayProvider {

    /**
     * Base overlay alpha, in percent.
     */
    private static final float OVERLAY_BASE_ALPHA = 2.0f;

    /**
     * Overlay alpha added per logarithmic step of elevation, in percent.
     */
    private static final float OVERLAY_LOG_SCALE = 4.5f;

    private final int elevationOverlayColor;
    private final int surfaceColor;
    private final float displayDensity;
    private final boolean themeElevationOverlayEnabled;

    /**
     * Theme values are read once here. An unset overlay or surface color falls back to 0.
     */
    public ElevationOverlayProvider(@NonNull Context context) {
        this.themeElevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density converts elevation from pixels to dp in the overlay formula.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the input's alpha is forced to 255. surfaceColor is compared as read, so a translucent
     * or unset (0) theme surface never matches.
     */
    private boolean isThemeSurfaceColor(@ColorInt int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Calculates and returns the alpha of a surface overlay with an opaque overlay color and
     * specified elevation.
     *
     * <p>This calculation is used by {@link #compositeOverlay(int, float)}.
     */
    public int calculateOverlayAlpha(float elevation) {
        // The fraction is scaled to 0..255 and rounded, e.g. 0.0924 gives 24.
        return Math.round(calculateOverlayFraction(elevation) * 255);
    }

    /**
     * Returns the overlay alpha for the given elevation as a fraction between 0 and 1.
     */
    public float calculateOverlayFraction(float elevation) {
        // Zero or negative density or elevation yields no overlay. This also keeps the division
        // and log1p away from zero and negative inputs.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }

        // Example: elevation 8 px at density 2 is 4 dp. 4.5 × ln(5) ≈ 7.24, plus 2 gives 9.24
        // percent, so the result is 0.0924. The cap of 1 is reached only at very large elevations.
        return Math.min((OVERLAY_LOG_SCALE * (float) Math.log1p(elevation / displayDensity) + OVERLAY_BASE_ALPHA) / 100, 1);
    }

    /**
     * Composites a color and the theme's elevation overlay color with an alpha derived from a
     * surface elevation to produce an elevation overlay.
     *
     * @return The new composited overlay color
     * @see #compositeOverlayIfSurface(int, float)
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
        float overlayFraction = calculateOverlayFraction(elevation);
        // The overlay is blended over the opaque background, then the original alpha is restored,
        // so a translucent input keeps its alpha.
        int initialAlpha = Color.alpha(backgroundColor);
        int actualBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int overlaidBackground =
                MaterialColors.layer(actualBackgroundColor, elevationOverlayColor, overlayFraction);
        return ColorUtils.setAlphaComponent(overlaidBackground, initialAlpha);
    }

    /**
     * Composites a color and the theme's elevation overlay color with an alpha derived from a
     * surface elevation to produce an elevation overlay, taking into account the elevation of
     * parent views.
     *
     * @return The new composited overlay color
     * @see #compositeOverlayIfSurface(int, float)
     */
    @ColorInt
    public int compositeOverlayForView(@ColorInt int color, float elevation, @NonNull View view) {
        // Parent elevation is added before the logarithm, so the overlay follows the total
        // elevation rather than summing per-view overlays.
        return compositeOverlay(color, elevation + getParentElevation(view));
    }

    /**
     * Composites a color and the theme's elevation overlay color with an alpha derived from a
     * surface elevation to produce an elevation overlay, only if elevation overlays are enabled in
     * the theme and the color is the theme's surface color.
     *
     * @see #compositeOverlay(int, float)
     * @return The new composited overlay color or {@code backgroundColor} if composite should not
     *     run for it
     */
    @ColorInt
    public int compositeOverlayIfSurface(@ColorInt int backgroundColor, float elevation) {
        // Returns the input untouched when overlays are off in the theme or the color is not the
        // surface color.
        if (!themeElevationOverlayEnabled || !isThemeSurfaceColor(backgroundColor)) {
            return backgroundColor;
        }

        return compositeOverlay(backgroundColor, elevation);
    }

    /**
     * Composites a color and the theme's elevation overlay color with an alpha derived from a
     * surface elevation plus the elevation of parent views to produce an elevation overlay, only
     * if elevation overlays are enabled in the theme and the color is the theme's surface color.
     *
     * @see #compositeOverlayIfSurface(int, float)
     * @return The new composited overlay color
     */
    @ColorInt
    public int compositeOverlayIfSurfaceForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return compositeOverlayIfSurface(backgroundColor, elevation + getParentElevation(view));
    }

    /**
     * Composites {@link #getThemeSurfaceColor()} with the theme's elevation overlay color with an
     * alpha derived from a surface elevation to produce an elevation overlay.
     *
     * @see #compositeOverlay(int, float)
     * @return The new composited overlay color or {@link #getThemeSurfaceColor()} if the
     *     elevation overlay shouldn't be applied.
     */
    @ColorInt
    public int compositeSurfaceOverlay(float elevation) {
        // This goes through the same surface check, so with overlays disabled or a translucent
        // surface color, the surface color comes back unchanged.
        return compositeOverlayIfSurface(surfaceColor, elevation);
    }

    /**
     * Composites {@link #getThemeSurfaceColor()} with the theme's elevation overlay color with an
     * alpha derived from a surface elevation plus the elevation of parent views to produce an
     * elevation overlay.
     *
     * @see #compositeSurfaceOverlay(float)
     * @return The new composited overlay color
     */
    @ColorInt
    public int compositeSurfaceOverlayForView(float elevation, @NonNull View view) {
        return compositeSurfaceOverlay(elevation + getParentElevation(view));
    }

    /**
     * @see #getThemeElevationOverlayColor()
     * @see #getThemeSurfaceColor()
     */
    public boolean isThemeElevationOverlayEnabled() {
        return themeElevationOverlayEnabled;
    }

    /**
     * Returns the overlay color from ?attr/elevationOverlayColor, or 0 if it is not set.
     *
     * @return Color for overlaying on top of a surface
     * @see #getThemeSurfaceColor()
     */
    @ColorInt
    public int getThemeElevationOverlayColor() {
        return elevationOverlayColor;
    }

    /**
     * @return Color for surfaces per ?attr/colorSurface.
     * @see #getThemeElevationOverlayColor()
     */
    @ColorInt
    public int getThemeSurfaceColor() {
        return surfaceColor;
    }

    /** Returns the elevation of the view's parents, added to a surface's own elevation. */
    public float getParentElevation(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }
}
