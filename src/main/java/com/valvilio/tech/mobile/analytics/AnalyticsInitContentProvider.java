/*
 * Runs analytics setup from a content provider's onCreate, using the provider only as a startup
 * hook: every query, insert, update, delete and getType call returns null or 0. initialize reads
 * application meta-data through MetaDataReader and applies the debug-log flag to both the shared
 * and the local logger. It then initializes the lifecycle and loads an optional disabled-events
 * array resource. Next it starts Analytics while initialized is false, and finally copies five
 * meta-data switches onto the Analytics instance.
 */
package com.valvilio.tech.mobile.analytics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import analytics.Analytics;
import analytics.AnalyticsLifecycle;
import analytics.AnalyticsLogger;
import analytics.ApplicationInfoProvider;
import analytics.DisabledEvents;

import kotlin.collections.ArraysKt;

public final class AnalyticsInitContentProvider extends ContentProvider {
  private final AnalyticsLogger logger = new AnalyticsLogger();
  private boolean initialized = false;

  @Override public boolean onCreate() {
    final Context context = getContext();
    // Without a context nothing is configured; only a warning is logged.
    if (context == null) {
      logger.warn("Could not initialize: no app context found!");
    } else {
      initialize(context);
    }
    return false;
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override public String getType(Uri uri) {
    return null;
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  private void initialize(Context context) {
    final MetaDataReader metaData = new MetaDataReader(context);
    // The debug flag is applied first so that the Initialized message below is emitted or
    // suppressed according to the manifest.
    AnalyticsLogger.Companion.setDebugEnabled(metaData.isDebugLogEnabled());
    logger.setEnabled(metaData.isDebugLogEnabled());

    AnalyticsLifecycle.Companion.initialize(context);

    // getIdentifier looks the string-array up by name at runtime and returns 0 when the app
    // defines none, so the disabled-events list is only replaced when that resource exists.
    final int id = context.getResources().getIdentifier("RATDisabledEventsList",
            "array", context.getPackageName());
    if (id != 0) {
      final String[] disabledEvents = context.getResources().getStringArray(id);
      DisabledEvents.Companion.setEvents(ArraysKt.asList(disabledEvents));
    }

    if (!initialized) {
      // The second argument is true only when the host package name equals the fixed test package
      // name given here.
      Analytics.Companion.start(
          context,
          context.getPackageName().equals("com.valvilio.tech.mobile.analytics.rat.test")
      );
      logger.debug("Initialized");
    }

    // Each switch is pushed only when getInstance returns an instance, so with no instance these
    // settings are skipped without error.
    final Analytics analytics = Analytics.Companion.getInstance();
    if (analytics != null) {
      analytics.setLocationEnabled(metaData.isLocationEnabled());
    }
    final Analytics analytics1 = Analytics.Companion.getInstance();
    if (analytics1 != null) {
      analytics1.setPageViewTrackingEnabled(metaData.isPageViewTrackingEnabled());
    }
    final Analytics analytics2 = Analytics.Companion.getInstance();
    if (analytics2 != null) {
      analytics2.setRatCookiesSetGlobally(metaData.isRatCookiesSetGlobally());
    }
    final Analytics analytics3 = Analytics.Companion.getInstance();
    if (analytics3 != null) {
      analytics3.setWebTrackingEnabled(metaData.isWebTrackingEnabled());
    }
    final Analytics analytics4 = Analytics.Companion.getInstance();
    if (analytics4 != null) {
      analytics4.setWebViewAppUserAgentEnabled(metaData.isWebViewAppUserAgentEnabled());
    }
  }

  /**
   * Reads the boolean switches from application meta-data. When the app declares none, an empty
   * Bundle makes every getter return its default: debug log and web tracking off; location,
   * page-view tracking, global cookies and the WebView user agent on.
   */
  public static final class MetaDataReader {
    private final Bundle metaData;

    public MetaDataReader(Context context) {
      final Bundle bundle = ApplicationInfoProvider.Companion.getApplicationInfo(context).metaData;
      metaData = bundle != null ? bundle : new Bundle();
    }

    public boolean isDebugLogEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false);
    }

    public boolean isLocationEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableLocation", true);
    }

    public boolean isPageViewTrackingEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnablePageViewTracking", true);
    }

    public boolean isWebTrackingEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableWebTracking", false);
    }

    public boolean isRatCookiesSetGlobally() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetRatCookiesGlobally", true);
    }

    public boolean isWebViewAppUserAgentEnabled() {
      return metaData.getBoolean(
          "com.valvilio.tech.mobile.analytics.SetWebViewAppUserAgentEnabled",
          true
      );
    }
  }
}
