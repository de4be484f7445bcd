/*
 * Runs the receipt capture screen on top of the shared HhaReceiptCameraController. onResume opens
 * the camera into the TextureView and onPause closes it, while shutter clicks and the camera key
 * call takePicture(). Each frame passed to onImageAvailable is analyzed off the UI thread by
 * ImageAnalysisTask. Its onPostExecute then either hands a ReceiptInfo to the household cloud sync
 * and finishes, or restarts the preview for another shot. The battery is checked at creation, on
 * resume unless the app-lock skip is set, and on each battery broadcast; action dialogs close the
 * screen when dismissed, simple alerts do not.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ItemInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptAnalyzer;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.StartupManager;

/**
 * Receipt capture screen. In normal mode, one analyzed frame ends the screen with RESULT_OK. In
 * long mode, frames accumulate in receiptAnalyzer between initLong() and cancelLong() until the end
 * button collects the result. The result goes to the household cloud manager.
 */
public class HhaReceiptCameraSpActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        TextureView.SurfaceTextureListener, ImageReader.OnImageAvailableListener {
    private static final String SCREEN_TAG = "household:input:receipt:camera";

    /**
     * True between a successful registerReceiver() and the matching unregisterReceiver(); it keeps
     * either call from running twice.
     */
    private boolean receiverRegistered;
    /**
     * Rechecks the battery on every broadcast while registered, so a drop below the threshold
     * during capture raises the low-battery dialog, which closes the screen.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                checkBattery(intent);
            }
        }
    };
    /**
     * Intent returned by the last registration; onResume checks this saved value before it
     * registers again.
     */
    private Intent batteryIntent;

    /**
     * Forwards both partial and final capture results to the controller, with this activity passed
     * along for handling them.
     */
    CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        private void handleCaptureResult(CaptureResult result) {
            HhaReceiptCameraController.getInstance().onCaptureResult(HhaReceiptCameraSpActivity.this, result);
        }

        @Override
        public void onCaptureCompleted(
                @NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request,
                @NonNull TotalCaptureResult result) {
            handleCaptureResult(result);
        }

