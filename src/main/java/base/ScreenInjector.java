package base;

/**
 * The fragment component is cast to this when a hosted screen that has no generated Hilt base of its
 * own is attached; it sets the screen's injected members.
 */
public interface ScreenInjector {
    void injectScreen(BaseFragment fragment);
}
