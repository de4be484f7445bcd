/*
 * Forwards every horizontal scroll change to one optional listener, after the standard scroll
 * handling, so other code can follow the scroll offset. Setting a listener replaces the previous
 * one, and passing null stops the forwarding.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HhaGraphHorizontalScrollView extends HorizontalScrollView {

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; without one, scrolling behaves like a plain
        // HorizontalScrollView.
        if (listener != null) {
            listener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    //インターフェース宣言
    public interface ScrollViewListener {
        void onScrollChanged2(int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener listener = null;

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public HhaGraphHorizontalScrollView(Context context) {
        super(context);
    }

    public HhaGraphHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HhaGraphHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
