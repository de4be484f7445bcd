package app.home.nfc;

/**
 * Members injector for ReductionPointDialogFragment.
 */
public interface HomeCardCallback {
    /**
     * Called once through the component from generatedComponent() in HiltCardsFragment.inject.
     */
    void onCardSelected(ReductionPointDialogFragment f);
}
