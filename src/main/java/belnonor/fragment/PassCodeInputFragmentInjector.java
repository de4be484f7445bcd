package belnonor.fragment;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorPassCodeInputFragment;

/**
 * generatedComponent() is cast to this type to inject BelnoNorPassCodeInputFragment once.
 */
public interface PassCodeInputFragmentInjector {
  public void inject(BelnoNorPassCodeInputFragment fragment);
}
