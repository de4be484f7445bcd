package app.api;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A RequestOptions subclass whose chaining methods return ImageRequestOptions, so option chains
 * keep this type; ImageRequestManager wraps options of other types into it. Every override
 * forwards to RequestOptions and casts the result, which relies on the superclass returning this
 * object or a clone of it.
 */
public final class ImageRequestOptions extends RequestOptions {

    @Override
    public ImageRequestOptions diskCacheStrategy(
            DiskCacheStrategy strategy) {
        // Chooses whether source data, transformed data, both or neither are written to disk; for
        // example, DiskCacheStrategy.NONE caches neither.
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public ImageRequestOptions downsample(
            DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        // The drawable with this resource id is shown while the image loads; the Drawable overload
        // below takes an instance instead.
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions dontTransform() {
        // Removes all transformations, so the image is shown as it was decoded.
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public ImageRequestOptions autoClone() {
        // Locks the options and turns on copying, so later changes act on a clone instead of this
        // instance.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        // Sets the decoded size in pixels, for example override(300, 150); override(int) below
        // uses one value for both sides.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions override(int dimension) {
        return (ImageRequestOptions) super.override(dimension);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions set(Option option, Object value) {
        // Stores a value under a decoding Option key; setting the same key again replaces the
        // earlier value.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions transform(Transformation transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float multiplier) {
        // Shrinks the target size by the factor; for example, 0.25 turns 800 by 400 into 200 by
        // 100.
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public ImageRequestOptions transform(
            Transformation... transformations) {
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> baseOptions) {
        // Merges baseOptions into these options; values set in baseOptions win for the keys they
        // set.
        return (ImageRequestOptions) super.apply(baseOptions);
    }

    @Override
    public ImageRequestOptions lock() {
        // After lock, changing these options directly throws an exception; clone gives an unlocked
        // copy that can be changed.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public ImageRequestOptions clone() {
        // Returns a copy cast back to this type; the copy is unlocked even when this instance is
        // locked.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> format) {
        // Sets the resource class to decode into, such as Bitmap.
        return (ImageRequestOptions) super.decode(format);
    }
}