        @Override
        public void onCaptureProgressed(
                @NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request,
                @NonNull CaptureResult partialResult) {
            handleCaptureResult(partialResult);
        }
    };


    /**
     * Values stored in focusMode. MODE_LOCKED goes with a checked focus toggle, MODE_UNLOCKED with
     * an unchecked one.
     */
    private static final int MODE_LOCKED = 0;
    private static final int MODE_UNLOCKED = 1;

    /**
     * longFocusEnabled is the selected mode and is true only while the toggle is unchecked.
     * longModeRunning marks a started accumulation session: it is set on the first capture after
     * initLong() and cleared when the session is analyzed or cancelled.
     */
    private boolean longFocusEnabled = false;
    private boolean longModeRunning;

    /**
     * Static, so it outlives this activity instance; onCreate reads it back to restore the toggle.
     */
    private static int focusMode;

    /**
     * Registering for the sticky ACTION_BATTERY_CHANGED broadcast returns the current battery
     * state at once, so the level can be checked before any view wiring.
     */
    private boolean initBattery() {
        batteryIntent = registerBatteryReceiver();
        return checkBattery(batteryIntent);
    }

    private LinearLayout focusActionLayout;
    private LinearLayout longModeEndLayout;
    private TextView normalFocusText;
    private TextView longFocusText;
    private ToggleButton focusToggleButton;

    /**
     * Set by onRestart when the app lock applies; onResume and onPause then skip camera and
     * battery handling.
     */
    private boolean skipLifecycle = false;

    /**
     * One analyzer per screen instance; it carries the long-mode session from initLong() until
     * analyzeLong() or cancelLong().
     */
    private ReceiptAnalyzer receiptAnalyzer = new ReceiptAnalyzer();

    /**
     * Only a switch to unchecked shows the long-mode explanation, and that alert does not close
     * the screen.
     */
    private void onFocusToggled(boolean isLongFocus) {
        setLongFocus(isLongFocus);
        if (!isLongFocus) {
            DialogUtils.showSimpleAlert(
                        this
                    , R.string.household_receipt_camera_dialog_title_confirm
                    , R.string.household_receipt_camera_dialog_longmode_message
            );
        }
    }

    /**
     * A checked toggle selects MODE_LOCKED and clears longFocusEnabled, so the long path in
     * capture() and in the analysis task runs only with the toggle unchecked. The active label
     * turns white and the other gray. setChecked() notifies the listener only on a real change, so
     * a call from onCreate or finishLongMode may re-enter onFocusToggled once; the nested
     * setChecked() is then a no-op.
     */
    private void setLongFocus(boolean isLongFocus) {
        if (isLongFocus) {
            setFocusMode(MODE_LOCKED);
            longFocusEnabled = false;
            normalFocusText.setTextColor(ContextCompat.getColor(this, R.color.white));
            longFocusText.setTextColor(ContextCompat.getColor(this, R.color.system_gray));
            focusToggleButton.setChecked(true);
        } else {
            setFocusMode(MODE_UNLOCKED);
            longFocusEnabled = true;
            normalFocusText.setTextColor(ContextCompat.getColor(this, R.color.system_gray));
            longFocusText.setTextColor(ContextCompat.getColor(this, R.color.white));
            focusToggleButton.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        if (id == R.id.focus_toggle_button) {
            onFocusToggled(isChecked);
        }
    }

    private void hideBottomBar() {
        setFooterVisibility(View.GONE);
    }

    void showReadErrorDialog() {
        DialogUtils.showSimpleAlert(
                  this
                , R.string.household_receipt_camera_dialog_title_confirm
                , R.string.household_receipt_camera_dialog_message_error
        );
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while a frame is still being analyzed, so shutter, cancel and end
        // cannot interleave with a running task.
        if (isAnalysisRunning()) {
            // 解析中は無効
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.camera_button) {
            capture();
        } else if (viewId == jp.co.valvilio.sdtd.pointcard.sdk.R.id.cancel_button) {
            cancelCapture();
        } else if (viewId == R.id.longmode_end_button) {
            finishLongMode();
        }
    }

    /**
     * Rechecked here because the camera key reaches this method without going through onClick.
     */
    private void capture() {
        if (isAnalysisRunning()) {
             return;
        }

        // initLong() runs only on the first shot of a session, and later shots add to that same
        // session. The focus controls are hidden so the mode cannot change mid-session.
        if (longFocusEnabled) {
            // ロングフォーカス モードの場合
            if (!longModeRunning) {
                receiptAnalyzer.initLong();
            }
            longModeRunning = true;
            focusActionLayout.setVisibility(View.GONE);
        }

        HhaReceiptCameraController.getInstance().takePicture();
    }

    /**
     * Discards any long-mode frames before leaving, and sets no result.
     */
    private void cancelCapture() {
        stopLongMode();
        closeScreen();
    }

    /**
     * Guarded so receiptAnalyzer.cancelLong() runs at most once per started session.
     */
    private void stopLongMode() {
        if (longModeRunning) {
            longModeRunning = false;
            receiptAnalyzer.cancelLong();
        }
    }

    /**
     * Resets the toggle UI to unchecked, then, if a session is running, analyzes all of its
     * frames. A non-negative code with a ReceiptInfo counts as success, and longModeRunning is
     * cleared first so that onDestroy's stopLongMode() does not cancel the session just used. Any
     * other outcome cancels the session and shows the error dialog, which closes the screen on OK.
     */
    private void finishLongMode() {
        setLongFocus(false);
        if (longModeRunning) {
            int code = receiptAnalyzer.analyzeLong();
            ReceiptInfo info = receiptAnalyzer.getReceiptInfo();
            if (0 <= code && info != null) {
                getHouseholdCloudSync().applyReceiptInfo(info);
                longModeRunning = false;
                setResult(Activity.RESULT_OK);
                closeScreen();
            } else {
                stopLongMode();
                showErrorDialog();
            }
        }
    }

    public static int getFocusMode() {
        return focusMode;
    }

    /**
     * Button action shared by every action dialog here: dismissing the dialog also leaves the
     * screen, so these dialogs end the capture flow.
     */
    private class DismissAlertAction extends DialogUtils.DialogButton {
        DismissAlertAction(int buttonTitleResId) {
            super(buttonTitleResId, new Object[0]);
        }

        @Override
        public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
            // OK押下後の処理
            dialogInterface.dismiss();

            // 前の画面に戻る
            closeScreen();
        }
    }

    void showErrorDialog() {
        DialogUtils.showActionDialog(
                  this
                , R.string.household_receipt_camera_dialog_title_confirm
                , R.string.household_receipt_camera_dialog_message_error
                , false
                , new DismissAlertAction(R.string.common_ok)
        );
    }

    void showOutOfMemoryDialog() {
        DialogUtils.showActionDialog(
                  this
                , R.string.household_receipt_camera_dialog_title_confirm
                , R.string.household_receipt_camera_dialog_out_of_memory_error
                , false
                , new DismissAlertAction(R.string.common_ok)
        );
    }

    /**
     * The layout is set and the footer hidden before the battery check. On low battery the method
     * returns before any view lookup, which leaves the focus views null, and the dialog's OK
     * closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_receipt_camera);
        hideBottomBar();

        if (!initBattery()) {
            return;
        }

        setContentView(R.layout.hha_receipt_camera);

        focusToggleButton = findViewById(R.id.focus_toggle_button);
        focusToggleButton.setOnCheckedChangeListener(this);

        normalFocusText = findViewById(R.id.nomal_focus_TextView);
        longFocusText = findViewById(R.id.long_focus_TextView);

        Button longModeEndButton = findViewById(R.id.longmode_end_button);
        longModeEndButton.setOnClickListener(this);

        focusActionLayout = findViewById(R.id.focus_action_arealayout);
        focusActionLayout.setVisibility(View.VISIBLE);
        longModeEndLayout = findViewById(R.id.focus_action_longmodeendlayout);
        longModeEndLayout.setVisibility(View.GONE);

        findViewById(R.id.camera_button).setOnClickListener(this);
        findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.camera_layout).setOnClickListener(this);

        // Restores the toggle from the static focusMode left by an earlier instance in this
        // process.
        if (HhaReceiptCameraSpActivity.getFocusMode() == MODE_LOCKED) {
            setLongFocus(true);
        } else {
            setLongFocus(false);
        }

        analysisTask = null;
    }

    /**
     * Returns false after showing a low-battery dialog whose OK closes the screen; callers then
     * stop their own setup.
     */
    private boolean checkBattery(Intent intent) {
        if (!isBatterySufficient(intent)) {
            DialogUtils.showActionDialog(this,
                      R.string.household_receipt_camera_dialog_title_confirm
                    , R.string.household_receipt_camera_dialog_low_battery_error
                    , false
                    , new HhaReceiptCameraSpActivity.DismissAlertAction(R.string.common_ok)
            );
            return false;
        }
        return true;
    }

    /**
     * Opens the camera through the controller. After 50 ms it shows the init-error dialog, which
     * closes the screen, if the controller still reports not ready.
     */
    protected void startCameraPreview() {
        TextureView textureView = (TextureView) findViewById(R.id.hhaReceiptCameraView);
        HhaReceiptCameraController.getInstance().openCamera(this, textureView, captureCallback);

        textureView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!HhaReceiptCameraController.getInstance().isReady()) {
                    DialogUtils.showActionDialog(HhaReceiptCameraSpActivity.this
                            , R.string.household_receipt_camera_dialog_title_confirm
                            , R.string.household_receipt_camera_dialog_init_error
                            , false
                            , new HhaReceiptCameraSpActivity.DismissAlertAction(R.string.common_ok)
                    );
                }
            }
        }, 50L);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture suref, int width, int height) {
        HhaReceiptCameraController.getInstance().onSurfaceAvailable(this, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture suref, int width, int height) {
        HhaReceiptCameraController.getInstance().onSurfaceSizeChanged(this, width, height);
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the camera is closed
     * in onPause instead.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * バッテリー残量をチェックするための intent を返す
     *
     * @return intent
     */
    public Intent registerBatteryReceiver() {
        if (batteryReceiver == null) {
            return null;
        }
        // While registered, this returns the cached intent instead of registering again, and that
        // intent is not refreshed by later broadcasts.
        if (receiverRegistered) {
            return batteryIntent;
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery changes are sticky, so the returned intent already holds the latest level.
        Intent intent = registerReceiver(batteryReceiver, filter);
        receiverRegistered = true;
        return intent;
    }

    /**
     * 電池残量監視を停止
     *
     * @param batteryReceiver レシーバ
     */
    public void unregisterBatteryReceiver(final BroadcastReceiver batteryReceiver) {
        // The flag guard keeps unregisterReceiver() from being called for a receiver that is not
        // registered, which would throw IllegalArgumentException.
        if (batteryReceiver != null && receiverRegistered) {
            unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * アプリの再Resumeの対応
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        StartupManager prefService = getStartupManager();
        AppPreferences appLockLogic = getCardApplication().getPreferences();

        // Recomputed on every restart, so the skip stays set only while the app lock is on and the
        // app was reported as in the background.
        if (prefService.isAppLockEnabled() && appLockLogic.isAppInBackground()) {
            skipLifecycle = true;
        } else {
            skipLifecycle = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked before the skip check, so every resume counts as a page view.
        trackPageView(Analytics.AnalyticsEvent.hhaInputReceiptCamera, Analytics.AnalyticsCategory.household);

        if (skipLifecycle) {
            return;
        }

        // Checks the intent saved at the previous registration; the fresh one fetched at the end
        // of this method is what the next resume checks.
        if (!checkBattery(batteryIntent)) {
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A task cancelled in onPause can still report RUNNING until its background work returns.
        // Dropping it keeps isAnalysisRunning() from blocking new frames.
        if (analysisTask != null && analysisTask.isCancelled()) {
            analysisTask = null;
        }

        startCameraPreview();
        batteryIntent = registerBatteryReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // アプリの再Resumeの対応
        if (skipLifecycle) {
            return;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Interrupts a running analysis; its onCancelled then hides the progress overlay.
        if ( analysisTask != null && analysisTask.getStatus() == AsyncTask.Status.RUNNING ) {
            analysisTask.cancel(true);
        }

        HhaReceiptCameraController.getInstance().closeCamera();
        unregisterBatteryReceiver(batteryReceiver);
    }

    @Override
    protected void onDestroy() {
        // Discards an unfinished long-mode session; this is a no-op after a successful
        // finishLongMode().
        stopLongMode();
        super.onDestroy();
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Frames that arrive during analysis are not acquired. Each accepted Image is closed in
        // the task's finally block.
        if (isAnalysisRunning()) {
            return;
        }
        analysisTask = new ImageAnalysisTask();
        analysisTask.execute(reader.acquireNextImage());
        // In long mode the end button appears once the first frame has been taken.
        if (longFocusEnabled) {
            longModeEndLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // キーリピートは無視
        if (event.getRepeatCount() > 0) {
            // Repeats are consumed, so a held camera key takes only one shot.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            capture();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isAnalysisRunning() {
        return analysisTask != null && analysisTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    private ImageAnalysisTask analysisTask;

    /**
     * A null intent counts as insufficient. A raw "level" extra above 10 passes; at 10 or below,
     * for example 8, the device must be charging or full.
     */
    private boolean isBatterySufficient(Intent intent) {
        if (intent == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        int level = extras.getInt("level");
        if (level > 10) {
            return true;
        }

        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    protected class ImageAnalysisTask extends AsyncTask<Object, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            getProgressOverlay().setProgressMessage(R.string.household_receipt_camera_analyzing);
            showProgressOverlay();
        }

        @Override
        protected Integer doInBackground(Object... params) {
            // Returns null on bad parameters, cancellation, out of memory or any exception.
            // Otherwise it returns the analyzer's code, and onPostExecute treats 0 as success.
            if (params == null) return null;
            if (params.length != 1) return null;

            int result = -1;

            Image image = null;

            try {
                if (isCancelled()) {
                    return null;
                }
                image = (Image)params[0];
                byte[] imagebuff = null;
                // Only the first plane is read; its remaining bytes are copied into a new array
                // for the analyzer.
                ByteBuffer plane = image.getPlanes()[0].getBuffer();
                imagebuff = new byte[plane.remaining()];
                plane.get(imagebuff);

                // Long mode passes the bytes to analyze(), normal mode to analyzeRGB().
                if (longFocusEnabled) {
                    result = receiptAnalyzer.analyze(imagebuff);
                } else {
                    result = receiptAnalyzer.analyzeRGB(imagebuff);
                }
                System.gc();

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;

            } catch (Exception e) {
                e.printStackTrace();
                return null;

            } finally {
                // Closing releases the ImageReader slot even when analysis fails.
                if (image != null) {
                    image.close();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            hideProgress();

            if (isCancelled()) {
                stopLongMode();
                closeScreen();
                return;
            }

            // Null covers every failure from doInBackground, not only memory exhaustion, and each
            // one shows the out-of-memory dialog, which closes the screen.
            if (result == null) {
                // error
                stopLongMode();
                showOutOfMemoryDialog();
                return;
            } else if (result != 0) {
                showReadErrorDialog();
                HhaReceiptCameraController.getInstance().closeCamera();
                startCameraPreview();
                return;
            }
            
            // In long mode a good frame is committed with setDividedLong() and the camera restarts
            // for the next part. The result is collected later by finishLongMode().
            if (longFocusEnabled) {
                int errorCode = receiptAnalyzer.setDividedLong();
                if (errorCode != 0) {
                    stopLongMode();
                    showErrorDialog();
                    return;
                }
                HhaReceiptCameraController.getInstance().closeCamera();
                startCameraPreview();

            } else {
                // Normal mode needs both a ReceiptInfo and an item array; an empty array still
                // passes.
                ReceiptInfo info = receiptAnalyzer.getReceiptInfo();
                if(info == null) {
                    showErrorDialog();
                    return;
                }

                ItemInfo items[] = info.getItems();
                if (items == null) {
                    showErrorDialog();
                    return;
                }

                getHouseholdCloudSync().applyReceiptInfo(info);

                setResult(Activity.RESULT_OK);
                closeScreen();
            }
        }

        /**
         * onPostExecute is not called for a cancelled task, so the overlay is hidden here.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            hideProgress();
        }
    }

    /**
     * Writes the receipt date and each item to the debug log. A null item array logs "no item",
     * and a null name is printed as "(null)".
     */
    void logReceiptInfo(String tag, ReceiptInfo info) {
        LogFacade.debugFormat(tag, "%04d-%02d-%02d %02d:%02d:%02d"
                , info.getDate().getYear()
                , info.getDate().getMonth()
                , info.getDate().getDay()
                , info.getDate().getHour()
                , info.getDate().getMinute()
                , info.getDate().getSecond()
        );

        ItemInfo items[] = info.getItems();
        if (items == null) {
            LogFacade.debugTagged(tag, "no item");
        } else {
            LogFacade.debugTagged(tag, "len=" + items.length);
            for (ItemInfo item : items) {
                String name = item.getName();
                int price = item.getPrice();

                LogFacade.debugTagged(tag, "name=" + ((name == null) ? "(null)" : name) + ", price=" + price);
            }
        }
    }

    /**
     * Writes the static read by getFocusMode(), so the value carries over to later instances.
     */
    public static void setFocusMode(int focusMode) {
        HhaReceiptCameraSpActivity.focusMode = focusMode;
    }
}
