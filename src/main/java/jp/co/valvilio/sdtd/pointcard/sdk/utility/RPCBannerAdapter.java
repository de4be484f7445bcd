package jp.co.valvilio.sdtd.pointcard.sdk.utility;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.R;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListEntry;

/**
 *
 * RPCBannerAdapter is adapter class for showing mulitple image
 *
 */
public class RPCBannerAdapter extends PagerAdapter {

    /**
     * Banner types 1 and 2 go to onOpenUrl with the entry URL, and every other type goes to
     * onShowMessage with its details.
     */
    public interface OnItemClickListener {
        void onShowMessage(String message);
        void onOpenUrl(String url);
    }

    private final ImageLoader mImageLoader;

    /**
     * This is null until setBannerList is called, and the given list is held rather than copied.
     */
    private List<BannerListEntry> mBannerEntries;

    private OnItemClickListener mListener;

    /**
     * Constructor
     * @param imageLoader an {@link ImageLoader} object
     */
    public RPCBannerAdapter(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Called when Banner item is click
     * @param bannerListEntry an instance of {@link BannerListEntry} that contains information of banner
     */
    private void onBannerClick(BannerListEntry bannerListEntry) {
        // A click with no entry or no listener set does nothing.
        if (bannerListEntry != null && mListener != null) {
            int bannerType = bannerListEntry.getType();

            if (bannerType == 1 || bannerType == 2) {
                mListener.onOpenUrl(bannerListEntry.getUrl());
            } else {
                // Show banner details
                mListener.onShowMessage(bannerListEntry.getDetails());
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * For example, 3 entries give 5 pages, while a single entry gives 1 page with no wrap copies.
     */
    @Override
    public int getCount() {
        if (mBannerEntries == null) {
            return 0;
        }

        /**
         * Give extra pages on either end, 1 for beginning, and one for end.
         * Done to allow seamless scrolling effect
         */
        return mBannerEntries.size() + (mBannerEntries.size() > 1 ? 2 : 0);
    }

    /**
     * Setup Banner list
     * @param bannerEntries
     */
    public void setBannerList(List<BannerListEntry> bannerEntries) {
        mBannerEntries = bannerEntries;
        // This tells the pager to read getCount again for the new list.
        notifyDataSetChanged();
    }

    /**
     * Set listener
     * @param listener an instance of {@link RPCBannerAdapter.OnItemClickListener}
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.rpcsdk_viewpager_image, container, false);
        // The view itself is returned as the page key, which is what isViewFromObject and
        // destroyItem rely on.
        container.addView(view);

        ImageView imageView = view.findViewById(R.id.image_display);
        ImageView fullImageView = view.findViewById(R.id.full_image_display);
        TextView textView = view.findViewById(R.id.image_text_display);

        /**
         *  For seamless banner view, 2 additional data is added
         *  1 at beginning of the list and 1 at end of a list
         */
        if (mBannerEntries.size() > 1) {
            // With 3 entries, page 0 shows entry 2, pages 1 to 3 show entries 0 to 2, and page 4
            // shows entry 0.
            if (position == 0) {
                position = mBannerEntries.size() - 1;
            } else if (position == mBannerEntries.size() + 1) {
                position = 0;
            } else {
                position--;
            }
        }

        final BannerListEntry bannerListEntry = mBannerEntries.get(position);
        // This id holds the list index, and the click handler uses the entry read here, from the
        // list that was set when the page was built.
        view.setId(position);

        // Type 1 shows only the full image; every other type shows the text and the icon.
        if (bannerListEntry.getType() == 1) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            fullImageView.setVisibility(View.VISIBLE);

            // A null or empty image URL skips loading and shows the default drawable.
            if (!TextUtils.isEmpty(bannerListEntry.getImage())) {
                mImageLoader.get(
                        bannerListEntry.getImage(),
                        ImageLoader.getImageListener(fullImageView, 0, R.drawable.rpcsdk_banner_default_full_view));
            } else {
                fullImageView.setImageResource(R.drawable.rpcsdk_banner_default_full_view);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(bannerListEntry.getDescription()));

            imageView.setVisibility(View.VISIBLE);
            fullImageView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bannerListEntry.getImage())) {
                mImageLoader.get(bannerListEntry.getImage(),
                        ImageLoader.getImageListener(imageView,
                            0, R.drawable.rpcsdk_banner_default_icon));
            } else {
                imageView.setImageResource(R.drawable.rpcsdk_banner_default_icon);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBannerClick(bannerListEntry);
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
