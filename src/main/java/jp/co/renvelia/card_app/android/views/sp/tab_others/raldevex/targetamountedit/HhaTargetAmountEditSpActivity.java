/*
 * Edits a monthly budget and a per-category budget list. The monthly amount is held in the
 * household record's sort order and each category amount in a detail record's account id.
 * onItemClick and onMonthlyTargetAmountClicked open the shared amount input screen after recording
 * which value is edited in the feature logic's screen value and saving the old amount in
 * selectedAmount. When that screen returns OK, onActivityResult checks the new value: a negative
 * amount is restored from selectedAmount, a category total longer than nine digits is rejected,
 * and a category total above the monthly amount prompts to raise the monthly amount to that total.
 * The header's right button fetches the budget list and closes the screen on success; auth errors
 * go through the login flow, whose result retries the fetch or returns home.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetamountedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogutilButton;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic.RaldeVexScreen;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.BaseActivity.TransitionType;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.add.HhaCategoryAddSpActivity;

public class HhaTargetAmountEditSpActivity extends BaseActivity implements OnItemClickListener, CloudFavoriteListListener {
    public static final String TAG = HhaTargetAmountEditSpActivity.class.getSimpleName();

    // アダプタ
    private TargetAmountAdapter adapter = null;

    // 1ヶ月の目安
    private TextView monthlyAmountView = null;

	private static final int REQUEST_ERROR_DIALOG = 1;

    /**
     * Amount before the pending edit, set when the input screen is opened; used to restore a
     * rejected or cancelled value in onActivityResult.
     */
    private Integer selectedAmount; //選択した金額　元に戻す用
    /**
     * Set after onCreate so the first onResume keeps the list built by setupList; later resumes
     * rebuild it from the categories.
     */
    private boolean skipReload = false; //このActivity上のリスト再表示はスキップするflag
    /**
	 * 合計値の取得
	 *
	 * @return 合計値
	 */
	private int getTotalAmount() {
		return sumAmountWith(null);
	}

	/**
	 * Sums every adapter item's account id, but for the item whose payment id equals the
	 * argument's, uses the argument's amount instead. Example: items 1000 and 2000, with an
	 * argument matching the second at 3500, give 4500. With null it is the plain total.
	 */
	private int sumAmountWith(DetailRecord newaddValueDao) {
		int sum = 0;
		for (DetailRecord dao : this.adapter.getItems()) {
			// 引数に渡されたnewaddValueDaoが存在し選択されたカテゴリと引数に渡されたオブジェクトのカテゴリが一致していたらadapterのオブジェクトではなく引数に渡されたオブジェクトを採用
			sum += ((newaddValueDao != null) && dao.getPaymentId().equals(newaddValueDao.getPaymentId())) ? newaddValueDao.getAccountId() : dao.getAccountId();
		}
		return sum;
	}

	/**
	 * ヘッダ設定
	 */
	private void setupHeader() {
		// タイトル設定
        setTitle(R.string.string_month_budgetstring_label);
		setHeaderRightButtonEnabled(true);
        this.setHeaderLeftButtonText(R.string.household_header_title_back);

    }

    // エラーダイアログ表示のアクションコールバック
    @Override
    public void onFavoriteListResult(ServiceErrorResult validationResult, HhaApiMethod errorType) {
        // Progress and the pending-load flag are cleared before branching, so every outcome leaves
        // the screen idle.
        this.hideProgress();
        getHouseholdCloudSync().setLoadPending(false);
        // 共通処理
        if (getAuthenticationLogic().isAuthError(validationResult)) {
            // エラーダイアログを表示
            LoginFlowHandler.startLoginFlow(this, getCardApplication(), REQUEST_ERROR_DIALOG, validationResult);

        } else if (validationResult.isSuccess()) {
            // A successful budget fetch closes this screen.
            closeScreen();
        } else {
            DialogUtils.showErrorDialog(this, validationResult);
        }
    }

    @Override
    protected void onRightButtonClick() {
        // Without a network the fetch is not started, and the EZZ01 error dialog is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.showLoading();
            getHouseholdCloudLogic().fetchBudgetList(this);
        } else {
            DialogUtils.showErrorDialog(this, ResultCode.EZZ01.toString());
        }
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shouldFinishForPopTo(data)) {
			return;
		}
        // Non-OK results matter only for the login flow's request code; any other non-OK result
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != REQUEST_ERROR_DIALOG) {
                // getScreen holds the mode set by whichever of onItemClick or
                // onMonthlyTargetAmountClicked opened the input screen, so at most one of the two
                // branches below runs.
                if (getFeatureLogic().getScreen() == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT) {
                    final HouseholdRecord monthlyBudget = getHouseholdCloudLogic().getHouseholdRecord();
					// The category total without substitution, compared to the newly entered
					// monthly amount.
					int tmpTotalAmount = this.getTotalAmount();

					// A negative monthly amount is replaced by the amount saved before editing.
					if (monthlyBudget.getSortOrder() < 0) {
						monthlyBudget.setSortOrder(this.selectedAmount);
						DialogUtils.showErrorDialog(this, new ValidationResult(ResultCode.ESH01));
					} else if (tmpTotalAmount > monthlyBudget.getSortOrder()) {
						sendAnalyticsEvent(AnalyticsEvent.hhaSettingBudgetOverSet, AnalyticsCategory.household);
						// Example: categories total 50000 and the new monthly amount is 40000;
						// cancel restores the old monthly amount, while OK raises it to 50000 and
						// shows it.
						DialogUtils.showErrorDialogWithChoice(this, new ValidationResult(ResultCode.ESH04),//
								new DialogutilButton(R.string.common_cancel) {

									@Override
									public void onButtonClick(DialogInterface dialog, Object[] args) {
										getHouseholdCloudLogic().getHouseholdRecord().setSortOrder(selectedAmount);
									}
								},//
								new DialogutilButton(R.string.common_ok, tmpTotalAmount) {
									@Override
									public void onButtonClick(DialogInterface dialog, Object[] args) {
										// The total attached to the OK button comes back as
										// args[0].
										int newAmount = (Integer) args[0];
										monthlyAmountView.setText(String.valueOf(newAmount));
										monthlyAmountView.invalidate();
										getHouseholdCloudLogic().getHouseholdRecord().setSortOrder(newAmount);
									}
								});
                    } else {
						// An accepted monthly amount is shown as entered.
						monthlyAmountView.setText(String.valueOf(monthlyBudget.getSortOrder()));
						monthlyAmountView.invalidate();
                    }
                }

                if (getFeatureLogic().getScreen() == RaldeVexScreen.HHA_TARGET_AMOUNT) {
                    final HouseholdRecord monthlyBudget = getHouseholdCloudLogic().getHouseholdRecord();
					// The record set in onItemClick, now carrying the entered amount; the total
					// substitutes it for its list entry so the old amount is not counted twice.
					final DetailRecord resultValueDao = getHouseholdCloudLogic().getDetailRecord();
					int tmpTotalAmount = this.sumAmountWith(resultValueDao);

					// 入力されたカテゴリの目安金額が負数
					if (resultValueDao.getAccountId() < 0) {
						// 値をもとに戻す
						resultValueDao.setAccountId(this.selectedAmount);
						// The restored record is written back to the adapter before the error is
						// shown, and the method returns so no later check runs.
						this.adapter.updateItem(resultValueDao);
						DialogUtils.showErrorDialog(this, new ValidationResult(ResultCode.ESH01));
						return;
					}
                    // カテゴリの目安金額の合計が10桁以上
                    else if (String.valueOf(tmpTotalAmount).length() > 9) {
                        // The test counts the characters of the total, so 999999999 passes and
                        // 1000000000, with ten digits, is rejected with ESH03.
                        DialogUtils.showErrorDialog(this, new ValidationResult(ResultCode.ESH03));
                        return;
                    }
                    // 編集完了時のcategoryの合計が設定されている1ヶ月の目安金額より大きい場合
					else if (tmpTotalAmount > monthlyBudget.getSortOrder()) {
						sendAnalyticsEvent(AnalyticsEvent.hhaSettingBudgetOverSet, AnalyticsCategory.household);
						// Cancel receives the record and the old amount as args and restores that
						// amount; OK receives the record and the total, keeps the new category
						// amount and raises the monthly amount to the total.
						DialogUtils.showErrorDialogWithChoice(this, new ValidationResult(ResultCode.ESH04),//
								new DialogutilButton(R.string.common_cancel, resultValueDao, this.selectedAmount) {

									@Override
									public void onButtonClick(DialogInterface dialog, Object[] args) {
										DetailRecord dao = (DetailRecord) args[0];
										dao.setAccountId((Integer) args[1]);
										adapter.updateItem(dao);
										adapter.notifyDataSetChanged();
									}
								},//
								new DialogutilButton(R.string.common_ok, resultValueDao, tmpTotalAmount) {
									@Override
									public void onButtonClick(DialogInterface dialog, Object[] args) {
										adapter.updateItem((DetailRecord) args[0]);
										adapter.notifyDataSetChanged();
										getHouseholdCloudLogic().getHouseholdRecord().setSortOrder((Integer) args[1]);
										monthlyAmountView.setText(String.valueOf(getHouseholdCloudLogic().getHouseholdRecord().getSortOrder()));
									}
								});
						return;
                    } else {
						// Within all limits, the new amount goes straight into the list.
						this.adapter.updateItem(resultValueDao);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // An OK from the login flow retries the budget fetch.
                this.showLoading();
                getHouseholdCloudLogic().fetchBudgetList(this);
            }
        } else {
            // Leaving the login flow without OK returns to the home tab.
            if (requestCode == REQUEST_ERROR_DIALOG) {
                // ホームへ
                returnToScreen(HomeTabSpActivity.class, TransitionType.FADE);
            }
        }
    }

    /**
	 * 目安クリアボタン処理
	 */
	public void onButtonClearMonthlyTargetClicked(View view) {
		// Zero is stored and shown as empty, matching how setupList displays a non-positive
		// amount.
		getHouseholdCloudLogic().getHouseholdRecord().setSortOrder(0);
		monthlyAmountView.setText("");
	}

    /* (非 Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // レイアウトのセット
        setContentView(R.layout.hha_targetamountedit_sp);

        // ヘッダー設定
        setupHeader();

        setupList();
        // Set after setupList so the following onResume skips its rebuild.
        this.skipReload = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item opens nothing and leaves selectedAmount and the screen mode untouched.
		DetailRecord dao = (DetailRecord) this.adapter.getItem(position);
		if (dao == null) {
			return;
		}
        // 入力画面遷移
        selectedAmount = dao.getAccountId();
        // The screen mode and the stored detail record tell onActivityResult which value the input
        // screen edited.
        getFeatureLogic().setScreen(RaldeVexScreen.HHA_TARGET_AMOUNT);

		// Read back through getDetailRecord in onActivityResult.
		getHouseholdCloudLogic().setDetailRecord(dao);
        startScreen(HhaInputAmountSpActivity.class);
    }

    public void onMonthlyTargetAmountClicked(View view) {
        // The monthly amount is saved before editing so onActivityResult can restore it; no detail
        // record is set for this mode.
        selectedAmount = getHouseholdCloudLogic().getHouseholdRecord().getSortOrder();
        getFeatureLogic().setScreen(RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT);
        startScreen(HhaInputAmountSpActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsEvent(AnalyticsEvent.hhaSettingBudget, AnalyticsCategory.household);
        // Rebuilds the list from the current categories on every resume except the first after
        // onCreate, for example after returning from the category add screen.
        if (!this.skipReload) {
            final List<AccountItem> categoryList = getHouseholdCloudData().getCategories();
            // 選択カテゴリ設定
            final List<DetailRecord> daoList = getHouseholdCloudLogic().buildBudgetDetails(categoryList);
            this.adapter.setItems(daoList);
        } else {
			this.skipReload = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * リスト作成
     */
    public void setupList() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        final ListView listView = (ListView) findViewById(R.id.hha_targetamountedit_main_list);
        listView.setOnItemClickListener(this);

		final HouseholdRecord monthlyBudget = getHouseholdCloudLogic().getHouseholdRecord();
        monthlyAmountView = (TextView) findViewById(R.id.hha_target_monthly_amount);

		// Only a positive monthly amount is shown; zero or a negative value leaves the field
		// empty.
		if (monthlyBudget.getSortOrder() > 0) {
			monthlyAmountView.setText(String.valueOf(monthlyBudget.getSortOrder()));
        } else {
            monthlyAmountView.setText("");
        }

        // With a non-null root, two-argument inflate attaches the row to that LinearLayout and
        // returns the LinearLayout, so the lookup and click listener below act on the wrapper.
        final View footerView = inflater.inflate(R.layout.hha_target_select_list_footer, new LinearLayout(this));

        TextView textView = (TextView) footerView.findViewById(R.id.category_name_textview);
        textView.setText(R.string.household_account_budgetedit_new_category);

        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // カテゴリ追加画面へ遷移
                startScreen(HhaCategoryAddSpActivity.class);
            }
        });

        // The footer and the initial items from the household record are added only when no
        // adapter exists yet; the adapter is set on the list on every call.
        if (adapter == null) {
            adapter = new TargetAmountAdapter(this);
            listView.addFooterView(footerView);
			this.adapter.setItems(monthlyBudget.getDetails());
        }
        listView.setAdapter(adapter);
    }
}
