package app.fragment;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this type, so the generated component must implement
 * it.
 */
public interface FragmentInjector {
    void inject(ThemeSettingsFragment fragment);
}
