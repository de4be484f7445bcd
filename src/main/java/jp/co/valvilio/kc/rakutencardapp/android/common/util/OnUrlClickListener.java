package jp.co.valvilio.kc.rakutencardapp.android.common.util;

/**
 * Told when a link in a list is tapped, with the flags that say whether the page opens in the
 * in-app browser and whether it needs single sign-on.
 */
public interface OnUrlClickListener {
    void openUrl(String url, String openInternalBrowserFlag, String ssoLoginFlag);
}
