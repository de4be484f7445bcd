/*
 * Creates the event filter by reading an endpoint from ManifestEndpointConfig, storing it through
 * SharedPrefs under the package name plus .sdk.endpoint, and handing it to the InstallEventTracker
 * factory.
 */
package com.valvilio.tech.mobile.analytics;

import android.content.Context;

import analytics.EventFilter;
import analytics.EventFilterFactory;
import analytics.InstallEventTracker;

import prefs.SharedPrefs;

public final class SdkTrackerFactory implements EventFilterFactory {

  @Override public EventFilter createFilter(Context context) {
    final String endpoint = new ManifestEndpointConfig(context).getEndpoint();
    final String keyEndpoint = context.getPackageName() + ".sdk.endpoint";
    SharedPrefs.Companion.putString(context, keyEndpoint, "default_endpoint", endpoint);

    return InstallEventTracker.factory.create(context, endpoint);
  }
}
