/*
 * Shows a non-cancelable dialog where the user enters a revolving balance limit and submits it.
 * onAttach takes the host activity, its logic provider and its listener role, so the host must be
 * a BaseActivity that also implements AssistRevolvingDialogListener. A submit, from the positive
 * button or the keyboard's done action, hides the dialog, calls onSubmitStarted, and asks the card
 * logic to update the limit with this fragment as callback. onCardRefreshed then dismisses on an
 * authentication error or shows the dialog again, and in both cases passes the result to the
 * listener. Task progress, completion and errors are forwarded to the host.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.card.CardRefreshCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * リボルビング支払いアシスト画面のダイアログのクラスです。
 * リボ残高上限額入力ダイアログを管理します。
 */
public class AssistRevolvingDialogFragment extends DialogFragment
	implements View.OnClickListener, OnEditorActionListener, CardRefreshCallback {

	
	/**
	 * Implemented by the host activity; onSubmitStarted is called before the update request, and
	 * onPaymentResult once for each result that arrives while the fragment is still attached.
	 */
	public static interface AssistRevolvingDialogListener {
		/**
		 * リボ上限変更処理開始を通知します。
		 */
		void onSubmitStarted();

		/**
		 * リボ上限変更処理の終了通知
		 * 
		 * @param result リボ上限変更処理のエラー情報
		 */
		void onPaymentResult(ServiceErrorResult result);
	}

	
	/** ホストActivity */
	private BaseActivity host;


	/** リボルビング支払いアシストのイベント通知を受け取るリスナ */
	private AssistRevolvingDialogListener listener;
	
	/** アプリ内ロジック管理クラス */
	private LogicProvider logic;
	
	

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A host that is not a BaseActivity, or that lacks the listener interface, fails a cast
		// here and is reported with the same message.
		try {
			this.host = (BaseActivity) getActivity();
			this.logic = this.host.getApplication2();
			this.listener = (AssistRevolvingDialogListener) host;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() +
				" must implement AssistRevolvingDialogListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only logic is cleared; onCardRefreshed checks it to drop results arriving after detach,
		// while host and listener keep their references.
		this.logic = null;
	}

	@Override
	public void onClick(View v) {
		// 登録ボタン押下
		submitLimit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back key and touches outside cannot close the dialog, so it closes only via the
		// buttons or dismiss().
		setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View contents = getActivity().getLayoutInflater().inflate(R.layout.assist_revolving_dialog, null, false);

		String templete = getActivity().getApplicationContext().getString(R.string.assist_revolving_dialog_title_body_start_format);
		// Fills the title body from a format string with the current revolving display value;
		// logic must already be set by onAttach.
		String body = String.format(templete, logic.getCardLogic().getRevolvingInfo().getDisplayValue());
		((TextView)contents.findViewById(R.id.assist_revolving_dialog_title_body_start_text)).setText(body);

		((EditText)contents.findViewById(R.id.payable_amount_limit)).setOnEditorActionListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.assist_revolving_dialog_title);
		// A null listener here, replaced after show(), keeps a tap on the positive button from
		// closing the dialog automatically.
		builder.setPositiveButton(R.string.assist_revolving_dialog_positive_button_text, null);
		// With no listener, the cancel button just closes the dialog.
		builder.setNegativeButton(R.string.common_cancel, null);
		builder.setView(contents);
		
		AlertDialog dialog = builder.show();
		// getButton returns a button only after the dialog is shown, which is why show() comes
		// first.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setOnClickListener(AssistRevolvingDialogFragment.this);
		
		return dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the done action submits and is consumed; any other action returns false so default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			submitLimit();
			return true;
		}
		return false;
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// Set in onStart because the dialog and its window exist by then; the keyboard is
		// requested to stay open for the amount field.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * リボ上限変更処理を実行します。
	 */
	private void submitLimit() {
        RakutenCardApplication rakutenCardApplication =
                (RakutenCardApplication) requireActivity().getApplication();
		// Reports the submit to the app controller before validation, so an empty input also
		// counts as a user operation.
		rakutenCardApplication.getAppController().onUserOperation();
		EditText editText = (EditText)getDialog().findViewById(R.id.payable_amount_limit);

		String inputString = editText.getText().toString();
		// An empty input shows the ECR01 error and stops, leaving the dialog visible and the
		// listener not notified; non-empty text is sent unparsed.
		if (StringUtils.isEmpty(inputString)) {
			DialogUtils.showErrorData((BaseActivity) getActivity(), new ServiceErrorResult(ResultCode.ECR01));
			return;
		}

		// ダイアログ表示を処理中にする
		getDialog().getWindow().getDecorView().setVisibility(View.GONE);

		// 処理開始
		listener.onSubmitStarted();
		// The result comes back through onCardRefreshed on this fragment.
		logic.getCardLogic().updatePayableAmountLimit(inputString, this);
	}


	@Override
	public void onCardRefreshed(ServiceErrorResult result) {
		if (logic == null) {
			// 画面から外れた後に届いた結果は扱わない
			return;
		}
		// Assumes a non-null result; an auth error closes the dialog, while any other outcome,
		// success included, makes it visible again for the listener to handle.
		if (result.isAuthFamilyError() || logic.getAuthenticationLogic().isAuthError(result)){
			dismiss();
		} else {
			// ダイアログ表示を元に戻す
			getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
		}
		listener.onPaymentResult(result);
	}

	@Override
	public void onTaskComplete(LogicTaskBase task) {
		// Task callbacks are forwarded unchanged to the host activity captured in onAttach.
		this.host.onTaskComplete(task);
	}

	@Override
	public void onProgress(AsyncTaskState state, float progress) {
		this.host.onProgress(state, progress);
	}

	@Override
	public void onError(Exception exception) {
        this.host.onError(exception);
    }
}
