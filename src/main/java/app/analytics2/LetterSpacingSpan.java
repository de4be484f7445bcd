/*
 * Applies a fixed letter spacing by setting it on the TextPaint during both measurement and
 * drawing, so the measured width matches the drawn glyphs.
 */
package app.analytics2;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates letter spacing on the text.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {

  private final float letterSpacing;

  public LetterSpacingSpan(float letterSpacing) {
    this.letterSpacing = letterSpacing;
  }

  /**
   * Skips a null paint. The value is in ems, as TextPaint.setLetterSpacing expects.
   */
  private final void applyLetterSpacing(TextPaint textPaint) {
    if (textPaint!= null) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    applyLetterSpacing(textPaint);
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    applyLetterSpacing(textPaint);
  }
}
