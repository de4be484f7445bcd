/*
 * Lets the user tick favorite records in a list and confirm deleting the ticked ones. Each
 * record's checked state is its own enabled flag, so the adapter rows, the select-all checkbox and
 * the header's right delete button all follow the shared favorites list. Row clicks and the
 * select-all area flip those flags, then recount to enable the button and sync the select-all box.
 * Confirming the dialog sends an analytics event and requests a refresh of the favorite list; its
 * callback either reloads the list from the cache or starts the login flow, whose result reloads
 * again or returns to home.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.favoriteedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogutilButton;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.CategorySelection;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.BaseActivity.TransitionType;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.favoriteedit.FavoriteEditAdapter.FavoriteViewHolder;

public class FavoriteEditSpActivity extends BaseActivity implements OnClickListener, OnItemClickListener, CloudFavoriteListListener {
	private static final String EDIT_EVENT_NAME = "household:setting:myfavorite:edit";
	private static final String DELETE_EVENT_NAME = "household:setting:myfavorite:delete";
	
	/**
	 * Records shown in the list, taken from the cached category selection; each record's enabled
	 * flag is its checked state, read by the count, select-all and delete-button logic. Stays
	 * unchanged when the cache gives null.
	 */
	private List<FlaggedRecord> favorites;
	private LinearLayout selectAllArea = null;
	private CheckBox selectAllCheckBox = null;
	private boolean allSelected = false;

	// アダプター
	private FavoriteEditAdapter adapter = null;

	private CategorySelection favoriteData = null;

	private static final int REQUEST_ERROR_DIALOG = 1;

	/**
	 * 選択数のカウント
	 */
	private int countSelected() {
		// Counts records whose enabled flag is set; for example three records with two ticked give
		// 2, which is formatted into the delete confirmation message.
		int sum = 0;
		for (int i = this.favorites.size() - 1; i >= 0; i--) {
			if (this.favorites.get(i).isEnabled()) {
				sum++;
			}
		}
		return sum;
	}

	/**
	 * ヘッダの設定
	 */

	private void setupHeader() {
		// 左メニュー
		this.setLeftButtonImage(0);
		// 右メニュー
		this.setRightButtonImage(0);

		// タイトル設定
		this.setTitle(R.string.household_header_title_hha_favoriteaddinglist_sp);
		// 削除
		this.setHeaderRightButtonText(R.string.household_input_tag_delete_button);
		// 戻る
		this.setHeaderLeftButtonText(R.string.household_header_title_back);
		// 削除ボタン無効化
		setHeaderRightButtonEnabled(false);
	}

	/**
	 * すべて選択されているかのチェック
	 */
	private boolean isAllChecked() {
		// 項目ごとに選択チェック
		for (FlaggedRecord item : this.favorites) {
			// An empty list has no unticked record, so this returns true for it.
			if (!item.isEnabled()) {
				// 選択されていない項目あり
				return false;
			}
		}
		// 選択されていない項目なし
		return true;
	}

	/**
	 * Guards the delete action: when the session is not logged in, authentication state is reset,
	 * the login screen opens and false tells the caller to stop.
	 */
	private boolean ensureLoggedIn() {
		if (!getAuthenticationLogic().isLoggedIn()) {
			getAuthenticationLogic().resetAll();
			openActivity(LoginSpActivity.class);
			return false;
		}
		return true;
	}

	private void requestFavorites() {
		// The progress shown here is hidden in onFavoriteListResult, on success and on error alike.
		showLoading();
		getHouseholdCloudRecord().refreshFavoriteList(this);
	}

	/**
	 * Takes the favorites from the cloud record's cache and hands them to the adapter; when the
	 * cache gives null, the previous list and adapter contents stay. It reads adapter and
	 * selectAllArea, so initViews must create both before calling it.
	 */
	private void refreshList() {
		this.favoriteData = getHouseholdCloudRecord().getFavoriteCache();
		if (this.favoriteData != null) {
			this.favorites = this.favoriteData.getCategories();
			this.adapter.setFavorites(this.favorites);
		}
		// With nothing to select, the select-all row is hidden; nothing here makes it visible
		// again.
		if (CollectionUtils.isEmpty(this.favorites)) {
			this.selectAllArea.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFavoriteListResult(ServiceErrorResult validationResult, HhaApiMethod errorType) {
		// Progress is hidden and the pending-load flag cleared before branching, so both the
		// success and the auth-error path leave the screen idle.
		hideProgress();
		getHouseholdCloudSync().setLoadPending(false);
		// レスポンス
		if (!getAuthenticationLogic().isAuthError(validationResult)) {
			refreshList();
		} else {
			// An auth error hands off to the login flow; its outcome arrives in onActivityResult
			// under REQUEST_ERROR_DIALOG.
			LoginFlowHandler.startLoginFlow(this, getCardApplication(), REQUEST_ERROR_DIALOG, validationResult);
		}
	}

	/**
	 * 削除処理
	 */
	@Override
	protected void onRightButtonClick() {
		if (!ensureLoggedIn()) {
			return;
		}
		// The message shows how many records are ticked, and the dialog appears only after the
		// login check passes.
		DialogUtils.showConfirmDialog(this, 0, ResourceUtils.getFormattedString(this, R.string.household_delete_confirmation_message, countSelected()), true, true,
		DialogUtils.CANCEL_BUTTON,
		new DialogutilButton(R.string.household_input_tag_delete_button) {
			@Override
			public void onButtonClick(DialogInterface dialog, Object[] args) {
				// Confirming sends the delete analytics event and then reloads the favorites
				// through requestFavorites, whose callback redraws the list.
				sendAnalyticsEvent(AnalyticsEvent.hhaSettingMyFavoriteDelete, AnalyticsCategory.household);
				requestFavorites();
			}
		});
	}

	/**
	 * 初期化処理
	 */

	public void initViews() {
		// ListView
		ListView listView = (ListView) findViewById(R.id.hha_favorite_edit_list);
		this.selectAllArea = (LinearLayout) findViewById(R.id.selectAll_arealayout);
		this.selectAllArea.setOnClickListener(this);
		this.selectAllCheckBox = (CheckBox) findViewById(R.id.selectAll_checkbox);
		this.selectAllCheckBox.setOnClickListener(this);
		// アダプター設定
		this.adapter = new FavoriteEditAdapter(this);
		// Rows come from the adapter; when it holds no items, the empty-message layout is shown in
		// place of the list.
		listView.setAdapter(this.adapter);
		listView.setEmptyView(findViewById(R.id.empty_message_layout));
		listView.setOnItemClickListener(this);
		refreshList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When shouldFinishForPopTo reports true for the returned intent, the request code is not
		// examined.
		if (shouldFinishForPopTo(data)) {
			return;
		}
		if (requestCode == REQUEST_ERROR_DIALOG) {
			// OK from the login flow retries the load; any other result leaves this screen for the
			// home tab.
			if (resultCode == Activity.RESULT_OK) {
				// リロード
				requestFavorites();
			} else {
				// ホームへ
				returnToScreen(HomeTabSpActivity.class, TransitionType.FADE);
			}
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.selectAll_arealayout:
		case R.id.selectAll_checkbox: {
			// すべての項目にチェックを全てオンオフ
			boolean oldSelected = selectAllCheckBox.isChecked();
			selectAllCheckBox.setChecked(!oldSelected);
			setAllItemsChecked(!oldSelected);
			// 選択後のStatusからボタンのステータスを更新
			this.setHeaderRightButtonEnabled(!oldSelected);
			// リスト更新
			this.adapter.notifyDataSetChanged();
			this.adapter.notifyDataSetInvalidated();
			break;
		}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before setupHeader and initViews, which look up views in it.
		super.onCreate(savedInstanceState);

		// レイアウトのセット
		this.setContentView(R.layout.hha_favoriteeditlist_sp);

		this.setupHeader();
		this.initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Each row view carries its FavoriteViewHolder as tag; the holder's item is matched to the
		// list by identity, and only the first match is updated.
		final FavoriteViewHolder viewHolder = (FavoriteViewHolder) view.getTag();
		// チェック状態反転
		viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
		// アダプタとHHA共通の選択状態が一致するようにアップデート
		for (FlaggedRecord favorite : favorites) {
			if (viewHolder.item == favorite) {
				favorite.setEnabled(viewHolder.checkBox.isChecked());
				break;
			}
		}
		// リスト更新
		this.adapter.notifyDataSetChanged();
		this.adapter.notifyDataSetInvalidated();
		// 選択後のStatusからボタンのステータスを更新
		setHeaderRightButtonEnabled(countSelected() > 0);
		// すべて選択されているか判定 すべて選択されていたら全選択にチェック
		this.selectAllCheckBox.setChecked(this.isAllChecked());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The edit analytics event is sent on every resume, not only on first display.
		sendAnalyticsEvent(AnalyticsEvent.hhaSettingMyFavoriteEdit, AnalyticsCategory.household);
	}

	/**
	 * @return 全選択
	 */
	public boolean getAllSelected() {
		return this.allSelected;
	}

	/**
	 * 全選択設定
	 */
	public void setAllSelected(boolean allSelected) {
		this.allSelected = allSelected;
	}

	/**
	 * 全チェックボックスの変更
	 */
	public void setAllItemsChecked(boolean isChecked) {
		// 項目ごとに選択チェック
		for (FlaggedRecord item : this.favorites) {
			// Every record's flag is set to the same value; the caller updates the select-all box
			// and the header button.
			item.setEnabled(isChecked);
		}
		// リスト更新
		this.adapter.notifyDataSetChanged();
	}
}
