/*
 * Injection target interface through which HiltBaseFragment hands a SelectCardFragment to its
 * generated component.
 */
package selectcard;

import jp.co.valvilio.kc.rakutencardapp.android.selectcard.view.SelectCardFragment;

public interface SelectCardFragmentComponent {
    void injectSelectCardFragment(SelectCardFragment selectCardFragment);
}
