package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * Web screen with no page title. The first time the initial progress shows, it gets the default
 * progress message.
 */
public class BelriFenLinkWebActivity extends WebViewActivity {

    // Sets the progress message only once
    private boolean progressShown = false;

    @Override
    protected String getStartUrl() {
        // No start URL of its own: the page is the URL passed in the intent
        return null;
    }

    @Override
    protected void showProgress() {

        super.showProgress();

        // showInitialProgress can run more than once; the flag keeps the message from being set
        // again.
        if (!progressShown) {
            progressShown = true;
            this.getProgressOverlay().setProgressMessage(R.string.progress_message_label_default);
        }

    }

}
