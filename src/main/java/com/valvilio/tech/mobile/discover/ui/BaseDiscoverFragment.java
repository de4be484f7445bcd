/*
 * Loads the Discover app list, keeps it across fragment recreation, and launches an app when it is
 * tapped. onCreate restores the saved list, onStart shows that list or a cached one and starts a
 * network fetch, and onStop cancels the fetch and stops the loader. Subclasses get each list
 * through onSuccess and supply the event names for the tap and redirect broadcasts.
 */
package com.valvilio.tech.mobile.discover.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvilio.tech.mobile.discover.Discover;
import com.valvilio.tech.mobile.discover.DiscoverTaskRunner;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.Future;

abstract class BaseDiscoverFragment extends
        Fragment implements Discover.DiscoverAppListListener,
        Discover.DiscoverErrorListener,
        AppListLoader.Callback {
    private static final String SAVED_APPS_KEY = DiscoverPageFragment.class.getSimpleName();
    private static final String LOG_TAG = BaseDiscoverFragment.class.getSimpleName();
    private AppListLoader appListLoader;
    @Nullable
    private Future<?> loadTask;

    protected DiscoverAppList apps = new DiscoverAppList();

    protected abstract String getTapEventName();

    protected abstract String getRedirectEventName();

    /**
     * The activity is started before the redirect broadcast, so if the start throws, onAppClick's
     * catch logs it and no redirect is reported.
     */
    private void launchAndTrack(Intent intent, String appId, String redirectUrl) {
        startActivity(intent);
        DiscoverTaskRunner.sendLocalBroadcast(getActivity(), getRedirectEventName(), redirectUrl, appId);
    }

    private void launchWithUri(Intent intent, String appId) {
        launchAndTrack(intent, appId, intent.getDataString());
    }

    private void launchAppLaunched(Intent intent, String appId) {
        launchAndTrack(intent, appId, DiscoverEvents.LAUNCH_EVENT);
    }

    @Override
    public void onRetry() {
        fetchApps();
    }

    @CallSuper
    protected void fetchApps() {
        // Any earlier fetch is cancelled with interruption before a new one starts, so a retry
        // does not leave two fetches running.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = Discover.getInstance().fetchAppList(this, this);
    }

    /**
     * Overrides must call super so that apps holds the latest list, which is what
     * onSaveInstanceState stores.
     */
    @CallSuper
    @Override
    public void onSuccess(DiscoverAppList allApps) {
        apps = allApps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.apps = (DiscoverAppList) savedInstanceState.getSerializable(SAVED_APPS_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_APPS_KEY, apps);
    }

    @Override
    public void onStart() {
        super.onStart();
        appListLoader = new AppListLoader();
        appListLoader.start(getActivity(), this);
        // When nothing was restored, any cached list is shown at once and a fresh fetch still
        // runs. A restored list is handed back to onSuccess without fetching.
        if (apps.size() == 0) {
            DiscoverAppList cachedApps = DiscoverTaskRunner.readCachedAppList(getActivity());
            if (cachedApps != null) {
                onSuccess(cachedApps);
            }
            fetchApps();
        } else {
            onSuccess(apps);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops a fetch started in onStart from finishing after the fragment has
        // stopped. The loader is stopped to match its start in onStart.
        if (loadTask != null) {
            this.loadTask.cancel(true);
        }
        this.appListLoader.stop(getActivity());
    }

    /**
     * Tracks an event for a clicked app and launches the corresponding Activity or Intent
     */
    @SuppressFBWarnings(value = "REC_CATCH_EXCEPTION")
    protected void onAppClick(DiscoverApp app) {
        // The tap is broadcast before any launch attempt, so it is reported even when no intent is
        // found.
        DiscoverTaskRunner.sendLocalBroadcast(getActivity(), getTapEventName(), null, app.getAppId());
        try {
            // The fallbacks run in order: the app's own launch intent, then the package manager's
            // launch intent using the app id as a package name, then a store intent. If all of
            // them are null, nothing is launched.
            Intent targetIntent = app.getLaunchIntent(getActivity());
            if (targetIntent == null) {
                targetIntent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getAppId());
            }
            if (targetIntent != null) {
                launchAppLaunched(targetIntent, app.getAppId());
            } else {
                targetIntent = app.openInStore(getActivity());
                if (targetIntent != null) {
                    launchWithUri(targetIntent, app.getAppId());
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage());
        }
    }
}
