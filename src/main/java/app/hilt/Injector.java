/*
 * Injection entry point that HiltFragment casts its generated component to, in order to inject a
 * BankInfoFragment.
 */
package app.hilt;

public interface Injector {
    public void injectBankInfoFragment(BankInfoFragment fragment);
}
