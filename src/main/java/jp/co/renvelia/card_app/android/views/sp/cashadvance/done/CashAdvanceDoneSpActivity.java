package jp.co.renvelia.card_app.android.views.sp.cashadvance.done;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

/**
 * キャッシング利用申込の完了画面. 申し込んだ金額と振込日を表示し、閉じるとホームへ戻る.
 */
public class CashAdvanceDoneSpActivity extends BaseActivity implements View.OnClickListener {
    /** 申し込んだ金額と振込日(確認画面の表示のまま) */
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_DATE = "date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_advance_done_sp);
        setTitle(R.string.cash_advance_done_title);
        setBackButtonVisibility(View.GONE);

        TextView amountText = (TextView) findViewById(R.id.ca_done_amount);
        TextView dateText = (TextView) findViewById(R.id.ca_done_date);
        amountText.setText(getIntent().getCharSequenceExtra(EXTRA_AMOUNT));
        dateText.setText(getIntent().getCharSequenceExtra(EXTRA_DATE));

        Button closeButton = (Button) findViewById(R.id.ca_done_close_button);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.belnoNor.getValue() + "_complete", Analytics.AnalyticsCategory.belnoNor);
    }

    /**
     * 申込の入力値を消してホームへ戻る.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ca_done_close_button) {
            getCashAdvanceLogic().resetFields();
            startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
        }
    }

    @Override
    public void onBackPressed() {
        getCashAdvanceLogic().resetFields();
        startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
    }
}
