/*
 * Base screen for the auto-revolving entry and exit flows. onCreate builds the shared layout and
 * header. Subclasses call showNoticePopup or openRevolvingType to request a static notice, and
 * onInfoResult turns the reply into a dialog. The progress indicator is hidden before the request,
 * and the overlay is hidden once the reply arrives.
 */
package jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.constants.NoticeType
import jp.co.renvelia.card_app.android.common.constants.RevolvingNoticeFile
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingMessage
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingInfoCallback
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants
import jp.co.renvelia.card_app.android.views.base.BaseActivity

/**
 * MiteVan Base Activity
 */
abstract class MiteVanBaseActivity protected constructor(@StringRes private val titleId: Int) : BaseActivity(),
    RevolvingInfoCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_revolving_setting_sp)
        // The title is the string resource id that each subclass passes to the constructor.
        setTitle(titleId)
        setLeftButtonText(R.string.common_back)
        setRightButtonsVisibility(View.GONE)
    }

    override fun onInfoResult(resultState: ServiceErrorResult, data: RevolvingMessage) {
        hideProgressOverlay()
        // A not-auth-family result shows the service error. Any other result that is not AZZ02
        // shows the returned title and body in a titled dialog with an OK button. An AZZ02 result
        // shows nothing.
        when {
            resultState.isNotAuthFamily -> DialogUtils.showErrorData(this, resultState)
            !resultState.isAZZ02 -> {
                DialogUtils.showOptionsDialogTitled(
                    this,
                    data.title,
                    data.body,
                    true,
                    DialogUtils.okButton,
                    null
                )
            }
        }
    }

    /**
     * Recomputed through getAnalyticsPattern on every access, so nothing is cached.
     */
    protected val miteVanEntryScreenPattern: String
        get() = getAnalyticsPattern(AnalyticsConstants.AnalyticsEvent3.auto_revolving_entry_screen)

    protected val miteVanExitScreenPattern: String
        get() = getAnalyticsPattern(AnalyticsConstants.AnalyticsEvent3.auto_revolving_exit_screen)

    protected fun openRevolvingType(type: RevolvingNoticeFile?) {
        hideProgress()
        // type may be null and is passed through unchanged, together with this activity, which
        // implements RevolvingInfoCallback.
        revolvingLogic.requestStaticInfo(
            this,
            type
        )
    }

    /**
     * 案内の種類に対応する静的ファイルをポップアップ表示する。
     */
    protected fun showNoticePopup(type: NoticeType) {
        // Each NoticeType carries its own noticeFile, so callers only name the kind of notice.
        openRevolvingType(type.noticeFile)
    }
}
