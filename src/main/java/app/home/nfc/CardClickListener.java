/*
 * Handles a tap on one card-service row. It looks up the tapped HomeCardServiceDetail by position
 * and passes its action key, target URL, internal-browser flag and SSO flag to
 * MainActivity.openLink. It may then close the owning bottom sheet.
 */
package app.home.nfc;

import android.view.View;

import java.util.List;

import androidcontext.ActivityExtensionsKt;

import app.util.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardServiceDetail;

public final class CardClickListener implements ItemClickListener {
    CardClickListener(final List itemList, final HomeCardsFragment f) {
        list = itemList;
        fragment = f;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The position must be a valid index into list, or get throws IndexOutOfBoundsException.
        // Positions come from whoever calls this listener.
        HomeCardServiceDetail item = (HomeCardServiceDetail) list.get(position);
        MainActivity activity = ActivityExtensionsKt.getMainActivity(fragment);
        // getMainActivity can yield null, for example when the fragment has no MainActivity host.
        // In that case no link opens, but the dismiss check below still runs.
        if (null != activity) {
            ActivityExtensionsKt.openLink(activity, item.getActionKey(), item.getTargetUrl(), item.getOpenInternalBrowserFlag(), item.getSsoLoginFlag());
        }
        // dismiss() runs only when the flag is exactly "1". Null, empty or any other value skips it,
        // and it always runs after openLink.
        boolean isFlagEmpty = true;
        CharSequence openInternalBrowserFlag = item.getOpenInternalBrowserFlag();
        if (openInternalBrowserFlag != null && openInternalBrowserFlag.length() != 0) {
            isFlagEmpty = false;
        }
        if (!isFlagEmpty && Intrinsics.areEqual(item.getOpenInternalBrowserFlag(), "1")) {
            fragment.dismiss();
        }
    }

    final List list;

    final HomeCardsFragment fragment;
}
