/*
 * A Glide RequestManager that hands out ImageRequestBuilder instead of the plain builder, and
 * wraps any request options that are not ImageRequestOptions. In the superclass, asBitmap, asGif
 * and load route through as, so overriding as is what lets their casts succeed.
 */
package app.api;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public
    ImageRequestManager addDefaultRequestListener(RequestListener listener) {
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    @Override
    public ImageRequestBuilder as(Class type) {
        // Every builder this manager returns is built here; glide and context are fields inherited
        // from the superclass.
        return new ImageRequestBuilder(glide, this, type, context);
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder asGif() {
        return (ImageRequestBuilder) super.asGif();
    }

    @Override
    public ImageRequestBuilder load(
            Object object) {
        return (ImageRequestBuilder) super.load(object);
    }

    @Override
    public ImageRequestBuilder load(
            String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions option) {
        // Options not already of this subtype are copied into a new ImageRequestOptions through
        // apply, so later option chains on them keep returning ImageRequestOptions; an existing
        // ImageRequestOptions is passed through as is.
        if (!(option instanceof ImageRequestOptions)) {
            option = new ImageRequestOptions().apply(option);
        }

        super.setRequestOptions(option);
    }
}
