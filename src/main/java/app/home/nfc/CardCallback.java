package app.home.nfc;

/**
 * Members injector for HomeServicesFragment.
 */
public interface CardCallback {
    /**
     * This is the injection hook; it receives the fragment whose members are filled.
     */
    void onCardSelected(HomeServicesFragment f);
}
