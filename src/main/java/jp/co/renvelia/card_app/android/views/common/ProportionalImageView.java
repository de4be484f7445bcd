/*
 * Sizes an image whose shape is not known in advance so it keeps the drawable's aspect ratio. The
 * height is taken from the height measure spec and the width is scaled to match. Without a
 * drawable, or with a non-positive intrinsic width, the standard ImageView measuring is used.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * このクラスは画像の形が不明な場合（リモートで提供されている）、ImageViewに設定するために使用します。heightが定義されていなければなりません。
 * （match_parent or fixed）
 *
 */
public class ProportionalImageView extends AppCompatImageView {
    /*------------------------------------------------------------*
     * protectedメソッド
     *------------------------------------------------------------*/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if ((d != null) && (d.getIntrinsicWidth() > 0)) {
            // The variable width holds the spec height, and height holds the scaled width, which
            // setMeasuredDimension takes first. For example, a 200 by 100 drawable with a spec
            // height of 300 measures 600 wide and 300 high.
            int width = View.MeasureSpec.getSize(heightMeasureSpec);
            int height = d.getIntrinsicWidth() * width / d.getIntrinsicHeight();
            setMeasuredDimension(height, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public ProportionalImageView(final Context context) {
        super(context);

    }

    public ProportionalImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(final Context context, final AttributeSet attrs,
                                 final int defStyle) {
        super(context, attrs, defStyle);

    }
}
