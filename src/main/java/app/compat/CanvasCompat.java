/*
 * Gives one saveLayerAlpha call for all API levels: above Lollipop it uses the Canvas overloads
 * without save flags, otherwise the deprecated ones with Canvas.ALL_SAVE_FLAG, returning whatever
 * save count Canvas returns.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for accessing features in {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
  /**
   * Static helpers only; the private constructor blocks instances.
   */
  private CanvasCompat() {}

  /** @see Canvas#saveLayerAlpha(float, float, float, float, int) */
  @SuppressWarnings("deprecation")
  public static int saveLayerAlpha(@NonNull Canvas canvas, float left, float top, float right,
      float bottom, int alpha) {
    // Strictly greater, so API 21 itself still takes the flagged overload.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
  }

  /** @see Canvas#saveLayerAlpha(RectF, int) */
  @SuppressWarnings("deprecation")
  public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      return canvas.saveLayerAlpha(bounds, alpha);
    }
    return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
  }
}
