package belnonor.fragment;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorCompleteFragment;

/**
 * generatedComponent() is cast to this type to inject BelnoNorCompleteFragment once.
 */
public interface CompleteFragmentInjector {
  public void inject(BelnoNorCompleteFragment fragment);
}
