/*
 * Recognizes intents whose URI host is in a fixed list and turns them into a Bundle flagged as an
 * app link. For the "/oneclick" path, the Bundle also carries a destination screen flag.
 * handleIntent is the entry point: it checks the host, matches the path, records the match code
 * and URL, and reports one-click links to the banner tracker. It then clears the intent's data, so
 * a second call with the same intent returns null. readDestination and isAppLink read that Bundle
 * back.
 */
package app.applink;

import app.home.TopBannerTracker;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;

import kotlin.collections.ArraysKt;

import app.screen.Screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A component to handle universal links and match the Uri to the screen you want to open.
 */
public final class AppLinkHandler {

    public static final Companion Companion = new Companion(null);

    /**
     * The same hosts are registered with the matcher and used for the host check, so a URI can
     * only match if its host appears here.
     */
    private static final String[] appLinkHosts = new String[] {
        "portal.cardapp.example",
        "onboarding.cardapp.example",
        "uat1-onboarding.staging.example",
        "preprod-onboarding.staging.example",
    };

    private final TopBannerTracker topBannerUtil;
    private int matchedCode = -1;
    private String lastUrl;
    /**
     * A URI that matches no registered pattern yields -1.
     */
    private UriMatcher uriMatcher = new UriMatcher(-1);

    public AppLinkHandler(TopBannerTracker topBannerUtil) {
        this.topBannerUtil = topBannerUtil;
        for (String host : appLinkHosts) {
            // Every host maps the "/oneclick" path to code 1100.
            uriMatcher.addURI(host, "/oneclick", 1100);
        }
    }

    @Nullable
    private Integer resolveDestination(Uri uri) {
        if (!isAppLinkUri(uri)) return null;
        assert uriMatcher != null;
        // Matching checks both host and path, so a listed host with any other path gives -1 and
        // the method returns null.
        int code = uriMatcher.match(uri);
        if (code == 1100) {// 1100 is the one-click path
            return (new Screen.OneClick()).getFlag();
        }
        return null;
    }

    private boolean isAppLinkUri(Uri data) {
        return data != null && ArraysKt.contains(appLinkHosts, data.getHost());
    }

    @Nullable
    public final Bundle handleIntent(@Nullable Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (intent != null && isAppLinkUri(data)) {
            assert uriMatcher != null;
            // matchedCode is overwritten only for app-link intents; other intents leave the
            // previous value in place.
            matchedCode = uriMatcher.match(data);
            lastUrl = String.valueOf(data);
            Bundle bundle = new Bundle();
            bundle.putBoolean("appLink", true);
            Integer destination = resolveDestination(data);
            if (destination != null) {
                bundle.putInt("destination", destination.intValue());
            }
            if (matchedCode == 1100) {
                topBannerUtil.trackUniversalLinkClick();
            }
            // Clearing the data stops the same intent from being handled again, for example when
            // it is redelivered.
            intent.setData(null);
            return bundle;
        } else {
            return null;
        }
    }

    public final int readDestination(@NotNull Bundle bundle) {
        // Returns -1 when handleIntent stored no destination, as for a listed host with an
        // unmatched path.
        return bundle.getInt("destination", -1);
    }

    public final int getMatchedCode() {
        return matchedCode;
    }

    public final String getLastUrl() {
        return lastUrl;
    }

    public final boolean isAppLink(@Nullable Bundle bundle) {
        return bundle != null ? bundle.getBoolean("appLink") : false;
    }

    public final void setMatchedCode(int matchedCode) {
        this.matchedCode = matchedCode;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
