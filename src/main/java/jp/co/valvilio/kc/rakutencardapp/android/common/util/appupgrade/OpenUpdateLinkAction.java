/*
 * Zero-argument Kotlin function that opens the app update link in the captured MainActivity;
 * AppUpgradeHelper uses it as the clear cache dialog's button action.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OpenUpdateLinkAction extends Lambda implements Function0 {
   final MainActivity $activity;

   OpenUpdateLinkAction(MainActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public Object invoke() {
      // In the default mask 2, bit 1 is set, so openUrl uses the default value for its second
      // parameter.
      MainActivity.openUrl$default(this.$activity, "https://link.example/app-update", null, 2, null);
      return Unit.INSTANCE;
   }
}
