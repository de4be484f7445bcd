/*
 * Shows the logged-out view: a login button, sign-up and help links, privacy policy and special
 * contract links, and a campaign banner. On start it asks CardLogic for the campaign unless
 * authentication is in progress, and it always starts the privacy policy presenter; replies arrive
 * through CampaignCallback and PrivacyPolicyListener. The banner URL is kept in a static field so
 * a later instance can reuse the cached bitmap. It is evicted from the image cache when the user
 * taps login or sign-up, or when the fragment is destroyed during authentication. Task progress
 * and errors are forwarded to the host BaseActivity when one is attached.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.card.CampaignCallback;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementImage;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity;
import result.StaticTextResult;

public class UnloginFragment extends Fragment
        implements View.OnClickListener, CampaignCallback, PrivacyPolicyListener {

    public static final String TAG = "UnloginFragment";
    public static final String NOT_LOGIN_VALUE = "notlogin";

    private LogicProvider logic;
    private UnloginListener listener;
    private ProgressBar bannerProgress;
    private ImageView bannerImage;

    /**
     * Static, so it outlives this instance; onStart of a new instance reads it to show the cached
     * banner without waiting for a reload.
     */
    private static String pendingImageUrl;

    /**
     * View references resolved lazily by the getters below and nulled in onDestroyView so a
     * recreated view is looked up again.
     */
    private LinearLayout privacyCell = null;
    private TextView specialContractLink = null;
    private TextView privacyPolicyLink = null;
    private TextView privacyPolicyVersion = null;
    private ProgressBar privacyProgress = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Requires the context to be a BaseActivity and the parent fragment to implement
            // UnloginListener; a failed cast is rethrown as a new ClassCastException carrying only
            // the context's string form.
            logic = ((BaseActivity) context).getApplication2();
            listener = (UnloginListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.unlogin_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.login_button).setOnClickListener(this);
        view.findViewById(R.id.sign_up_campaign_link).setOnClickListener(this);
        view.findViewById(R.id.help_answer_registration).setOnClickListener(this);
        // These two go through the lazy getters, which fill the cached fields from the new view.
        getPrivacyPolicyLink().setOnClickListener(this);
        getSpecialContractLink().setOnClickListener(this);

        bannerProgress = view.findViewById(R.id.unlogin_banner_progress);
        bannerImage = view.findViewById(R.id.unlogin_banner_image);
    }

    @Override
    public void onDestroyView() {
        privacyCell = null;
        specialContractLink = null;
        privacyPolicyLink = null;
        privacyPolicyVersion = null;
        privacyProgress = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The cached banner is evicted only when authentication is still running as this fragment
        // goes away.
        if (logic.getAuthenticationLogic().isInProgress()) {
            clearPendingImage();
        }
        super.onDestroy();
    }

    private void clearPendingImage() {
        if (pendingImageUrl != null) {
            ImageLoader.getInstance().removeCache(pendingImageUrl);
            pendingImageUrl = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While authentication is in progress the banner and campaign request are skipped, but the
        // privacy policy is still loaded.
        if (!logic.getAuthenticationLogic().isInProgress()) {
            Bitmap bannerData = null;
            // Example: with a stored URL whose bitmap is still cached, the image is set and the
            // spinner hidden; with no URL or an evicted bitmap, the image is cleared and the
            // spinner stays visible until onCampaignLoaded.
            int progress = View.VISIBLE;
            if (pendingImageUrl != null) {
                bannerData = ImageLoader.getInstance().getBitmap(pendingImageUrl);
                if (bannerData != null) {
                    progress = View.INVISIBLE;
                }
            }
            bannerImage.setImageBitmap(bannerData);
            bannerProgress.setVisibility(progress);
            logic.getCardLogic().requestCampaignApply(this);
        }
        PrivacyPolicyPresenter.start(this, logic.getPrivacyPolicyLogic());
    }

    @Override
    public void onCampaignLoaded(ServiceErrorResult errResult) {
        // The banner is loaded only when isAuthFamilyError is true; any other result shows the
        // no_image placeholder and hides the spinner.
        if (errResult.isAuthFamilyError()) {
            StaticTextResult result = logic.getCardLogic().getStaticText();
            if (result != null) {
                List<StatementImage> images = result.getImages();
                if (!CollectionUtils.isEmpty(images)) {
                    // Only the first image is used; a null static text or an empty list leaves the
                    // banner view and spinner as onStart set them.
                    String urlBanner = images.get(0).getImageUrl();
                    pendingImageUrl = urlBanner;
                    ImageLoader.getInstance().load(urlBanner, bannerImage, bannerProgress);
                }
            }
        } else {
            bannerImage.setImageResource(R.drawable.no_image);
            bannerProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks after the fragment is detached are ignored.
        BaseActivity base = (BaseActivity) getActivity();
        if (base == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.login_button:
                listener.onLoginClicked();
                // Login and sign-up both evict the cached banner and request the campaign again;
                // the other links leave the banner alone.
                resetAndRegister();
                break;
            case R.id.sign_up_campaign_link:
                base.openExternalBrowser(BelrifenUrlBuilder.getSignUpCampaignUrl());
                resetAndRegister();
                break;
            case R.id.help_answer_registration:
                base.openWebView(ConfirmationCardApplicationStatusWebActivity.class, null);
                break;
            case R.id.unlogin_view_link_rakuten_privacy_policy:
                base.openExternalBrowser(BelrifenUrlBuilder.getCompanyPrivacyPolicyUrl());
                break;
            case R.id.unlogin_view_link_rakuten_special_contract:
                base.pushActivity(SettingAppAgreementSpActivity.class);
                break;
        }
    }

    private void resetAndRegister() {
        clearPendingImage();
        logic.getCardLogic().requestCampaignApply(this);
    }

    @Override
    public void onTaskComplete(LogicTaskBase instance) {
        // Task callbacks are relayed to the host activity and dropped when none is attached.
        BaseActivity base = (BaseActivity) getActivity();
        if (base != null) {
            base.onTaskComplete(instance);
        }
    }

    @Override
    public void onProgress(AsyncTaskState state, float total) {
        BaseActivity base = (BaseActivity) getActivity();
        if (base != null) {
            base.onProgress(state, total);
        }
    }

    @Override
    public void onAccepted() {
        // Like the other callbacks, a result that arrives after the screen left is dropped.
        if (getActivity() == null) {
            return;
        }
        showPrivacyText(getString(R.string.login_rakuten_privacy_policy_static_text));
    }

    @Override
    public void onError(Exception e) {
        BaseActivity base = (BaseActivity) getActivity();
        if (base != null) {
            base.onError(e);
        }
    }

    @Override
    public void onError(String text) {
        // An error text goes into the same view as the version text, so the cell is shown either
        // way.
        showPrivacyText(text);
    }

    private void showPrivacyText(String text) {
        // Nothing is shown once the view is gone or the fragment is no longer added, which covers
        // replies that arrive after onDestroyView.
        if (getPrivacyVersion() == null || !isAdded()) {
            // no op
        } else {
            getPrivacyVersion().setText(text);
            getPrivacyCell().setVisibility(View.VISIBLE);
            getPrivacyProgress().setVisibility(View.GONE);
        }
    }

    private LinearLayout getPrivacyCell() {
        if (privacyCell == null) {
            // Unlike the other getters this one does not test getView; it is reached only after
            // showPrivacyText has confirmed the version view exists.
            privacyCell = getView().findViewById(R.id.unlogin_privacy_policy_and_special_contract_cell);
        }
        return privacyCell;
    }

    private TextView getSpecialContractLink() {
        if (specialContractLink == null && getView() != null) {
            specialContractLink = getView().findViewById(R.id.unlogin_view_link_rakuten_special_contract);
        }
        return specialContractLink;
    }

    private TextView getPrivacyPolicyLink() {
        if (privacyPolicyLink == null && getView() != null) {
            privacyPolicyLink = getView().findViewById(R.id.unlogin_view_link_rakuten_privacy_policy);
        }
        return privacyPolicyLink;
    }

    private TextView getPrivacyVersion() {
        if (privacyPolicyVersion == null && getView() != null) {
            privacyPolicyVersion = getView().findViewById(R.id.unlogin_view_privacy_policy_version_format);
        }
        return privacyPolicyVersion;
    }

    private ProgressBar getPrivacyProgress() {
        if (privacyProgress == null && getView() != null) {
            privacyProgress = getView().findViewById(R.id.unlogin_progressbar_privacy_policy_progressbar);
        }
        return privacyProgress;
    }

    public interface UnloginListener {
        /**
         * Implemented by the parent fragment; on a login tap it is called before the banner cache
         * is reset.
         */
        void onLoginClicked();
    }

}
