package tutorialinjection;

import jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui.TutorialFragment;

/**
 * Fills the injected fields of the tutorial screen; the fragment component implements it.
 */
public interface TutorialFragmentInjector {
    void injectTutorialFragment(TutorialFragment tutorialFragment);
}
