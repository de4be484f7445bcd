/*
 * Shows the member's point balances and rank styling in one card, and switches among three panels
 * that replace each other: a usable-points summary, a list of limited-term points, and an error
 * panel. The data comes from a points request, whose result updates the rank and four balance
 * strings, and, when the limited details are wanted, a chained limited-points request whose result
 * fills the adapter and picks the panel. A connectivity callback, registered in onStart and
 * removed in onStop, starts these requests again, posting onto a Handler that onStop clears. The
 * balance strings, panel visibilities and hide flag go into the instance state bundle, and the
 * initialize methods must bind every view before that bundle is restored.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.TermPointInfo;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityFactory;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityManager;

/**
 * The fragment is its own connectivity listener; onStart passes `this` when registering, so
 * onNetworkConnectedStateChanged is the only entry point for network changes.
 */
public class RankFragment extends Fragment implements RPCConnectivityManager.ConnectivityChangeListener {

    /**
     * Every queued request is tagged with this value, so onStop can cancel all of this fragment's
     * requests in one call.
     */
    public final static String TAG = RankFragment.class.getSimpleName();

    /**
     * Argument key; when true, onStart shows a linkage-error total, hides the medallion and never
     * registers for connectivity changes.
     */
    private static final String LINKAGE_ERROR = "isLinkageError";
    /**
     * Bundle keys written in onSaveInstanceState and read back in fragmentRestoreInstanceState;
     * adding saved state needs a matching key on both sides.
     */
    private static final String SAVE_LIMITED_TERM_POINTS_INFO_LIST = "limited_term_points_info_list";
    private static final String SAVE_TOTAL_POINTS_VALUE = "total_points_value";
    private static final String SAVE_LIMITED_POINTS_VALUE = "limited_points_value";
    private static final String SAVE_NORMAL_POINTS_VALUE = "normal_points_value";
    private static final String SAVE_RAKUTEN_CASH_VALUE = "rakuten_cash_value";
    private static final String SAVE_USABLE_CONTAINER_VISIBLE = "usable_container_visible";
    private static final String SAVE_LIMITED_CONTAINER_VISIBLE = "limited_container_visible";
    private static final String SAVE_ERROR_CONTAINER_VISIBLE = "error_container_visible";
    private static final String SAVE_HIDE_POINTS = "hide_points";

    protected TextView mNormalPointsValue;
    protected TextView mRakutenCashValue;

    protected TextView mTotalPointsHeader;
    protected TextView mTotalPointsValue;
    protected TextView mLimitedPointsValue;
    protected TextView mErrorMessage;
    protected TextView mLimitedPointsValueMoreInfo;

    protected ConstraintLayout mTotalPointsContainer;
    protected View mUsablePointsContainer;
    protected View mErrorContainer;
    protected View mLimitedPointsContainer;

    protected ProgressBar mLimitedPointsLoading;

    /**
     * When true, each balance view shows a hidden placeholder, but the real strings stay in the
     * fields so un-hiding can show them at once.
     */
    protected boolean mHidePoints = false;

    private boolean isLinkageError = false;

    /**
     * A non-null request that has not had its response delivered counts as in flight and blocks a
     * new fetch. refreshPoints and refreshPointsAndLimitedPoints share this one slot.
     */
    protected Request mRequestPoints;
    protected Request mRequestLimitedPoints;

    protected RecyclerView mLimitedPointsListMoreInfo;
    protected LimitedTermPointsAdapter mLimitedPointsAdapter;

    protected ViewGroup mRankBackground;
    protected AppCompatImageView mMedallionView;
    protected Group mMedallionGroup;

    /**
     * Display strings rather than numbers: either formatted balances or the error placeholder,
     * which the click handler also uses as the no-data marker.
     */
    protected String mTotalPoints;
    protected String mLimitedPoints;
    protected String mNormalPoints;
    protected String mRakutenCash;

    /**
     * Last points response, set to null whenever a fetch fails or the network drops.
     */
    protected GetPointResult mPointResult;
    protected List<TermPointInfo> mTermPointInfoList;

    private RPCConnectivityManager mConnectivityManager;

    /**
     * Created with the fragment and created again in onStart, because onStop sets it to null;
     * callbacks that arrive while it is null are dropped.
     */
    private Handler mHandler = new Handler();

