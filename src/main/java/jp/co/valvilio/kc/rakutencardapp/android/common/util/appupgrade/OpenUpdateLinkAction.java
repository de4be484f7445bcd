package jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import mh.w_2;

import yh.a_2;

import collections.m_2;

/**
 * Dialog action that opens the update link in MainActivity. Mask 2 makes openUrl use its default
 * for the argument passed as null.
 */
final class OpenUpdateLinkAction extends m_2 implements a_2 {
   final MainActivity $activity;

   OpenUpdateLinkAction(MainActivity activity) {
      super(0);
      this.$activity = activity;
   }

   public final void invoke() {
      MainActivity.openUrl$default(this.$activity, "https://link.example/app-update", (String)null, 2, (Object)null);
   }

   @Override
   public Object f() {
      this.invoke();
      return w_2.a;
   }
}
