/*
 * リボ自動解約完了: the last step of leaving automatic revolving, which shows the completion message and a
 * button that takes the user to the statement page. onCreate needs three views; if any is missing,
 * it shows an error dialog whose OK button closes the screen. Otherwise it sets the texts, adjusts
 * the note's bottom margin and wires the button. Each resume logs the completion event.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogButton;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanCompleteBaseActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

/**
 * リボ自動解約完了 SP画面
 */

public class MiteVanExitCompleteSpActivity extends MiteVanCompleteBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TextView mainText = (TextView) findViewById(R.id.auto_revolving_complete_main_text);
        final TextView noteText = (TextView) findViewById(R.id.auto_revolving_complete_note);
        final Button navigateButton = (Button) findViewById(R.id.auto_revolving_navigate_button);
        // The three views are checked together; no text is set unless all of them exist.
        if (mainText == null
                || noteText == null
                || navigateButton == null) {
            // ダイアログを表示する
            DialogUtils.showDialog(
                    this,
                    ValidationResult.getErrorMessage(),
                    new DialogButton(R.string.common_ok, new Object[0]) {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object[] fmt) {
                            // Leaves this screen once the user accepts the error.
                            closeScreen();
                        }
                    },
                    null
            );
        } else {
            mainText.setText(R.string.auto_revo_service_exit_complete);
            noteText.setText(R.string.auto_revo_service_exit_complete_note);
            // The button label is set here in code, pointing the user to the statement.
            navigateButton.setText(R.string.auto_revo_navigate_to_statement_button_text);

            // noteTextの下マージンを上書きする
            KeyEventUtils.setBottomMargin(noteText, R.dimen.auto_revo_confirm_complete_sub_text_bottom_margin);
            // The only way forward from this screen besides the error path.
            navigateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToStatement();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, not just on first display.
        sendAnalytics(AnalyticsEvent.miteVanOffComplete, AnalyticsCategory.miteVan);
    }

    /**
     * HomeTabSpActivityへの遷移処理
     */
    private void navigateToStatement() {
        // The start page is stored first so it is already in place when the home tab activity is
        // opened, which lets the home tab open on the statement screen.
        getStartupManager().setStartPage(AppScreen.ENAVIMEISAI);
        // Moves to the home tab screen with the SET_TO_BOTTOM transition.
        transitionTo(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
    }
}