    public RankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rpcsdk_fragment_my_rank_no_theme, container, false);

        if (getArguments() != null) {
            isLinkageError = getArguments().getBoolean(LINKAGE_ERROR);
        }

        // The views and adapter must exist before restoration, because
        // fragmentRestoreInstanceState writes straight into them.
        initializeUsablePointsContainer(v);
        initializeLimitedPointsContainer(v);
        initializeErrorContainer(v);

        fragmentRestoreInstanceState(savedInstanceState);
        return v;
    }

    @Override
    public void onNetworkConnectedStateChanged(boolean isConnected) {
        // The callback can arrive after onStop has cleared the handler; returning here drops that
        // event.
        if (mHandler == null) {
            return;
        }

        // Posting moves the view updates onto the looper the handler was created on, instead of
        // the thread that delivers the connectivity callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isConnected) {
                    // Going offline is handled like a failed response: every balance becomes the
                    // error placeholder, and if a details or error panel is up, the error panel is
                    // shown with the limited-points error.
                    updatePointsAndLimitedPoints(null, !isVisible(mUsablePointsContainer));
                } else {
                    // Coming back online refreshes only the balances while the summary is showing;
                    // otherwise both requests run, so the open panel is rebuilt.
                    if (isVisible(mUsablePointsContainer)) {
                        refreshPoints();
                    } else {
                        refreshPointsAndLimitedPoints();
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is stored as a parcelable ArrayList, so whatever the field holds must be an
        // ArrayList or null when this runs.
        outState.putParcelableArrayList(SAVE_LIMITED_TERM_POINTS_INFO_LIST,
                (ArrayList<TermPointInfo>) mTermPointInfoList);
        outState.putString(SAVE_TOTAL_POINTS_VALUE, mTotalPoints);
        outState.putString(SAVE_LIMITED_POINTS_VALUE, mLimitedPoints);
        outState.putString(SAVE_NORMAL_POINTS_VALUE, mNormalPoints);
        outState.putString(SAVE_RAKUTEN_CASH_VALUE, mRakutenCash);
        // Visibilities are saved as raw View constants, so restoring them brings back whichever
        // panel was showing.
        outState.putInt(SAVE_USABLE_CONTAINER_VISIBLE,
                mUsablePointsContainer.getVisibility());
        outState.putInt(SAVE_LIMITED_CONTAINER_VISIBLE,
                mLimitedPointsContainer.getVisibility());
        outState.putInt(SAVE_ERROR_CONTAINER_VISIBLE,
                mErrorContainer.getVisibility());
        outState.putBoolean(SAVE_HIDE_POINTS, mHidePoints);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStop sets the handler to null; creating it again lets connectivity callbacks post
        // after a restart.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        if (isLinkageError) {
            mTotalPointsValue.setText(getString(R.string.rpcsdk_linkage_error_points));
            mMedallionGroup.setVisibility(View.GONE);
        } else {
            // Styles the card from the stored rank before any response arrives. hidePoints(false)
            // also calls refreshPoints, so each start fetches fresh balances unless points are
            // hidden.
            setResources(RPCPreferenceUtils.getUserRank(getContext()));
            hidePoints(mHidePoints);
            // Registers once per start; onStop unregisters and sets the field to null, so the next
            // onStart registers again.
            if (mConnectivityManager == null) {
                mConnectivityManager = RPCConnectivityFactory.create(getContext());
                mConnectivityManager.registerNetworkCallback(getContext(), this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering first stops new callbacks, clearing the handler drops posts still queued,
        // and cancelling by TAG stops requests in flight.
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(getContext());
            mConnectivityManager = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        RPCManager.INSTANCE.cancelRequestAll(TAG);
        // Clearing both fields lets the next refresh start new requests, since a cancelled request
        // never gets markDelivered.
        mRequestPoints = null;
        mRequestLimitedPoints = null;
    }

    protected void animateView(View view, int animationResId) {
        Context context = getContext();
        // The context is null once the fragment is detached, so late callbacks skip the animation.
        if (context == null || view == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(context, animationResId);
        view.startAnimation(anim);
    }

    /**
     * Missing balance strings fall back to the error placeholder, the summary panel defaults to
     * visible and the other two to gone. The total view is not written here; onStart's hidePoints
     * call sets it.
     */
    protected void fragmentRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mHidePoints = savedInstanceState.getBoolean(SAVE_HIDE_POINTS, mHidePoints);
            mTermPointInfoList = savedInstanceState
                    .getParcelableArrayList(SAVE_LIMITED_TERM_POINTS_INFO_LIST);
            mLimitedPointsAdapter.setList(mTermPointInfoList);

            mTotalPoints = savedInstanceState
                    .getString(SAVE_TOTAL_POINTS_VALUE, getString(R.string.rpcsdk_error_points));
            mLimitedPoints = savedInstanceState
                    .getString(SAVE_LIMITED_POINTS_VALUE, getString(R.string.rpcsdk_error_points));
            mNormalPoints = savedInstanceState
                    .getString(SAVE_NORMAL_POINTS_VALUE, getString(R.string.rpcsdk_error_points));
            mRakutenCash = savedInstanceState
                    .getString(SAVE_RAKUTEN_CASH_VALUE, getString(R.string.rpcsdk_error_points));

            mLimitedPointsValue.setText(mLimitedPoints);
            mLimitedPointsValueMoreInfo.setText(mLimitedPoints);
            mNormalPointsValue.setText(mNormalPoints);
            mRakutenCashValue.setText(mRakutenCash);

            mUsablePointsContainer
                    .setVisibility(savedInstanceState
                            .getInt(SAVE_USABLE_CONTAINER_VISIBLE, View.VISIBLE));
            mLimitedPointsContainer
                    .setVisibility(savedInstanceState
                            .getInt(SAVE_LIMITED_CONTAINER_VISIBLE, View.GONE));
            mErrorContainer
                    .setVisibility(savedInstanceState
                            .getInt(SAVE_ERROR_CONTAINER_VISIBLE, View.GONE));
        }
    }

    /**
     * One listener serves every clickable view and dispatches on view ID. Any view not matched
     * below, such as the limited-points container or views the adapter attaches it to, closes the
     * details panel and returns to the summary.
     */
    protected View.OnClickListener mRankFragmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.my_rank_usable_point_container) {
                RPCManager.INSTANCE
                        .getTracker(getContext())
                        .clickLimitedPointDetail();
                // Details open only with visible, valid data; for example, after a failed fetch
                // mLimitedPoints equals the error placeholder, so a tap only plays the restricted
                // animation.
                if (mHidePoints || mLimitedPoints == null || mLimitedPoints
                        .equals(getString(R.string.rpcsdk_error_points))) {
                    animateView(mUsablePointsContainer, R.anim.rpcsdk_restricted_anim);
                } else {
                    refreshPointsAndLimitedPoints();
                }
            } else if (v.getId() == R.id.total_points_container) {
                // The flag flips first, so the tracker and hidePoints both receive the new state.
                mHidePoints = !mHidePoints;

                RPCManager.INSTANCE.getTracker(getContext()).clickPointHideOrUnHide(mHidePoints);
                hidePoints(mHidePoints);
            } else if (v.getId() == R.id.my_rank_error_container) {
                // Leaving the error panel goes back to the summary, which also refreshes the
                // balances.
                animateView(mErrorContainer, R.anim.rpcsdk_scale_down_anim);
                showUsablePointsContainer();
            } else if (v.getId() == R.id.my_rank_total_points_header) {
                // Tapping the total-points header records the event, then opens the help page
                // through the SDK's URL handler.
                RPCManager.INSTANCE
                        .getTracker(getContext())
                        .clickPointHint();
                showPointHint();
            } else {
                // Closing the details panel returns to the summary, which also refreshes the
                // balances.
                animateView(mLimitedPointsContainer, R.anim.rpcsdk_scale_down_anim);
                showUsablePointsContainer();
            }
        }
    };

    /**
     * When hiding, the total uses its own placeholder and the other three share the limited-points
     * placeholder. Un-hiding writes the cached strings, then starts a fetch so they are brought up
     * to date.
     */
    public void hidePoints(boolean hide) {
        if (hide) {
            mTotalPointsValue.setText(R.string.rpcsdk_my_rank_usable_points_hidden);
            mLimitedPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
            mNormalPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
            mRakutenCashValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
        } else {
            mTotalPointsValue.setText(mTotalPoints);
            mLimitedPointsValue.setText(mLimitedPoints);
            mNormalPointsValue.setText(mNormalPoints);
            mRakutenCashValue.setText(mRakutenCash);
            refreshPoints();
        }
    }

    public void showPointHint() {
        // The help page address is fixed here; RPCManager builds the intent that opens it.
        startActivity(RPCManager.INSTANCE.getUrlHandlerIntent(
                getActivity(),
                Uri.parse(
                        "https://help.example/link/help/total_points/?scid=wi_rpc_app_help_point_b")));
    }

    protected void refreshPoints() {
        // Skips the call while a points request is in flight. Success and failure both reach
        // handlePointResponse; failure passes null, which shows the error placeholders and falls
        // back to the stored rank.
        if (mRequestPoints == null || mRequestPoints.hasHadResponseDelivered()) {
            mRequestPoints = RPCManager.INSTANCE.fetchMemberPoints(
                    new Response.Listener<GetPointResult>() {
                        @Override
                        public void onResponse(GetPointResult response) {
                            handlePointResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handlePointResponse(null);
                        }
                    });

            mRequestPoints.setTag(TAG);
            RPCManager.INSTANCE.addRequest(mRequestPoints);
        }
    }

    public void refreshPointsAndLimitedPoints() {
        // Uses the same in-flight guard as refreshPoints, so if a plain refresh is pending this
        // call does nothing. On success the response also chains the limited-points fetch.
        if (mRequestPoints == null || mRequestPoints.hasHadResponseDelivered()) {
            mRequestPoints = RPCManager.INSTANCE.fetchMemberPoints(
                    new Response.Listener<GetPointResult>() {
                        @Override
                        public void onResponse(GetPointResult response) {
                            handlePointAndLimitedPointResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handlePointAndLimitedPointResponse(null);
                        }
                    });

            mRequestPoints.setTag(TAG);
            RPCManager.INSTANCE.addRequest(mRequestPoints);
            // The spinner appears only while the summary is visible; see showLoading.
            showLoading();
        }
    }

    protected void initializeUsablePointsContainer(View v) {
        // Each balance starts as the error placeholder, so a tap before any response counts as no
        // data.
        mTotalPoints = getString(R.string.rpcsdk_error_points);
        mNormalPoints = getString(R.string.rpcsdk_error_points);
        mRakutenCash = getString(R.string.rpcsdk_error_points);
        mLimitedPoints = getString(R.string.rpcsdk_error_points);

        mUsablePointsContainer = v.findViewById(R.id.my_rank_usable_point_container);
        mUsablePointsContainer.setOnClickListener(mRankFragmentClickListener);

        mTotalPointsContainer = v.findViewById(R.id.total_points_container);
        mTotalPointsContainer.setOnClickListener(mRankFragmentClickListener);

        mRankBackground = v.findViewById(R.id.my_rank_background);
        mMedallionGroup = v.findViewById(R.id.group_medallion);
        mMedallionView = v.findViewById(R.id.medallion_imageview);

        mTotalPointsHeader = v.findViewById(R.id.my_rank_total_points_header);
        mTotalPointsHeader.setOnClickListener(mRankFragmentClickListener);

        mTotalPointsValue = v.findViewById(R.id.my_rank_total_points_value);
        mLimitedPointsValue = v.findViewById(R.id.my_rank_limited_points_value);

        mLimitedPointsLoading = v.findViewById(R.id.my_rank_limited_points_loading);
        // Tints the indeterminate spinner drawable with the SDK's progress colour.
        mLimitedPointsLoading.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.rpcsdk_horizontal_progress_bar_color),
                PorterDuff.Mode.SRC_IN);

        mNormalPointsValue = v.findViewById(R.id.my_rank_normal_points_value);
        mRakutenCashValue = v.findViewById(R.id.my_rank_rakuten_cash_point_value);
    }

    protected void initializeLimitedPointsContainer(View v) {
        mLimitedPoints = getString(R.string.rpcsdk_error_points);

        mLimitedPointsContainer = v.findViewById(R.id.my_rank_limited_points_container);
        mLimitedPointsContainer.setOnClickListener(mRankFragmentClickListener);

        mLimitedPointsValueMoreInfo =
                v.findViewById(R.id.my_rank_limited_points_value_more_info);

        mLimitedPointsListMoreInfo =
                v.findViewById(R.id.my_rank_limited_points_list_more_info);
        mLimitedPointsListMoreInfo.setHasFixedSize(true);

        // The adapter gets the fragment's shared listener, so clicks it forwards are handled by
        // the default branch of mRankFragmentClickListener.
        mLimitedPointsAdapter = new LimitedTermPointsAdapter(mRankFragmentClickListener);
        mLimitedPointsListMoreInfo.setAdapter(mLimitedPointsAdapter);
    }

    protected void initializeErrorContainer(View v) {
        mErrorContainer = v.findViewById(R.id.my_rank_error_container);
        mErrorContainer.setOnClickListener(mRankFragmentClickListener);
        mErrorMessage = v.findViewById(R.id.my_rank_error_message);
    }

    /**
     * Ranks 2 to 5 set the matching gradient and emblem directly, and rank 0 or 1 posts the
     * regular gradient and hides the medallion. For example, rank 3 gives the gold gradient with
     * the medallion shown.
     */
    private void setResources(int rank) {
        // Without a view (before onCreateView returns or after it is destroyed) the views may not
        // exist, so nothing is changed.
        if (getView() == null) {
            return;
        }

        // This show is posted before the case 0/1 hide, and posts run in order, so for those ranks
        // the medallion ends up hidden.
        mMedallionGroup.post(new Runnable() {
            @Override
            public void run() {
                mMedallionGroup.setVisibility(View.VISIBLE);
            }
        });

        // Unknown ranks keep the current background and emblem
        switch (rank) {
            case 5:
                mRankBackground.setBackgroundResource(R.drawable.rpcsdk_gradient_diamond);
                mMedallionView.setImageResource(R.drawable.rpcsdk_ic_emblem_diamond);
                break;
            case 4:
                mRankBackground.setBackgroundResource(R.drawable.rpcsdk_gradient_platinum);
                mMedallionView.setImageResource(R.drawable.rpcsdk_ic_emblem_platium);
                break;
            case 3:
                mRankBackground.setBackgroundResource(R.drawable.rpcsdk_gradient_gold);
                mMedallionView.setImageResource(R.drawable.rpcsdk_ic_emblem_gold);
                break;
            case 2:
                mRankBackground.setBackgroundResource(R.drawable.rpcsdk_gradient_silver);
                mMedallionView.setImageResource(R.drawable.rpcsdk_ic_emblem_silver);
                break;
            case 1:
            case 0:
                mMedallionGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        mRankBackground.setBackgroundResource(R.drawable.rpcsdk_gradient_regular);
                        mMedallionGroup.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    protected boolean isVisible(View view) {
        // Only VISIBLE counts; both INVISIBLE and GONE return false.
        return view.getVisibility() == View.VISIBLE;
    }

    protected void showLoading() {
        // The spinner belongs to the summary panel, so it is shown only while that panel is
        // visible.
        if (isVisible(mUsablePointsContainer)) {
            mLimitedPointsLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        // INVISIBLE rather than GONE keeps the spinner's layout space, so the summary does not
        // shift.
        mLimitedPointsLoading.setVisibility(View.INVISIBLE);
    }

    private void showLimitedPointsContainer() {
        // Animates only when moving away from the summary; from the error panel it switches
        // without animation. Either way, only the details panel is left visible.
        if (isVisible(mUsablePointsContainer)) {
            hideLoading();
            animateView(mLimitedPointsContainer, R.anim.rpcsdk_scale_up_anim);
        }

        mLimitedPointsContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mUsablePointsContainer.setVisibility(View.GONE);
    }

    private void showErrorContainer(String errorMessage) {
        // Same pattern as showLimitedPointsContainer: animate only when leaving the summary, then
        // leave the error panel as the only one visible.
        if (isVisible(mUsablePointsContainer)) {
            hideLoading();
            animateView(mErrorContainer, R.anim.rpcsdk_scale_up_anim);
        }

        mErrorContainer.setVisibility(View.VISIBLE);
        mErrorMessage.setText(errorMessage);
        mLimitedPointsContainer.setVisibility(View.GONE);
        mUsablePointsContainer.setVisibility(View.GONE);
    }

    private void showUsablePointsContainer() {
        // Coming back to the summary always refetches balances, subject to refreshPoints'
        // in-flight guard.
        refreshPoints();

        mErrorContainer.setVisibility(View.GONE);
        mLimitedPointsContainer.setVisibility(View.GONE);
        animateView(mUsablePointsContainer, R.anim.rpcsdk_scale_up_anim);
        mUsablePointsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * On success it formats the four balances and, if details were requested and no limited
     * request is in flight, starts the limited-points fetch. On failure it resets the strings to
     * the placeholder and, if details were requested, shows the error panel. Either way the
     * balance views are then redrawn, masked or not.
     */
    private void updatePointsAndLimitedPoints(GetPointResult response,
            boolean shouldRefreshLimitedPoints) {
        mPointResult = response;
        if (mPointResult != null) {
            mTotalPoints = RPCUtils.formatPoints(mPointResult.getTotalPoints());
            mLimitedPoints = RPCUtils.formatPoints(mPointResult.getLimitedTimePoints());
            mNormalPoints = RPCUtils.formatPoints(mPointResult.getFixedPoints());
            mRakutenCash = RPCUtils.formatPoints(mPointResult.getRakutenCash());

            if (shouldRefreshLimitedPoints && (mRequestLimitedPoints == null
                    || mRequestLimitedPoints.hasHadResponseDelivered())) {
                mRequestLimitedPoints = RPCManager.INSTANCE.fetchLimitedTimePoint(
                        new Response.Listener<GetLimitedTimePointResult>() {
                            @Override
                            public void onResponse(GetLimitedTimePointResult response) {
                                handleLimitedPointResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                handleLimitedPointResponse(null);
                            }
                        });

                mRequestLimitedPoints.setTag(TAG);
                RPCManager.INSTANCE.addRequest(mRequestLimitedPoints);
            }
        } else {
            mTotalPoints = getString(R.string.rpcsdk_error_points);
            mNormalPoints = getString(R.string.rpcsdk_error_points);
            mRakutenCash = getString(R.string.rpcsdk_error_points);
            mLimitedPoints = getString(R.string.rpcsdk_error_points);

            // The spinner is hidden only on failure; on success it stays up until the
            // limited-points response chooses a panel.
            hideLoading();

            if (shouldRefreshLimitedPoints) {
                showErrorContainer(getString(R.string.rpcsdk_my_rank_error_limited_points));
            }
        }

        // Repeats hidePoints' text updates inline; calling hidePoints(false) here would start a
        // new points fetch on every response.
        if (mHidePoints) {
            mTotalPointsValue.setText(R.string.rpcsdk_my_rank_usable_points_hidden);
            mLimitedPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
            mNormalPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
            mRakutenCashValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
        } else {
            mTotalPointsValue.setText(mTotalPoints);
            mLimitedPointsValue.setText(mLimitedPoints);
            mNormalPointsValue.setText(mNormalPoints);
            mRakutenCashValue.setText(mRakutenCash);
        }

        // The details header always shows the real limited value, because that panel only opens
        // when points are not hidden.
        mLimitedPointsValueMoreInfo.setText(mLimitedPoints);
    }

    /**
     * Three outcomes: a non-empty list fills the adapter and opens details, a null or empty list
     * shows the no-limited-points message, and a failed fetch (null response) shows the fetch
     * error.
     */
    private void handleLimitedPointResponse(GetLimitedTimePointResult response) {
        if (mRequestLimitedPoints != null) {
            // Marking the request delivered makes hasHadResponseDelivered true, which lets the
            // next limited fetch start.
            mRequestLimitedPoints.markDelivered();
        }

        if (response != null) {
            mTermPointInfoList = response.getTermPointInfo();

            if (mTermPointInfoList == null || mTermPointInfoList.isEmpty()) {
                showErrorContainer(getString(R.string.rpcsdk_my_rank_no_limited_points));
            } else {
                mLimitedPointsAdapter.setList(mTermPointInfoList);
                showLimitedPointsContainer();
            }
        } else {
            showErrorContainer(getString(R.string.rpcsdk_my_rank_error_limited_points));
        }
    }

    /**
     * Used by refreshPoints; passes false, so no limited fetch is chained and no panel changes,
     * even on failure.
     */
    private void handlePointResponse(GetPointResult getPointResult) {
        if (mRequestPoints != null) {
            // Marks the points request delivered whether the fetch succeeded or failed, so the
            // next refresh is not blocked.
            mRequestPoints.markDelivered();
        }

        updateRank(getPointResult);
        updatePointsAndLimitedPoints(getPointResult, false);
    }

    /**
     * Used by refreshPointsAndLimitedPoints; passes true, so success chains the limited fetch and
     * failure opens the error panel.
     */
    private void handlePointAndLimitedPointResponse(GetPointResult getPointResult) {
        if (mRequestPoints != null) {
            mRequestPoints.markDelivered();
        }

        updateRank(getPointResult);
        updatePointsAndLimitedPoints(getPointResult, true);
    }

    /**
     * A successful response saves its rank, so later starts and failed fetches reuse it; a failure
     * falls back to the saved rank so the styling stays the same.
     */
    private void updateRank(GetPointResult getPointResult) {
        int rank;

        if (getPointResult != null) {
            rank = getPointResult.getRank();
            RPCPreferenceUtils.setUserRank(getContext(), rank);
        } else {
            rank = RPCPreferenceUtils.getUserRank(getContext());
        }
        setResources(rank);
    }
}
