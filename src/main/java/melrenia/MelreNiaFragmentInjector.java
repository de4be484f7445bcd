/*
 * Component contract that HiltMelreNiaBase.inject casts its generated component to and calls to
 * fill the fragment.
 */
package melrenia;

import jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui.MelreNiaFragment;

public interface MelreNiaFragmentInjector {
    void injectMelreNiaFragment(MelreNiaFragment melreNiaFragment);
}
