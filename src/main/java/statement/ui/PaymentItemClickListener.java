/*
 * Handles a tap on a payment-method row shown by StatementFragment2. It reads the row's detail
 * data and, when a main activity is available, opens its link. If the item has no action key, it
 * adds screen flags to the shared view model. It then dismisses the fragment and records the
 * click.
 */
package statement.ui;

import android.view.View;

import app.util.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;

import statements.PaymentMethodAdapter;

import app.statement.model.StatementPaymentServiceItem;

import androidcontext.ActivityExtensionsKt;

import app.screen.Screen;

public final class PaymentItemClickListener implements ItemClickListener {
	/**
	 * Read on each click, so the position maps to the items shown at that moment.
	 */
	final PaymentMethodAdapter adapter;
	final StatementFragment2 statementFragment;

	PaymentItemClickListener(PaymentMethodAdapter adapter, StatementFragment2 statementFragment) {
		this.adapter = adapter;
		this.statementFragment = statementFragment;
	}

	@Override
	public void onItemClick(View view, int position) {

		Intrinsics.checkNotNullParameter(view, "view");
		// position indexes the adapter's current item list. Items without detail data are ignored
		// entirely.
		StatementPaymentServiceDetailData data = ((StatementPaymentServiceItem) adapter.getItems().get(position)).getPaymentServiceDetail();
		if (data != null) {
			StatementFragment2 melreNia = statementFragment;
			// With no main activity the link is not opened, but the flag update, dismissal and
			// tracking below still happen.
			MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(melreNia);
			if (mainActivity != null) {
				String actionKey = data.getActionKey();
				String targetUrl = data.getTargetUrl();
				CharSequence openFlag = data.getOpenInternalBrowserFlag();
				// Both flags default to "0" when the detail data leaves them null. For example, a
				// null open-internal-browser flag with an SSO flag of "1" passes "0" and "1".
				String defaultFlag = "0";
				if (openFlag == null) {
					openFlag = defaultFlag;
				}
				String ssoFlag = data.getSsoLoginFlag();
				ActivityExtensionsKt.openLink(mainActivity, actionKey, targetUrl, (String) openFlag, ssoFlag != null ? ssoFlag : defaultFlag);
			}
			CharSequence actionKey2 = data.getActionKey();
			// Without an action key, the shared screen flags are updated
			if ((actionKey2 == null || actionKey2.length() == 0 ? 1 : 0) != 0) {
				StatementFragment2.sharedViewModelOf(melreNia).addScreenFlags(new Screen.PrimaryScreen(0, 1, null).getFlag(), new Screen.SecondaryScreen(0, 1, null).getFlag());
			}
			// Dismissal happens before tracking. The tracker is then read from the fragment, which
			// throws if it was never injected.
			melreNia.dismiss();
			// Passes the action key as it is, which may be null or empty, together with true.
			melreNia.getStatementTrackingService().trackPaymentMenuClick(data.getActionKey(), true);
		}
	}
}
