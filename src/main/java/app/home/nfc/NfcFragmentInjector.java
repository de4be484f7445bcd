/*
 * Declares an inject method that fills an NfcBannerFragment's dependencies.
 */
package app.home.nfc;

public interface NfcFragmentInjector {
    void inject(NfcBannerFragment fragment);
}
