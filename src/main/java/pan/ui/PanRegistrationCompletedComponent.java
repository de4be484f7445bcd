package pan.ui;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanRegistrationCompletedFragment;

/**
 * HiltInjectedFragment casts its generated component to this type and injects
 * PanRegistrationCompletedFragment through it.
 */
public interface PanRegistrationCompletedComponent {
    void inject(PanRegistrationCompletedFragment fragment);
}
