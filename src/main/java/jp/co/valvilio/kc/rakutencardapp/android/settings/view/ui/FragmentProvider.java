package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment itself, so the fragment becomes the ViewModelStoreOwner for fragment-scoped
 * view models.
 */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment $this_activityViewModels;

   public FragmentProvider(Fragment $receiver) {
      super(0);
      this.$this_activityViewModels = $receiver;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_activityViewModels;
   }
}
