/*
 * A Glide RequestBuilder whose chaining methods return ImageRequestBuilder, so a call chain keeps
 * this type from load through to its last option. Each override calls the superclass and casts the
 * result back. The cast relies on the superclass returning either this builder or a clone of it;
 * Object.clone keeps the runtime class, so a clone is still an ImageRequestBuilder.
 * ImageRequestManager.as is where instances are created.
 */
package app.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ImageRequestBuilder extends RequestBuilder {
    /**
     * The constructor is package-private, so builders are obtained through ImageRequestManager;
     * transcodeClass is the resource type the request produces.
     */
    ImageRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public
    ImageRequestBuilder addListener(RequestListener listener) {
        // A listener added here joins any set earlier, whereas listener below replaces them.
        return (ImageRequestBuilder) super.addListener(listener);
    }

    @Override
    public
    ImageRequestBuilder apply(BaseRequestOptions baseOptions) {
        // Merges the given options into this builder; the cast assumes the superclass hands back
        // this builder.
        return (ImageRequestBuilder) super.apply(baseOptions);
    }

    @Override
    public
    ImageRequestBuilder clone() {
        // Copies the builder, so one configured base can be branched into separate requests
        // without the branches affecting each other.
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(
            Class resourceClass) {
        // Restricts decoding to resourceClass, for example Bitmap, before transcoding.
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder diskCacheStrategy(
            DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestBuilder disallowHardwareConfig() {
        return (ImageRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public ImageRequestBuilder downsample(
            DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder transition(TransitionOptions options) {
        return (ImageRequestBuilder) super.transition(options);
    }

    @Override
    public ImageRequestBuilder listener(RequestListener requestListener) {
        // Replaces all previous listeners with this one, unlike addListener above.
        return (ImageRequestBuilder) super.listener(requestListener);
    }

    @Override
    public ImageRequestBuilder load(Object object) {
        // Loads from any model Glide accepts; the String overload below covers the usual URL or
        // path case.
        return (ImageRequestBuilder) super.load(object);
    }

    @Override
    public ImageRequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public ImageRequestBuilder dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    @Override
    public ImageRequestBuilder dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    /**
     * With true, the request fails rather than fetching from the source when the image is not
     * cached.
     */
    @Override
    public ImageRequestBuilder onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestBuilder) super.onlyRetrieveFromCache(flag);
    }

    /**
     * After autoClone, each later option call works on a copy, so a shared builder is not altered
     * by the code that uses it.
     */
    @Override
    public ImageRequestBuilder autoClone() {
        return (ImageRequestBuilder) super.autoClone();
    }

    /**
     * Fixes the target size in pixels; for example, override(200, 100) decodes to fit 200 by 100
     * rather than the size of the view.
     */
    @Override
    public ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder override(int dimension) {
        // Uses the same value for width and height, so override(64) equals override(64, 64).
        return (ImageRequestBuilder) super.override(dimension);
    }

    @Override
    public ImageRequestBuilder placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder set(Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder sizeMultiplier(float multiplier) {
        // Scales the loaded size by the multiplier; for example, 0.5 on a 400 by 200 target yields
        // 200 by 100. Glide expects a value between 0 and 1.
        return (ImageRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public ImageRequestBuilder useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestBuilder) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public ImageRequestBuilder transform(Transformation... transformations) {
        // Applies the transformations in the order given, each one to the result of the previous
        // one.
        return (ImageRequestBuilder) super.transform(transformations);
    }

    @Override
    public ImageRequestBuilder skipMemoryCache(boolean skip) {
        // With true, the in-memory cache is bypassed for this request only; the disk cache still
        // follows diskCacheStrategy.
        return (ImageRequestBuilder) super.skipMemoryCache(skip);
    }
}
