/*
 * Static setters that fill a MainActivity after the Android framework has created it, since the
 * system builds activities and they cannot receive dependencies through a constructor. Each method
 * writes one argument into the matching activity field, so those fields must be public for this
 * package to reach them. No method reads another's field, so they may run in any order. A field
 * read before its setter has run still holds null.
 */
package mainactivity.injection;

import app.applink.AppLinkHandler;

import app.notification.PushNotifier;

import app.remoteconfig.EventTracker;
import app.remoteconfig.ReAppealMessageListener;
import app.remoteconfig.RemoteConfigManager;

import app.revolving2.RevolvingReappealScheduler;

import card.token.TokenStorage;

import cashing.reappeal.CashingReappealManager;

import deviceinfo.BelnoNorTracker;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade.AppUpgradeHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.PermissionHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

import openview.deeplink.DeepLinkHandler;

/**
 * Main activity injections.
 */
public abstract class MainActivityInjections {

    /**
     * Overwrites any value set before, and a null argument is stored as given because nothing here
     * checks it.
     */
    public static void injectAppUpgradeHelper(MainActivity mainActivity, AppUpgradeHelper appUpgradeHelper) {
        mainActivity.appUpgradeHelper = appUpgradeHelper;
    }

    public static void injectAppLinkHandler(MainActivity mainActivity, AppLinkHandler appLinkHandler) {
        mainActivity.appLinkHandler = appLinkHandler;
    }

    public static void injectDeepLinkHandler(MainActivity mainActivity, DeepLinkHandler deepLinkHandler) {
        mainActivity.deepLinkHandler = deepLinkHandler;
    }

    public static void injectEventTracker(MainActivity mainActivity, EventTracker eventTracker) {
        mainActivity.eventTracker = eventTracker;
    }

    public static void injectReAppealMessageListener(MainActivity mainActivity, ReAppealMessageListener reAppealMessageListener) {
        mainActivity.reAppealMessageListener = reAppealMessageListener;
    }

    public static void injectRemoteConfigManager(MainActivity mainActivity, RemoteConfigManager remoteConfigManager) {
        mainActivity.remoteConfigManager = remoteConfigManager;
    }

    public static void injectCashingReappealManager(MainActivity mainActivity, CashingReappealManager cashingReappealManager) {
        mainActivity.cashingReappealManager = cashingReappealManager;
    }

    /**
     * The activity keeps only the last instance passed in, so calling again replaces the reference
     * for every later use in that activity.
     */
    public static void injectBelnoNorTracker(MainActivity mainActivity, BelnoNorTracker belnoNorTracker) {
        mainActivity.belnoNorTracker = belnoNorTracker;
    }

    public static void injectRevolvingReappealScheduler(MainActivity mainActivity, RevolvingReappealScheduler revolvingReappealScheduler) {
        mainActivity.revolvingReappealScheduler = revolvingReappealScheduler;
    }

    /**
     * The reference itself is stored, so the activity shares the object with whoever passed it in.
     */
    public static void injectTokenStorage(MainActivity mainActivity, TokenStorage tokenStorage) {
        mainActivity.tokenStorage = tokenStorage;
    }

    public static void injectPushNotifier(MainActivity mainActivity, PushNotifier pushNotifier) {
        mainActivity.pushNotifier = pushNotifier;
    }

    public static void injectPermissionHelper(MainActivity mainActivity, PermissionHelper permissionHelper) {
        mainActivity.permissionHelper = permissionHelper;
    }

    /**
     * Like the others, this affects only the activity instance passed in, so a recreated activity
     * needs its fields set again.
     */
    public static void injectHomeTrackingService(MainActivity mainActivity, HomeTrackingService homeTrackingService) {
        mainActivity.homeTrackingService = homeTrackingService;
    }
}
