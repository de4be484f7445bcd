/*
 * Shows the card application status page in the shared web view screen, taking the start address
 * from the URL builder and putting a label on the progress overlay.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/*------------------------------------------------------------*
 * カード申込照会.
 *------------------------------------------------------------*/
public class ConfirmationCardApplicationStatusWebActivity extends WebViewActivity {

    /**
     * 通信中ラベル用フラグ
     */
    private boolean progressShown = false;

    @Override
    protected String getStartUrl() {
        return BelrifenUrlBuilder.getCardApplicationStatusUrl();
    }

    @Override
    protected void showProgress() {
        super.showProgress();
        // The flag is never reset, so the default message is set on the first progress display
        // only; later displays keep the overlay's message as it stands.
        if (!progressShown) {
            progressShown = true;
            getProgressOverlay().setProgressMessage(R.string.progress_message_label_default);
        }
    }
}
