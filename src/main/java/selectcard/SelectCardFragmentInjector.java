package selectcard;

/**
 * Internal injector interface for Hilt fragment injection.
 */
public interface SelectCardFragmentInjector {
    /**
     * Called once per instance from HiltBaseCustomFragment.injectIfNeeded during onAttach.
     */
    void injectSelectCardFragment(SelectCardFragment2 fragment);
}
