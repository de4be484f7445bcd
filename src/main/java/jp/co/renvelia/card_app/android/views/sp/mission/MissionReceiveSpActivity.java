/*
 * Shows the screen reached after a pending mission is received. onResume asks the mission logic to
 * delete that mission and starts a ProgressTicker that animates the top progress bar until it
 * reaches its maximum. refreshMissionState then fills in points, buttons, the auto-display switch
 * and up to three advertisement slots from the pending summary. The delete result takes the ticker
 * out of fast mode, and that is what lets the bar finish. Toggling the switch sends a belrifen
 * request and restores the previous state on failure, while SSO advertisement links go through
 * LoginRequiredAction; pendingUrl and the switch state are kept across recreation.
 */
package jp.co.renvelia.card_app.android.views.sp.mission;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

import app.missionmodel.Advertisement;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.mission.MissionBelrifenListener;
import jp.co.renvelia.card_app.android.logic.mission.MissionDeleteListener;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity;
import app.missions.AutoDisplayMissionData;
import app.missions.MissionAdvertisementData;

public class MissionReceiveSpActivity extends BaseActivity implements
    View.OnClickListener, MissionDeleteListener, MissionBelrifenListener, LoginRequiredAction.LoginRequiredListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Number of advertisement slots in the row; bindAdvertisementItem divides the available width
     * by it so three square images fit side by side.
     */
    private static final int ADVERTISEMENT_COUNT = 3;
    private static final int LOGIN_REQUEST_CODE = 1;
    private static final int SSO_AUTH_REQUEST_CODE = 2;
    private static final String REQUEST_AUTO_DISPLAY_KEY = "requestAutoDisplayFlag";
    private static final String SSO_LOGIN_URL_FORMAT_KEY = "ssoLoginUrlFormat";

    private ProgressBar progressBar;

    private SwitchCompat autoDisplaySwitch;
    private View autoDisplaySwitchArea;
    private ProgressTicker progressTicker;
    private View receivedPointArea;
    private TextView clearProcessState;
    private View clearedArea;
    private TextView receivedPointText;
    private ImageView advertisementImage;
    private ProgressBar advertisementProgressBar;
    private TextView advertisementDescription;
    private TextView acquirablePointText;
    private View closeButton;
    private Button redButton;
    private Button grayButton;

    /**
     * Last switch state the user asked for; it is sent with each belrifen request, resent after
     * login and saved in the instance state.
     */
    private boolean autoDisplayEnabled = false;
    /**
     * Compared as a string against the summary's acquirable point, so only the exact text "0"
     * selects the all-cleared wording.
     */
    private static final String ZERO_POINT_VALUE = "0";

    /**
     * SSO link with placeholder parameters appended by openLinkFromView; it is saved across
     * recreation so it can be reopened after the SSO auth screen returns.
     */
    private String pendingUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_receive_sp);

        progressBar = findViewById(R.id.progress_bar);
        autoDisplaySwitch = findViewById(R.id.auto_display_switch);
        autoDisplaySwitchArea = findViewById(R.id.auto_display_switch_area);
        closeButton = findViewById(R.id.close_button);
        receivedPointArea = findViewById(R.id.mission_received_point_area);
        clearProcessState = findViewById(R.id.mission_clear_process_state);
        clearedArea = findViewById(R.id.mission_receive_cleared_area);
        receivedPointText = findViewById(R.id.mission_received_point);
        advertisementImage = findViewById(R.id.advertisement_image);
        advertisementProgressBar = findViewById(R.id.advertisement_progress_bar);
        advertisementDescription = findViewById(R.id.advertisement_description);
        acquirablePointText = findViewById(R.id.mission_acquirable_point);
        redButton = findViewById(R.id.mission_red_button);
        grayButton = findViewById(R.id.mission_gray_button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user never sees this screen, because it closes before any request or timer
        // starts.
        if (!getAuthenticationLogic().isLoggedIn()) {
            closeScreen();
            return;
        }
        closeButton.setOnClickListener(this);
        clearedArea.setVisibility(View.GONE);
        // Without a pending mission there is nothing to delete or show, so the close button is the
        // only active control.
        MissionAdvertisementData detail = getMissionLogic().getPendingListResult();
        if (detail == null || detail.getMission() == null) {
            return;
        }

        Advertisement advertisement = detail.getAdvertisement();
        // The ticker is created once per activity instance, so the delete request goes out on the
        // first resume and later resumes only restart the paused animation. A recreated activity
        // starts with a null ticker and requests the delete again.
        if (progressTicker == null) {
            getMissionLogic().requestDelete(detail.getMission().getId(), this);
            progressTicker = new ProgressTicker();
            progressTicker.setFastMode(true);
            progressTicker.run();
        } else {
            progressTicker.resume();
        }

        if (advertisement != null) {
            ImageLoader.getInstance().load(advertisement.getImageUrl(), advertisementImage, advertisementProgressBar);
            advertisementDescription.setPaintFlags(advertisementDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            advertisementDescription.setText(advertisement.getDescription());

            // The link URL is stored as the view tag so onClick can pass the view to
            // openLinkFromView, which reads it back.
            advertisementImage.setTag(advertisement.getLinkUrl());
            advertisementImage.setOnClickListener(this);
            advertisementDescription.setTag(advertisement.getLinkUrl());
            advertisementDescription.setOnClickListener(this);
        }
    }

    @Override
    protected void onPause() {
        // プログレスバーの描画を止める
        if (progressTicker != null) {
            progressTicker.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingUrl = savedInstanceState.getString(SSO_LOGIN_URL_FORMAT_KEY);
        autoDisplayEnabled = savedInstanceState.getBoolean(REQUEST_AUTO_DISPLAY_KEY);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SSO_LOGIN_URL_FORMAT_KEY, pendingUrl);
        outState.putBoolean(REQUEST_AUTO_DISPLAY_KEY, autoDisplayEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the login flow retries the switch update, and returning from SSO auth
        // reopens pendingUrl once login has succeeded.
        if (requestCode == LOGIN_REQUEST_CODE) {
            getMissionLogic().requestBelrifen(autoDisplayEnabled, this);
        } else if (requestCode == SSO_AUTH_REQUEST_CODE && resultCode == RESULT_OK) {
            LoginRequiredAction.execute(this, getLogicProvider(), pendingUrl, false, this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.auto_display_switch) {
            autoDisplayEnabled = autoDisplaySwitch.isChecked();
            // The listener is detached while the request is in flight, so further toggles do not
            // send more requests; onBelrifenResult reattaches it.
            autoDisplaySwitch.setOnCheckedChangeListener(null);
            getMissionLogic().requestBelrifen(autoDisplayEnabled, this);
        }
    }

    @Override
    public void onBelrifenResult(ServiceErrorResult result) {
        // Read before the result is applied, so it holds the previously stored state that the
        // error dialog restores.
        final boolean wasEnabled = getMissionLogic().isReloadRequired();
        if (getAuthenticationLogic().isAuthError(result)) {
            // An auth error opens login, and onActivityResult then resends the request with the
            // same autoDisplayEnabled.
            launchForResult(LoginSpActivity.class, LOGIN_REQUEST_CODE);
        } else if (result.isSuccess()) {
            // Only a successful response stores the new state, which refreshMissionState later
            // reads back to set the switch.
            getMissionLogic().setReloadRequired(autoDisplayEnabled);
        } else {
            DialogUtils.showErrorWithButtons(this, result,
                    new DialogUtils.DialogButton(R.string.common_ok) {
                        @Override
                        public void onButtonClick(DialogInterface dialogInterface, Object[] params) {
                            // Reverting with the listener detached keeps setChecked from firing
                            // onCheckedChanged and sending another request.
                            autoDisplaySwitch.setOnCheckedChangeListener(null);
                            autoDisplaySwitch.setChecked(wasEnabled);
                            autoDisplaySwitch.setOnCheckedChangeListener(MissionReceiveSpActivity.this);
                        }
                    }, null);
        }
        // Runs for every outcome, so the switch is live again even while the error dialog or login
        // screen is showing.
        autoDisplaySwitch.setOnCheckedChangeListener(this);

    }


    /**
     * Both login callbacks use SSO_AUTH_REQUEST_CODE, so a successful return reruns
     * LoginRequiredAction with pendingUrl.
     */
    @Override
    public void onLoginRequired() {
        startForResult(LoginSpActivity.class, SSO_AUTH_REQUEST_CODE);
    }

    @Override
    public void onAuthSuccess() {
        startForResult(SecondPasswordSpActivity.class, SSO_AUTH_REQUEST_CODE);
    }

    @Override
    public void onFailure(String url, boolean isSsoRequested) {
        openExternalUrl(url);
    }

    @Override
    public void onAuthFailure() {
        startScreenWithTransition(HomeTabSpActivity.class, TransitionType.FADE);
    }

    /**
     * The delete response, success or not, takes the ticker out of fast mode. Fast mode alone
     * levels off below the maximum, so this is what lets the bar finish and the summary appear.
     */
    @Override
    public void onDeleteResult(ServiceErrorResult result) {
        progressTicker.setFastMode(false);
    }

    /**
     * The close button closes the screen, each of the four advertisement views opens its tagged
     * link, and both result buttons go to the mission list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button: {
                closeScreen();
                break;
            }
            case R.id.advertisement_item_image:
            case R.id.advertisement_item_description:
            case R.id.advertisement_image:
            case R.id.advertisement_description:
                openLinkFromView(v);
                break;
            case R.id.mission_red_button:
            case R.id.mission_gray_button: {
                startScreen(MissionListSpActivity.class);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills one advertisement slot, looked up by layout id, and skips it if the ad or the view is
     * missing. The tip comment row shows only when the comment is non-empty.
     */
    private void bindAdvertisementItem(Advertisement advertisement, int advertisementCenterItemView) {
        View advertisementItemView = findViewById(advertisementCenterItemView);
        if (advertisement == null || advertisementItemView == null) {
            return;
        }
        TextView description = advertisementItemView.findViewById(R.id.advertisement_item_description);
        View tipCommentArea = advertisementItemView.findViewById(R.id.advertisement_item_tip_comment_area);
        TextView tipComment = advertisementItemView.findViewById(R.id.advertisement_item_tip_comment);
        ImageView image = advertisementItemView.findViewById(R.id.advertisement_item_image);
        ProgressBar progressBar = advertisementItemView.findViewById(R.id.advertisement_item_progress_bar);
        Resources resources = getResources();
        Point point = KeyEventUtils.getDisplaySize(this);
        // Division happens before the last subtraction. For example, a 1080 px screen with 16 px
        // padding, 8 px area margin and 4 px item margin gives (1080 - 32 - 16) / 3 - 8 = 336 px.
        int previewWidth = (point.x
                - (2 * resources.getDimensionPixelSize(R.dimen.mission_receive_padding_horizontal))
                - (2 * resources.getDimensionPixelSize(R.dimen.advertisement_item_area_horizontal_margin)))
                / ADVERTISEMENT_COUNT - (2 * resources.getDimensionPixelSize(R.dimen.advertisement_item_horizontal_margin));
        // Width and height are both previewWidth, so each image is square.
        image.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewWidth));
        description.setText(advertisement.getDescription());
        if (!StringUtils.isEmpty(advertisement.getTipComment())) {
            tipCommentArea.setVisibility(View.VISIBLE);
            tipComment.setVisibility(View.VISIBLE);
            tipComment.setText(advertisement.getTipComment());
        } else {
            tipCommentArea.setVisibility(View.GONE);
            tipComment.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().load(advertisement.getImageUrl(), image, progressBar);

        description.setTag(advertisement.getLinkUrl());
        description.setOnClickListener(this);
        image.setTag(advertisement.getLinkUrl());
        image.setOnClickListener(this);
    }

    /**
     * A view without a tag does nothing.
     */
    private void openLinkFromView(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        String url = tag.toString();
        // For SSO links the separator depends on whether the URL already has a query. A URL
        // without "?" gets "?cardhash=...", and one that already has "?" gets "&cardhash=...".
        if (url.startsWith(WebUrls.getSsoUrlPrefix())) {
            pendingUrl = url
                    + (url.contains("?") ? "&" : "?")
                    + "cardhash=##CARDHASH##"
                    + "&ACCS=##ACCS##"
                    + "&REFR=##REFR##"
                    + "&internalBrowser=##INTERNALBROWSER##";
            LoginRequiredAction.execute(this, getLogicProvider(), pendingUrl, false, this);
        } else {
            openExternalUrl(url);
        }
    }

    protected int getDefaultTab() {
        return -1;
    }

    /**
     * Called by the ticker once the bar reaches its maximum, and again on every later resume,
     * since resume reruns the finished ticker. A missing summary, an auth error or a non-auth
     * error ends here, and an A2108 result only shows the already-cleared text.
     */
    private void refreshMissionState() {
        AutoDisplayMissionData summary = getMissionLogic().getPendingSummaryResult();
        if (summary == null) {
            showErrorAndClose(ValidationResult.defaultError());
            return;
        }
        // The summary is turned into a service result so the same auth and error checks used for
        // other responses apply to it.
        ServiceErrorResult result = summary.toServiceResponse();

        if (getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, this);
            return;
        }
        if (result.isNotAuthFamily()) {
            showErrorAndClose(result);
            return;
        }
        if (result.isA2108()) {
            clearProcessState.setText(R.string.mission_received_already_cleared_mission);
            return;
        }

        receivedPointArea.setVisibility(View.VISIBLE);
        clearProcessState.setVisibility(View.GONE);
        clearedArea.setVisibility(View.VISIBLE);

        // ポイント情報
        receivedPointText.setText(String.format(getString(R.string.mission_received_point_format), summary.getReceivedPoint()));
        // With no points left to earn, the red button offers today's missions instead of other
        // missions; both labels still open the mission list through onClick.
        if (ZERO_POINT_VALUE.equals(summary.getAcquirablePoint())) {
            // 獲得できるポイントなし
            acquirablePointText.setText(R.string.mission_all_cleared_text);
            redButton.setText(R.string.mission_go_to_today_mission);
        } else {
            acquirablePointText.setText(String.format(getString(R.string.mission_acquirable_point_format), summary.getAcquirablePoint()));
            redButton.setText(R.string.mission_back_to_other_mission);
        }

        redButton.setOnClickListener(this);
        grayButton.setOnClickListener(this);

        // 自動表示切替
        autoDisplaySwitchArea.setVisibility(summary.getScreen() == null ? View.GONE : View.VISIBLE);
        // The checked state is set with the listener detached, so showing the stored value does
        // not send a belrifen request.
        autoDisplaySwitch.setOnCheckedChangeListener(null);
        autoDisplaySwitch.setChecked(getMissionLogic().isReloadRequired());
        autoDisplaySwitch.setOnCheckedChangeListener(this);

        List<Advertisement> advertisementList = summary.getAdvertisements();
        if (advertisementList == null) {
            return;
        }
        // Slots fill left, center and right in list order, entries past the third are ignored, and
        // unfilled slots keep their layout defaults.
        if (advertisementList.size() > 0) {
            bindAdvertisementItem(advertisementList.get(0), R.id.advertisement_left_item_view);
        }
        if (advertisementList.size() > 1) {
            bindAdvertisementItem(advertisementList.get(1), R.id.advertisement_center_item_view);
        }
        if (advertisementList.size() > 2) {
            bindAdvertisementItem(advertisementList.get(2), R.id.advertisement_right_item_view);
        }
    }

    /**
     * The dialog is shown only for results where isNotAuthFamily is true; any other result returns
     * without closing the screen. The dialog's OK button is what closes it.
     */
    private void showErrorAndClose(ServiceErrorResult result) {
        if (!result.isNotAuthFamily()) {
            return;
        }
        DialogUtils.showErrorWithButtons(this, result,
                new DialogUtils.DialogButton(R.string.common_ok) {
                    @Override
                    public void onButtonClick(DialogInterface dialogInterface, Object[] params) {
                        closeScreen();
                    }
                }, null);
    }

    /**
     * Drives the top progress bar in STEP_INTERVAL ticks through a Handler bound to the thread
     * that creates it, here the main thread from onResume. pause only sets a flag, so the tick
     * already posted runs once, sees the flag and stops reposting; resume clears the flag and
     * calls run directly to restart the chain.
     */
    private class ProgressTicker implements Runnable {

        private static final int MAX_PROGRESS = 3000;

        private static final int STEP_INTERVAL = 30;    // ms
        private static final int MIN_STEP = 5;

        private Handler handler = new Handler();

        private int progress;
        private boolean paused;

        private boolean fastMode;
        /**
         * Sum of STEP_INTERVAL over every tick since start, counted in both modes, so slow mode
         * measures elapsed ticks including the fast-mode phase.
         */
        private int stepCount;

        void resume() {
            paused = false;
            run();
        }

        void setFastMode(boolean fast) {
            fastMode = fast;
        }

        void pause() {
            paused = true;
        }

        /**
         * The bar is redrawn before the paused check, so a resumed ticker shows its current value
         * at once. Once progress reaches MAX_PROGRESS, the summary is rendered and no further tick
         * is posted.
         */
        @Override
        public void run() {
            progressBar.setMax(MAX_PROGRESS);
            progressBar.setProgress(progress);
            if (paused) {
                // インジゲータを一時停止しているときは以後の処理をスキップ
                return;
            }
            if (progress >= MAX_PROGRESS) {
                refreshMissionState();
                return;
            } else if (progress < MAX_PROGRESS) {
                stepCount += STEP_INTERVAL;
                progress += STEP_INTERVAL;
                // Fast mode adds 30 and then takes back progress/100, truncated, so 1500 becomes
                // 1530 - 15 = 1515. The net step shrinks as progress grows and reaches zero at
                // 2970 (3000 - 30 = 2970), so the bar stalls there until onDeleteResult turns fast
                // mode off.
                if (fastMode) {
                    // 現在値の一定割合だけ戻して進み幅を抑える
                    progress -= (int) (progress * (double) STEP_INTERVAL / (double) MAX_PROGRESS);
                } else {
                    // 経過ステップ分との差を残りに応じた割合で詰める
                    int remainingMillis = MAX_PROGRESS - progress;
                    // Slow mode moves progress toward stepCount, dividing the gap by the remaining
                    // ticks; once stepCount passes 95 ticks the divisor is fixed at MIN_STEP. For
                    // example, with stepCount 3300 and progress 2970, the increments give 3300 and
                    // 3000, and the divisor is 5 because 100 - 110 < 5. Progress then becomes 3000
                    // + 300 / 5 = 3060, so the next tick renders the summary.
                    int step = (100 - stepCount / STEP_INTERVAL) >= MIN_STEP
                            ? remainingMillis / STEP_INTERVAL : MIN_STEP;
                    progress += (stepCount - progress) / step;
                }
            }
            // Reposting every STEP_INTERVAL ms keeps the loop going; the paused and finished
            // branches return before this line, which is what stops it.
            handler.postDelayed(this, STEP_INTERVAL);
        }
    }
}
