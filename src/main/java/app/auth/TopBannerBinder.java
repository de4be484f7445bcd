/*
 * Top banner observer: each non-null banner result with an image URL starts the image load and
 * sets up the banner's click behavior through the fragment, while a result without an image hides
 * the view. A result with null data changes nothing and leaves the view as it was.
 */
package app.auth;

import android.view.View;
import android.widget.ImageView;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.screen.Resource;

import kotlin.jvm.internal.Lambda;

final class TopBannerBinder extends Lambda implements Function1 {
    final ImageView imageView;
    final BaseAuthFragment2 fragment;
    TopBannerBinder(ImageView imageView, BaseAuthFragment2 fragment) {
        super(1);
        this.imageView = imageView;
        this.fragment = fragment;
    }

    public final void onTopBannerData(Resource resource) {
        TopBannerData topBannerData = (TopBannerData) resource.getData();
        if (topBannerData != null) {
            ImageView imageView = this.imageView;
            BaseAuthFragment2 authFragment2 = this.fragment;
            String imageUrl = topBannerData.getImageUrl();
            // Null or empty image URLs hide the view without binding a click.
            boolean isNullOrEmpty = imageUrl == null || imageUrl.length() == 0;
            if (isNullOrEmpty) {
                imageView.setVisibility(View.GONE);
            } else {
                // The load is asynchronous, so the click listener is set before the image appears,
                // and a failed load hides the view but keeps the listener.
                BaseAuthFragment2.showBannerImage(authFragment2, imageView, topBannerData);
                BaseAuthFragment2.bindBanner(authFragment2, imageView, topBannerData);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        onTopBannerData((Resource) obj);
        return Unit.INSTANCE;
    }
}
