/*
 * Routes each navigation of a web view by matching the URL text against regular expressions. Until
 * the registration input page has loaded here, every URL but the system error page loads in place.
 * Afterwards only the listed registration and add-on pages and the login page do, and other URLs
 * go to the RCWebView listener as an app link or an internal link. URLs loaded in place are first
 * reported to the UrlListener. The system error flag is read and cleared by the hosting fragment.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.custom;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import kotlin.text.Regex;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BelrifenWebView extends RCWebView {
    /**
     * Each entry is used as a regular expression and matched anywhere in the URL, so the dots
     * match any character and a trailing query string does not prevent a match.
     */
    private final List<String> allowedPaths = CollectionsKt.listOf("/auth/registration/input.xhtml", "/auth/registration/confirm.xhtml", "/auth/registration/complete.xhtml", "/members/add-on-service/input.xhtml", "/members/add-on-service/input-family.xhtml", "/members/add-on-service/confirm.xhtml", "/members/add-on-service/complete.xhtml", "/auth/registration/guide.xhtml");
    /**
     * Set by checkRegistrationInput and never cleared in this class, so the stricter routing in
     * handleUrl lasts for the life of the view.
     */
    private boolean registrationInputSeen;
    private UrlListener urlListener;
    private boolean ssoTimeSystemErrorFlag;

    public BelrifenWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public interface UrlListener {

        void onUrlChanged(String url);
    }

    private final void checkRegistrationInput(String url) {
        if (new Regex("/auth/registration/input.xhtml").containsMatchIn(url)) {
            this.registrationInputSeen = true;
        }
    }

    private final boolean isRakutenCardScheme(Uri uri) {
        if (uri.getScheme() != null) {
            return Intrinsics.areEqual(uri.getScheme(), "memberportal");
        }
        return false;
    }

    private final boolean isAllowedPath(String url) {
        List<String> list = this.allowedPaths;
        for (String next : list) {
            if (new Regex(next).containsMatchIn(url)) {
                return true;
            }
        }
        return false;
    }

    // Once the registration input page was shown, only the registration pages stay in this view.
    @Override
    protected boolean handleUrl(Uri uri) {
        // Every branch returns true; a null URI is consumed without loading anything.
        if (uri == null) {
            return true;
        }
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "target.toString()");
        // Example: if system_error.xhtml is reached before input.xhtml, it is passed out with
        // flags "0" and "1" and sets the flag. Once input.xhtml has loaded, the same page falls to
        // the next branch, so it is still passed out but the flag stays unset.
        if (new Regex("members/errorview/system_error.xhtml").containsMatchIn(url) && !this.registrationInputSeen) {
            this.ssoTimeSystemErrorFlag = true;
            RCWebView.WebViewListener rcWebViewListener = getRcWebViewListener();
            if (rcWebViewListener != null) {
                rcWebViewListener.onInternalLinkOpened(url, "0", "1");
            }
            return true;
        } else if (!isAllowedPath(url) && this.registrationInputSeen && !new Regex("/e-navi/auth/login.xhtml").containsMatchIn(url)) {
            if (isRakutenCardScheme(uri)) {
                RCWebView.WebViewListener rcWebViewListener = getRcWebViewListener();
                if (rcWebViewListener == null) {
                    return true;
                }
                rcWebViewListener.onAppLinkClicked(url);
                return true;
            }
            RCWebView.WebViewListener rcWebViewListener = getRcWebViewListener();
            if (rcWebViewListener != null) {
                rcWebViewListener.onInternalLinkOpened(url, "0", "1");
            }
            return true;
        } else {
            // This runs before the listener and the load, so arriving on input.xhtml switches the
            // stricter routing on for every later URL.
            checkRegistrationInput(url);
            UrlListener listener = this.urlListener;
            if (listener != null) {
                listener.onUrlChanged(url);
            }
            getEngine().loadUrl(url);
            return true;
        }
    }

    public final void setListeners(RCWebView.WebViewListener rcListener, UrlListener belrifenListener) {
        Intrinsics.checkNotNullParameter(rcListener, "rcListener");
        Intrinsics.checkNotNullParameter(belrifenListener, "belrifenListener");
        setListener(rcListener);
        this.urlListener = belrifenListener;
    }

    public final boolean getSsoTimeSystemErrorFlag() {
        return this.ssoTimeSystemErrorFlag;
    }

    public final void setSsoTimeSystemErrorFlag(boolean ssoTimeSystemErrorFlag) {
        this.ssoTimeSystemErrorFlag = ssoTimeSystemErrorFlag;
    }
}
