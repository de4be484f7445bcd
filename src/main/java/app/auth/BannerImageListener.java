/*
 * Glide request listener for the top banner image: a failed load hides the image view, and a ready
 * drawable is scaled to the screen width minus a double common margin, keeping its aspect ratio,
 * and then placed on the view. Both callbacks return false, which leaves Glide's own target
 * handling in place.
 */
package app.auth;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class BannerImageListener implements RequestListener {
    final ImageView imageView;
    final BaseAuthFragment2 authFragment;

    BannerImageListener(ImageView imageView, BaseAuthFragment2 authFragment) {
        this.imageView = imageView;
        this.authFragment = authFragment;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return resizeBannerImage((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    /**
     * Example: a 1080 px wide display and a 64 px margin give a width of 1016, and a 750 by 300
     * drawable then gets a height of 1016 * 300 / 750 = 406 after integer division. The drawable
     * must be a BitmapDrawable with a nonzero intrinsic width, or the division or the cast throws.
     * A null resource returns without touching the view.
     */
    public boolean resizeBannerImage(Drawable originalDrawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (originalDrawable == null) {
            return false;
        }

        ImageView imageView = this.imageView;
        BaseAuthFragment2 authFragment2 = this.authFragment;

        imageView.setVisibility(View.VISIBLE);
        int horizontalMargin = authFragment2.getResources().getDimensionPixelOffset(R.dimen.commonMarginDouble);
        int imageWidth = authFragment2.getResources().getDisplayMetrics().widthPixels - horizontalMargin;
        int imageHeight = imageWidth * originalDrawable.getIntrinsicHeight() / originalDrawable.getIntrinsicWidth();
        Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true);
        imageView.setImageDrawable(new BitmapDrawable(authFragment2.getResources(), scaledBitmap));
        return false;
    }
}
