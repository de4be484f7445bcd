/*
 * Static helpers for views: load an image from a URL with a fallback drawable, set a background
 * color, and set text parsed as HTML.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidcontext.ImageViewExtensionsKt;
import app.util.TextFormatter;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class ViewBindings {

    public static final void loadImage(ImageView imageView, String url) {
        // A null or empty URL shows the no-image drawable directly, without calling the loader.
        if (url == null || url.length() == 0) {
            imageView.setImageResource(R.drawable.icon_no_image);
        } else {
            // mask 8 leaves the fifth argument at its default value
            ImageViewExtensionsKt.loadImage$default(imageView, url, true, R.drawable.icon_no_image, null, 8, null);
        }
    }

    public static final void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static final void setText(TextView textView, String text) {
        // A null text leaves the current text unchanged rather than clearing it.
        if (text != null) {
            textView.setText(TextFormatter.INSTANCE.parseHtml(text));
        }
    }
}
