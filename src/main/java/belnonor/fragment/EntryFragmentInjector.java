package belnonor.fragment;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorEntryFragment;

/**
 * generatedComponent() is cast to this type to inject BelnoNorEntryFragment once.
 */
public interface EntryFragmentInjector {
  public void inject(BelnoNorEntryFragment fragment);
}
