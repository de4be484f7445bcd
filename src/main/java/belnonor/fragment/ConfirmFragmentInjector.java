package belnonor.fragment;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorConfirmFragment;

/**
 * generatedComponent() is cast to this type to inject BelnoNorConfirmFragment once.
 */
public interface ConfirmFragmentInjector {
  public void inject(BelnoNorConfirmFragment fragment);
}
