/*
 * An image view that, whenever a drawable is set, keeps the width offered by its parent and picks
 * the height that preserves the drawable's aspect ratio; with no drawable, it measures like a
 * plain AppCompatImageView.
 */
package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoResizableImageView extends AppCompatImageView {
    public AutoResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Keeps the measured width and derives the height from the drawable's aspect ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored in this branch. For example, width 300 with a 200x100
            // drawable gives 150, and width 100 with a 300x200 drawable gives 66.67, which
            // Math.ceil rounds up to 67.
            setMeasuredDimension(width, (int) Math.ceil((float) ((((float) width) * ((float) drawable.getIntrinsicHeight())) / ((float) drawable.getIntrinsicWidth()))));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
