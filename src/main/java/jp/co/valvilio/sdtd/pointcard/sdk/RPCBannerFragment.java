/*
 * Shows a horizontally paged banner strip whose height is the screen width times 15/64, and
 * advances it one page every 7000 ms. onStart registers for connectivity changes, sizes the view
 * and starts the timer, and onStop undoes all of this and cancels tagged requests. When the
 * network is connected and no banners are loaded, it requests the banner list. The response comes
 * back through a weakly held listener, is validated, and is given to the adapter. Settling on the
 * first or last page jumps without animation to the opposite inner page, so the strip wraps
 * around.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListEntry;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityFactory;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityManager;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCBannerAdapter;
import com.android.volley.Request;

/**
 * Fragment to display banners
 */
public class RPCBannerFragment extends Fragment
        implements RPCConnectivityManager.ConnectivityChangeListener {

    public static final String TAG = RPCBannerFragment.class.getSimpleName();
    private static final float BANNER_IMAGE_LAYOUT_RATIO = 15f / 64;
    private static final int BANNER_AUTO_SLIDE_TIMER = 7000;

    private RPCConnectivityManager mConnectivityManager;
    private ViewPager mViewPager;
    private RPCBannerAdapter mAdapter;
    private Request mRequest;
    private float mBannerHeight;

    /**
     * Handler for posting network state updates
     */
    private Handler mHandler = new Handler();

    /**
     * Auto slide
     */
    private final Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps with the modulo: with 5 pages and page 4 showing, it
            // moves to 0. It reposts itself every time, so the loop stops only through
            // removeAutoSlide.
            int maxCount = mAdapter.getCount();
            int newIdx = mViewPager.getCurrentItem() + 1;

            if (maxCount > 0) {
                mViewPager.setCurrentItem(newIdx % maxCount);
            }
            postAutoSlide();
        }
    };

    private static List<BannerListEntry> getValidBannerListFromResponse(BannerListResponse res) {
        boolean isValid = false;
        // All or nothing: one null entry, a null image or URL, or a missing description on an
        // entry whose type is not 1 makes the result an empty list, as does a null or empty
        // response.
        if (res != null && res.getData() != null && res.getData().size() > 0) {

            // Ensure all contents are valid
            isValid = true;
            for (BannerListEntry entry : res.getData()) {
                if (entry == null ||
                        entry.getImage() == null ||
                        entry.getUrl() == null ||
                        (entry.getType() != 1 && entry.getDescription() == null)) {
                    isValid = false;
                    break;
                }
            }
        }

        return isValid ? res.getData() : new ArrayList<BannerListEntry>();
    }

    private void postAutoSlide() {
        // The runnable is posted on the pager, so removeAutoSlide must cancel it on that same
        // view.
        mViewPager.postDelayed(autoSlideRunnable, BANNER_AUTO_SLIDE_TIMER);
    }

    private void removeAutoSlide() {
        mViewPager.removeCallbacks(autoSlideRunnable);
    }

    /**
     * Applies only once the view exists: a 1080 px wide screen gives 1080 × 15/64 = 253.125, which
     * rounds to 253.
     */
    private void setBannerHeight() {
        View v = getView();
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = Math.round(mBannerHeight);
            v.setLayoutParams(params);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        mViewPager = (ViewPager) inflater.inflate(
                R.layout.rpcsdk_fragment_banner,
                container,
                false);
        mAdapter = new RPCBannerAdapter(RPCManager.INSTANCE.getImageLoader());
        mAdapter.setOnItemClickListener(new RPCBannerAdapter.OnItemClickListener() {
            @Override
            public void onOpenUrl(String url) {
                // The click is tracked before the URL is checked, so invalid URLs are still
                // counted.
                RPCManager.INSTANCE.getTracker(getContext()).clickPromotion();

                if (!URLUtil.isValidUrl(url)) {
                    return;
                }

                startActivity(RPCManager.INSTANCE.getUrlHandlerIntent(getContext(), Uri.parse(url)));
            }

            @Override
            public void onShowMessage(String message) {
                RPCManager.INSTANCE.getTracker(getContext()).clickPromotion();

                if (TextUtils.isEmpty(message)) {
                    return;
                }

                // The message travels to the message screen as a string extra under this key.
                Intent intent = new Intent(getContext(), RPCMessageActivity.class);
                intent.putExtra("rpcsdk.intent.extra.MESSAGE", message);
                startActivity(intent);
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Any scroll state change cancels the pending slide, so dragging pauses the timer;
                // only reaching idle restarts a full 7000 ms delay.
                removeAutoSlide();
                switch (state) {
                    case 0: // idle
                        // Moving to last or first page manually
                        int last = mAdapter.getCount() - 1;
                        int current = mViewPager.getCurrentItem();
                        if (current == 0) {
                            mViewPager.setCurrentItem(last - 1, false);
                        } else if (current == last) {
                            mViewPager.setCurrentItem(1, false);
                        }
                        postAutoSlide();
                        break;
                }
            }
        });

        // Calculate height by multiplying width and a certain ratio
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height is only stored here; onStart applies it through setBannerHeight.
        mBannerHeight = metrics.widthPixels * BANNER_IMAGE_LAYOUT_RATIO;
        return mViewPager;
    }

    @Override
    public void onNetworkConnectedStateChanged(final boolean connected) {
        // mHandler is null from onStop until the next onStart, so connectivity updates in that
        // window are dropped.
        if (mHandler == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // If banner hasn't got any content then retrieve information
                if (connected && mAdapter.getCount() == 0) {
                    mRequest = RPCManager.INSTANCE.fetchBannerInfo(
                            new BannerInfoListener(RPCBannerFragment.this),
                            null
                    );
                    // The tag lets onStop cancel this request with cancelRequestAll(TAG).
                    mRequest.setTag(TAG);
                    RPCManager.INSTANCE.addRequest(mRequest);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Process banner response
     *
     * @param res banner response
     */
    public void onResponse(BannerListResponse res) {
        mAdapter.setBannerList(getValidBannerListFromResponse(res));

        // Reset view position
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recreates the handler that onStop released.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // The null check registers one callback per start; onStop unregisters it and clears the
        // field.
        if (mConnectivityManager == null) {
            mConnectivityManager = RPCConnectivityFactory.create(getContext());
            mConnectivityManager.registerNetworkCallback(getContext(), this);
        }

        setBannerHeight();
        postAutoSlide();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(getContext());
            mConnectivityManager = null;
        }

        if (mHandler != null) {
            // Drops any queued connectivity runnables so none of them runs after stop.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        RPCManager.INSTANCE.cancelRequestAll(TAG);
        removeAutoSlide();
    }

    /**
     * Listener for receiving response from the banner request
     */
    private static class BannerInfoListener implements Response.Listener<BannerListResponse> {

        /**
         * Held weakly so a pending request does not keep the fragment alive; the response is
         * dropped if the fragment is gone.
         */
        private final WeakReference<RPCBannerFragment> mFragment;

        /**
         * Default constructor
         *
         * @param fragment {@link RPCBannerFragment}
         */
        BannerInfoListener(RPCBannerFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(BannerListResponse res) {
            RPCBannerFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.onResponse(res);
            }
        }
    }
}
