/*
 * Loads an image URL into an ImageView with Glide, optionally showing a spinning progress drawable
 * while it loads. Plain http URLs are rewritten to https first. The image is requested at its
 * original size, without animation or disk caching, and a fallback drawable is shown on error.
 * loadImage$default fills in the error drawable and the force-reload flag from a bit mask.
 */
package androidcontext;

import android.content.Context;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ImageViewExtensionsKt {
    public static final CircularProgressDrawable createSwipeProgress(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        // The spinner is started here, before it is used as a placeholder, so it is already
        // turning when Glide shows it.
        circularProgressDrawable.setStrokeWidth(10.0F);
        circularProgressDrawable.setCenterRadius(50.0F);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    public static void loadImage(ImageView $this$loadImage, String urlStr, boolean displayProgress, Integer errorChecker, Boolean isForceReload) {
        Intrinsics.checkNotNullParameter($this$loadImage, "<this>");
        // A null or empty URL is skipped unless isForceReload is true, and a null isForceReload
        // counts as false. With a forced reload, the null or empty URL still goes to Glide.
        if (!(isForceReload == null ? false : isForceReload.booleanValue())
                && (urlStr == null || urlStr.length() == 0)) {
            // Nothing to load unless a URL is given or a reload is forced
            return;
        }

        String url = urlStr != null && StringsKt.startsWith(urlStr, "http://", false)
                ? StringsKt.replace(urlStr, "http://", "https://", false)
                : urlStr;

        // Both branches build the same request. Integer.MIN_VALUE for both sizes is Glide's
        // original-size value, DiskCacheStrategy.NONE makes every load fetch the source again, and
        // errorChecker is a drawable resource that replaces icon_no_image on failure.
        RequestBuilder request;
        // Two ways to load: without or with a progress drawable
        if (!displayProgress) {
            // Without a progress drawable
            RequestBuilder builder = Glide.with($this$loadImage.getContext())
                    .load(url)
                    .dontAnimate()
                    .error(errorChecker != null ? errorChecker.intValue() : R.drawable.icon_no_image)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            request = builder;

        } else {
            // With a spinning progress drawable
            if (!displayProgress) return;
            RequestBuilder builder = Glide.with($this$loadImage.getContext())
                    .load(url)
                    .dontAnimate()
                    .error(errorChecker != null
                            ? errorChecker.intValue()
                            : R.drawable.icon_no_image)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Context context = $this$loadImage.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Each call gets a fresh progress drawable as its placeholder, shown until the image
            // or the error drawable replaces it.
            request = (RequestBuilder) builder.placeholder(ImageViewExtensionsKt.createSwipeProgress(context));
        }
        request.into($this$loadImage);
    }

    // Applies the default values for the arguments flagged in mask.
    public static void loadImage$default(ImageView view, String urlStr, boolean displayProgress,
                                         Integer errorChecker, Boolean isForceReload, int mask,
                                         Object unused) {
        // Bit 4 resets errorChecker to null, so icon_no_image is used; bit 8 sets isForceReload to
        // false, so an empty URL is skipped.
        if ((mask & 4) != 0) {
            errorChecker = (Integer) null;
        }

        if ((mask & 8) != 0) {
            isForceReload = Boolean.FALSE;
        }

        loadImage(view, urlStr, displayProgress, errorChecker, isForceReload);
    }
}
