package jp.co.renvelia.card_app.android.views.sp.authentication.applicationlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.data.ValidationResult
import jp.co.renvelia.card_app.android.logic.authentication.AuthResultListener
import jp.co.renvelia.card_app.android.logic.authentication.AuthType
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.base.SecureBaseActivity
import jp.co.renvelia.card_app.android.views.common.ActivityNavigator
import jp.co.renvelia.card_app.android.views.common.LaunchState
import jp.co.renvelia.card_app.android.views.sp.announcement_tool.AnnouncementContentsSpActivity

class ApplicationLockSpActivity : SecureBaseActivity(), AuthResultListener {

    private var failedCount = 0

    private fun updateLockMessage(resultState: ValidationResult, isInputCompleted: Boolean) {
        when {
            resultState.isFailed() -> {
                warningTextView().text = String.format(resources.getString(R.string.application_lockout_warning), failedCount)
            }
            resultState.isLockedOut() -> {
                directionTextView().setText(R.string.application_lockout_direction)
                if (isInputCompleted) {
                    warningTextView().text = String.format(resources.getString(R.string.application_lockout_warning), failedCount)
                } else {
                    warningTextView().text = ""
                }
                setInputEnabled(false)
                // The count restarts after a lockout, so the next round of entries counts from
                // zero.
                failedCount = 0
            }
            else -> {
                if (!isInputCompleted) {
                    directionTextView().setText(R.string.application_lock_direction_input)
                    // The warning is cleared only while no entry has failed yet, so an earlier
                    // failure warning stays visible on resume.
                    if (failedCount == 0) {
                        warningTextView().text = ""
                    }
                } else {
                    unlockAndFinish()
                }
            }
        }
    }

    private fun unlockAndFinish() {
        // 認証成功
        biometricAuthenticator().setAuthenticating(false)
        // Outside the task root this screen finishes first, and it navigates only when a target
        // index is set.
        if (!this.isTaskRoot) {
            finishScreen()
            if (navigationState().targetIndex() != -1) {
                ActivityNavigator.navigate(this)
            }
            if (!AnnouncementContentsSpActivity.isCreated()) { // お知らせ詳細からの遷移のときは、初期画面の設定をしない。
                LaunchState.setInitialScreen(this)
            }
        } else {
            ActivityNavigator.navigate(this)
        }
        // フラグOFF
        appLogic().setLocked(false)
        isShown = false
    }

    override fun onCancel() {
        // 何もしない
    }

    override fun onAuthStateResult(result: ValidationResult) {
        // 生体認証によるログイン結果判定
        if (result.isSucceeded()) {
            unlockAndFinish()
        }
    }

    override fun onLockFlagChanged(applicationLockedFlag: Boolean) {
        // 必要ない
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // フラグを立てる
        isShown = true
        // 生体認証ログインが有効なら認証を開始する
        if (biometricAuthenticator().isAvailable() && loginSettings().isLoginAuthEnabled()
            && loginSettings().loginAuthType() == AuthType.BIOMETRIC_LOGIN && !biometricAuthenticator().isAuthenticating()) {
            biometricAuthenticator().authenticate(this, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // アプリのロック/バックグラウンドフラグ初期化
        if (!loginSettings().isLoginAuthEnabled()) {
            // The background flag is set here only when login authentication is off.
            appLogic().setInBackground(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // ロックウインドウ表示処理。
        setHeaderVisibility(View.GONE)
        setInputEnabled(true)
        val resultState = appLogic().currentResultState()
        // Passing false means a passing state on resume only redraws the prompt and does not
        // unlock the screen.
        updateLockMessage(resultState, false)
    }

    /**
     * Back is ignored, so this screen can close only through a successful unlock.
     */
    override fun onBackPressed() {
        // 何もしない
    }

    override fun onPassCodeEntered(passCode: String) {
        // validate passcode, if unlocked, close activity
        val resultState = appLogic().validatePassCode(passCode, failedCount)
        failedCount++
        updateLockMessage(resultState, true)
    }

    companion object {
        @JvmStatic
        var isShown = false
            private set

        /**
         * Shows the lock screen when the app returns from background and the lock is enabled.
         * @return true if the lock applies
         */
        @JvmStatic
        fun showLockIfNeeded(activity: Activity, isAppInBackground: Boolean): Boolean {
            var activityPaused = true
            // Returning true here keeps a second lock screen from being started on top of itself.
            if (activity is ApplicationLockSpActivity) {
                return activityPaused
            }
            var paused: BaseActivity? = null
            if (activity is BaseActivity) {
                paused = activity
            }
            val app = activity.application as RakutenCardApplication
            val pref = app.preferenceStore
            val logic = app.generalLogic
            if (isAppInBackground && logic.isLockEnabled()) {
                // フラグON
                logic.setLocked(true)
                // The locked flag is set even when a BaseActivity that is not lockable gets no
                // lock screen. Any other activity does get the lock screen.
                if (paused == null || paused.isLockable()) {
                    val lockscreenIntent = Intent(activity, ApplicationLockSpActivity::class.java)
                    // 遷移アニメーションは下に動かす。
                    lockscreenIntent.putExtra(BaseActivity.TransitionExtra.FINISH_TRANSITION.toString(),
                        BaseActivity.TransitionType.SET_TO_BOTTOM.ordinal)
                    lockscreenIntent.putExtra(BaseActivity.TransitionExtra.PREV_ACTIVITY_TITLE.toString(), activity.title)
                    paused?.addCallerExtras(lockscreenIntent)
                    // SINGLE_TOP stops a second instance from stacking when the lock screen is
                    // already on top.
                    lockscreenIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivityForResult(lockscreenIntent, 0)
                }
            } else {
                activityPaused = false
                // フラグOFF
                logic.setLocked(false)
            }
            // The pending lock request is cleared on both branches.
            pref.setLockRequested(false)
            return activityPaused
        }
    }
}
