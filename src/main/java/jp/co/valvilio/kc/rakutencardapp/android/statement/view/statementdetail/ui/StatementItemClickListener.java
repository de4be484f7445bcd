/*
 * Handles a tap on one payment-service row. It opens the row's link through MainActivity, records
 * extra state in the shared view model for some action keys, and tracks the tap. The list must be
 * the one the adapter was built from, because position indexes into it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import android.view.View;

import androidcontext.ActivityExtensionsKt;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.screen.Screen;

import app.util.ItemClickListener;

public final class StatementItemClickListener implements ItemClickListener {

    final List items;
    final StatementDetailFragment fragment;

    StatementItemClickListener(List items, StatementDetailFragment fragment) {
        super();
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // position must lie within items, or List.get throws IndexOutOfBoundsException before
        // anything else happens.
        StatementPaymentServiceDetailData item = (StatementPaymentServiceDetailData) items.get(position);
        MainActivity it = ActivityExtensionsKt.getMainActivity(fragment);
        if (it != null) {
            String actionKey = item.getActionKey();
            // The target URL passes through the detail view model, which appends its statement
            // parameter before openLink receives it.
            String targetUrl = fragment.getViewModel().appendStatementParam(item.getTargetUrl());
            String openInternalBrowserFlag = item.getOpenInternalBrowserFlag();
            // Missing browser and SSO flags both default to "0" before openLink is called.
            if (openInternalBrowserFlag == null) {
                openInternalBrowserFlag = "0";
            }
            String ssoLoginFlag = item.getSsoLoginFlag();
            if (ssoLoginFlag == null) {
                ssoLoginFlag = "0";
            }
            ActivityExtensionsKt.openLink(it, actionKey, targetUrl, openInternalBrowserFlag, ssoLoginFlag);
        }
        // The key is matched case-sensitively. A match stores the current statement number,
        // possibly null, in the shared view model, even when no MainActivity was found.
        if (StringsKt.equals(item.getActionKey(), "payment-revolving", false)) {
            fragment.getSharedViewModel().setRevolvingStatementNumber((String) fragment.getViewModel().getStatementNumber().getValue());
        }
        CharSequence actionKey2 = item.getActionKey();
        // A null or empty action key marks both the Statement and Home screens in the shared view
        // model.
        if (actionKey2 == null || actionKey2.length() == 0) {
            fragment.getSharedViewModel().addScreenFlags(new Screen.Statement(0, 1, null).getFlag(), new Screen.Home(0, 1, null).getFlag());
        }
        // Tracked for every tap, passing the action key even when it is null.
        fragment.getStatementTrackingService().trackDetailRevolvingClick(item.getActionKey());
    }
}
