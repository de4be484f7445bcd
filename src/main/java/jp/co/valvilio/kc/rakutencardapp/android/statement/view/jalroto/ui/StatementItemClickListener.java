/*
 * Handles taps on statement summary list items. It looks up the tapped item by position, opens its
 * link through the main activity, may record authentication screen flags, and tracks the click.
 * The list, fragment and auth flag are fixed at construction, so a listener stays bound to the
 * list it was built with.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import android.view.View;

import androidcontext.ActivityExtensionsKt;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.screen.Screen;

import jalroto.JalroToCommonInfo;

import app.util.ItemClickListener;

public final class StatementItemClickListener implements ItemClickListener {
    final List list;
    final JalroToFragment fragment;
    final boolean requiresAuth;

    StatementItemClickListener(List list, JalroToFragment fragment, boolean requiresAuth) {
        this.list = list;
        this.fragment = fragment;
        this.requiresAuth = requiresAuth;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // position must lie within the list. An out-of-range index throws before anything is
        // opened or tracked.
        JalroToCommonInfo item = (JalroToCommonInfo) this.list.get(position);
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this.fragment);
        // Opening is skipped when there is no main activity, but the flags and tracking below
        // still run.
        if (mainActivity != null) {
            ActivityExtensionsKt.openLink(mainActivity, item.getTargetUrl(), item.getActionKey(), item.getOpenInternalBrowserFlag(), item.getSsoLoginFlag());
        }
        CharSequence targetUrl = item.getTargetUrl();
        // Items without a link that need authentication flag the screens to revisit.
        if ((targetUrl == null || targetUrl.length() == 0) && this.requiresAuth) {
            this.fragment.getSharedViewModel().addScreenFlags(new Screen.AuthTargetScreen(0, 1, null).getFlag(), new Screen.AuthOriginScreen(0, 1, null).getFlag());
        }
        // The target URL is tracked even when it is null or empty.
        this.fragment.getStatementTrackingService().trackSummaryMenuItemClick(item.getTargetUrl());
    }
}
