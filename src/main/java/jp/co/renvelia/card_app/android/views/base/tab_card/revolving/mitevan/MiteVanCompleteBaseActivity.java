/*
 * Base for a completion screen with the back-button style and the right buttons hidden. Every way
 * out sets RESULT_OK and pops to the previous screen: cancel, a back press while no progress
 * shows, or a child activity returning without a pop-to request.
 */
package jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public abstract class MiteVanCompleteBaseActivity extends BaseActivity {
    private void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        popToPrevious();
    }

    @Override
    protected void finishCanceled() {
        finishWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When shouldFinishForPopTo reports a pop-to in progress, the screen is left to that
        // handling and no result is set here.
        if (shouldFinishForPopTo(data)) {
            return;
        }
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        // A back press while progress is showing is ignored.
        if (!isProgressShowing()) {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auto_revolving_complete_sp);
        setTitle(R.string.common_done);
        setLeftButtonText(R.string.common_close);
        setBackButtonStyle(View.GONE);
        setRightButtonsVisibility(View.GONE);
    }
}
