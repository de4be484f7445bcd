package pan.ui;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanSmsSendingFragment;

/**
 * HiltPanSmsSendingFragmentBase casts its generated component to this type before injecting.
 */
public interface PanSmsSendingFragmentInjector {
    void injectPanSmsSendingFragment(PanSmsSendingFragment fragment);
}
