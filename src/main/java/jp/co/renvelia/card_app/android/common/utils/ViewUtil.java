/*
 * Static Android view helpers: resource-name lookup, margin edits, screen size, key and IME
 * checks, null-tolerant setters, recursive enabling, a row-wrapping layout and keyboard show/hide.
 * They act only on the views and activities passed in. The one piece of shared state is the
 * InputMethodManager cached inside KeyboardUtil. The row layout runs later on the parent's message
 * queue, once the parent has a width.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtil
{
    private ViewUtil()
    {
    }

    public static View findViewByName(@NonNull Activity activity, String javaViewId)
    {
        // The id is looked up by name under the "id" resource type, then searched for in the
        // activity's view hierarchy.
        int id = ResourceUtils.getResourceId(activity, "id", javaViewId);

        return activity.findViewById(id);
    }

    public static MarginLayoutParams getMarginLayoutParams(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // An existing MarginLayoutParams is returned as is, so edits to it act on the view.
        // Otherwise a new object copying only width and height is returned, and it does not affect
        // the view until passed to setLayoutParams.
        return params instanceof MarginLayoutParams ? (MarginLayoutParams) params : new MarginLayoutParams(params);
    }

    // 画面サイズを取得
    public static Point getScreenSize(Activity activity)
    {
        Display     display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics  dm = new DisplayMetrics();
        // Width and height in pixels, taken from the default display's metrics.
        display.getMetrics(dm);
        Point point = new Point(dm.widthPixels, dm.heightPixels);
        return point;
    }

    public static boolean isEnterKey(KeyEvent event) {
        // A null event simply counts as not Enter.
        return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    public static void layoutViewsInRows(final Context context, final LinearLayout parent, final View[] viewArray)
    {
        // Posted so it runs after the parent has been laid out; before that, getWidth() would
        // return 0.
        parent.post(new Runnable()
        {
            @Override
            public void run()
            {
                int     width = parent.getWidth();
                parent.setOrientation(LinearLayout.VERTICAL);

                int         sumOfWidth = 0;
                // The current row: a full-width horizontal LinearLayout that collects views until
                // the running width reaches the parent's width.
                LinearLayout linearLayoutParent = new LinearLayout(context);
                linearLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayoutParent.setGravity(Gravity.LEFT);
                linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);


                for (View view : viewArray)
                {
                    // Each view gets its own wrapper, centred horizontally and aligned to the
                    // bottom.
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    linearLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // measure(0, 0) passes UNSPECIFIED specs, which gives the view's natural
                    // width; that width becomes the fixed width in its layout params.
                    view.measure(0, 0);
                    LinearLayout.LayoutParams   params = new LinearLayout.LayoutParams(view.getMeasuredWidth(),LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Raw pixels, not dp: 8 above and 7 to the right.
                    params.setMargins(0, 8, 7, 0);
                    // addView throws if the view already has a parent, so the array must hold
                    // detached views.
                    linearLayout.addView(view, params);
                    linearLayout.measure(0, 0);
                    // Only the view's width is summed, not its margin. Example: with a parent
                    // width of 300 and views of 120, 120 and 100, the sums are 120, 240 and then
                    // 340 ≥ 300, so the first row closes with two views and the third view starts
                    // a new row.
                    sumOfWidth  += view.getMeasuredWidth();
                    if (sumOfWidth >= width)
                    {
                        parent.addView(linearLayoutParent);
                        linearLayoutParent = new LinearLayout(context);
                        linearLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayoutParent.setGravity(Gravity.LEFT);
                        // The wrapper that overflowed opens the new row, and the running width
                        // restarts from that wrapper's measured width.
                        linearLayoutParent.addView(linearLayout, new LinearLayout.LayoutParams(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight()));
                        sumOfWidth  = linearLayout.getMeasuredWidth();
                    }
                    else
                    {
                        linearLayoutParent.addView(linearLayout);
                    }
                }
                // The last, partly filled row is added after the loop.
                parent.addView(linearLayoutParent);
            }
        });
    }

    public static View inflateLayout(Context context, int layoutID, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null parent, the inflated view is attached and inflate returns the parent
        // rather than the new view. With null, it returns the inflated root.
        return inflater.inflate(layoutID, parent);
    }

    public static void setBottomMarginRes(@NonNull View view, @DimenRes int marginResId)
    {
        // Throws ClassCastException unless the current params are MarginLayoutParams.
        // setLayoutParams is called again so the new margin is applied on the next layout.
        MarginLayoutParams  marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
        Resources   resources   = view.getContext().getResources();
        int         bottomMargin   = resources.getDimensionPixelSize(marginResId);
        marginLayoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setClickListenerSafe(View view, @Nullable View.OnClickListener listener){
        if(view != null){
            view.setOnClickListener(listener);
        }
    }

    public static void setTextSafe(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setTopMarginRes(@NonNull View view, @DimenRes int marginResId)
    {
        // Same rules as setBottomMarginRes, applied to the top margin.
        MarginLayoutParams  marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
        Resources   resources   = view.getContext().getResources();
        int         topMargin   = resources.getDimensionPixelSize(marginResId);
        marginLayoutParams.topMargin = topMargin;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setEnabledRecursive(ViewGroup root, boolean enabled)
    {
        // Every ViewGroup on the way down is switched as well, along with each leaf view.
        root.setEnabled(enabled);
        int count = root.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup)
            {
                setEnabledRecursive((ViewGroup) child, enabled);
            }
            else
            {
                child.setEnabled(enabled);
            }
        }
    }

    public static void setVisibilitySafe(View view, int visibility){
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    public static boolean isImeActionDone(int actionId){
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
    public static class KeyboardUtil
    {
        // 一度取得したものを保持する
        private static InputMethodManager inputMethodManager;

        private static InputMethodManager getInputMethodManager(Activity activity)
        {
            if (inputMethodManager == null)
            {
                // Cached in a static field from the first Activity and reused for any later
                // Activity.
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            return inputMethodManager;
        }

        /**
         * キーボードを隠す
         */
        public static void hideKeyboard(Activity context)
        {
            InputMethodManager imm = getInputMethodManager(context);
            View focusView = context.getCurrentFocus();
            // Without a focused view there is no window token to hide from, so nothing happens.
            if (focusView != null)
            {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        /**
         * キーボードを表示する
         */
        public static void showKeyboard(Activity context, View view)
        {
            InputMethodManager imm = getInputMethodManager(context);
            // The soft input mode is set to visible even when view is null; showSoftInput runs
            // only for a non-null view.
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            if (null != view)
            {
                // SHOW_IMPLICIT marks the request as not coming directly from the user.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }


    /** 画面の幅(px) */
    public static int getScreenWidth(Activity activity) {
        // Pixel width from getScreenSize.
        return getScreenSize(activity).x;
    }
}
