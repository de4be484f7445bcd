/*
 * Lock screen that blocks the app after a return from background until a passcode or biometric
 * login succeeds. showLockIfNeeded, run from another activity, raises the background flag and
 * starts this screen. onResume checks the stored key and onPasscodeEntered checks each entry. Both
 * pass the result to updateLockMessage, which warns, disables the keypad or calls unlockAndFinish.
 */
package jp.co.renvelia.card_app.android.views.sp.authentication.applicationlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.constants.ResultCode
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.authentication.LoginAuthenticationCallback
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.base.SecureBaseActivity
import jp.co.renvelia.card_app.android.views.common.SecurityGate
import jp.co.renvelia.card_app.android.views.sp.announcement_tool.AnnouncementContentsSpActivity

class ApplicationLockSpActivity : SecureBaseActivity(), LoginAuthenticationCallback {

    /**
     * Counts attempts in this instance. It is passed to verifySecondPassword before being
     * incremented, so the first entry passes 0, and it resets to 0 when a lockout code arrives.
     */
    private var failedCount = 0

    private fun updateLockMessage(resultState: ServiceErrorResult, isInputCompleted: Boolean) {
        when {
            // EAP02 only refreshes the warning with the current count, and the keypad stays
            // enabled.
            resultState.resultCode == ResultCode.EAP02.toString() -> {
                warningTextView.text = String.format(resources.getString(R.string.application_lockout_warning), failedCount)
            }
            // EAP03 and EAP00 are treated as a lockout: the warning shows only after a typed
            // entry, the keypad is disabled and the count restarts.
            resultState.resultCode == ResultCode.EAP03.toString() || resultState.resultCode == ResultCode.EAP00.toString() -> {
                directionTextView.setText(R.string.application_lockout_direction)
                if (isInputCompleted) {
                    warningTextView.text = String.format(resources.getString(R.string.application_lockout_warning), failedCount)
                } else {
                    warningTextView.text = ""
                }
                setKeypadEnabled(false)
                failedCount = 0
            }
            else -> {
                // For any other code, a resume only resets the prompt and keeps the warning once a
                // failure has been counted, while a typed entry unlocks.
                if (!isInputCompleted) {
                    directionTextView.setText(R.string.application_lock_direction_input)
                    if (failedCount == 0) {
                        warningTextView.text = ""
                    }
                } else {
                    unlockAndFinish()
                }
            }
        }
    }

    private fun unlockAndFinish() {
        // 認証成功
        authStatusLogic.setAuthenticating(false)
        // When other activities lie below, closing this one reveals them; as the task root,
        // SecurityGate.open takes over instead.
        if (!this.isTaskRoot) {
            finishScreen()
            if (!AnnouncementContentsSpActivity.isCreated()) { // お知らせ詳細からの遷移のときは、初期画面の設定をしない。
                startupManager.setStartPage(generalLogic.currentScreen)
            }
        } else {
            SecurityGate.open(this)
        }
        // フラグOFF
        cardApplication.preferences.setAppInBackground(false)
        isShown = false
    }

    override fun onCancel() {
        // 何もしない
    }

    /**
     * Failed biometric results are ignored, which leaves the passcode keypad as the fallback.
     */
    override fun onLoginResult(result: ServiceErrorResult) {
        // 生体認証によるログイン結果判定
        if (result.isSuccess) {
            unlockAndFinish()
        }
    }

    fun onLockFlagChanged(applicationLockedFlag: Boolean) {
        // 必要ない
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // フラグを立てる
        isShown = true
        // 生体認証ログインが有効なら認証を開始する
        if (authStatusLogic.isBiometricAvailable() && authStatusLogic.isBiometricEnabledSetting()
            && authStatusLogic.isNeedBiometricAuthentication()) {
            // The outcome comes back through onLoginResult, since this activity implements
            // LoginAuthenticationCallback.
            authStatusLogic.startAppLockAuthentication(this, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // アプリのロック/バックグラウンドフラグ初期化
        if (!authStatusLogic.isBiometricEnabledSetting()) {
            cardApplication.preferences.setAppInBackground(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // ロックウインドウ表示処理。
        setHeaderVisibility(View.GONE)
        // The keypad is re-enabled on each resume, and a lockout code from verifyStoredKey
        // disables it again in updateLockMessage.
        setKeypadEnabled(true)
        val resultState = lockLogic.verifyStoredKey()
        updateLockMessage(resultState, false)
    }

    override fun onBackPressed() {
        // 何もしない
    }

    override fun onPasscodeEntered(passCode: String) {
        // validate passcode, if unlocked, close activity
        val resultState = lockLogic.verifySecondPassword(passCode, failedCount)
        // The count is incremented after verification, so the third entry is checked with count 2
        // and a warning shown after it reads 3.
        failedCount++
        updateLockMessage(resultState, true)
    }

    companion object {
        /**
         * It can be read anywhere but written only inside this class; onCreate sets it and
         * unlockAndFinish clears it.
         */
        @JvmStatic
        var isShown = false
            private set

        /**
         * Shows the lock screen when the app returns from background and the lock is enabled.
         * @return true if the lock applies
         */
        @JvmStatic
        fun showLockIfNeeded(activity: Activity, isAppInBackground: Boolean): Boolean {
            // Returns true when the caller counts as locked, meaning it is the lock screen itself
            // or the app came back from background with the lock enabled.
            var activityPaused = true
            if (activity is ApplicationLockSpActivity) {
                return activityPaused
            }
            var paused: BaseActivity? = null
            if (activity is BaseActivity) {
                paused = activity
            }
            val app = activity.application as RakutenCardApplication
            val pref = app.preferences
            if (isAppInBackground && app.startupManager.isAppLockEnabled()) {
                // フラグON
                pref.setAppInBackground(true)
                // SecureBaseActivity callers get no new lock screen, though true is still
                // returned; every other activity, BaseActivity or not, launches one.
                if (paused == null || paused !is SecureBaseActivity) {
                    val lockscreenIntent = Intent(activity, ApplicationLockSpActivity::class.java)
                    // 遷移アニメーションは下に動かす。
                    lockscreenIntent.putExtra(BaseActivity.IntentExtra.FINISH_TRANSITION.toString(),
                        BaseActivity.TransitionType.SET_TO_BOTTOM.ordinal)
                    lockscreenIntent.putExtra(BaseActivity.IntentExtra.PREV_ACTIVITY_TITLE.toString(), activity.title)
                    paused?.putStackExtras(lockscreenIntent)
                    // SINGLE_TOP stops a second lock screen from being stacked when one is already
                    // on top.
                    lockscreenIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivityForResult(lockscreenIntent, 0)
                }
            } else {
                activityPaused = false
            }
            // The pending lock request is cleared only when no lock applies.
            if (!activityPaused) {
                pref.setAppInBackground(false)
            }
            return activityPaused
        }
    }
}
