package pan.ui;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanDateOfBirthAndSmsInputFragment;

/**
 * HiltPanDateOfBirthAndSmsInputFragmentBase casts its generated component to this type before injecting.
 */
public interface PanDateOfBirthAndSmsInputFragmentInjector {
    void injectPanDateOfBirthAndSmsInputFragment(PanDateOfBirthAndSmsInputFragment fragment);
}
