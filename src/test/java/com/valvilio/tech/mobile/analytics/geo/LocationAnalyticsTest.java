package com.valvilio.tech.mobile.analytics.geo;

import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.await;
import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.startProviders;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.start.StandInServerRule;

import com.google.android.gms.location.LocationResult;
import com.valvilio.tech.mobile.analytics.geo.receiver.LocationBroadcastReceiver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import requests.LocationRequests;
import settings.RatDefaults;

/**
 * Location analytics as the started SDK runs it: fixes from its receiver, and its daily workers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationAnalyticsTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();
    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        startProviders();
    }

    @Test
    public void sendsEachReceivedFixAsALocationEvent() {
        final Location fix = new Location("fused");
        fix.setLatitude(35.6);
        fix.setLongitude(139.7);
        app.sendBroadcast(new Intent("com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES")
                .setClass(app, LocationBroadcastReceiver.class)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                        LocationResult.create(Collections.singletonList(fix))));

        await(() -> stub.server.analyticsEventCount("loc") > 0);
    }

    @Test
    public void workersRunAndQueueTheirNextRun() {
        final WorkManager workManager = WorkManager.getInstance(app);
        final RatDefaults defaults = RatDefaults.DEFAULTS;
        // A worker succeeds only once it has queued its next run under its unique name.
        final OneTimeWorkRequest start = LocationRequests.createStart(0, defaults.accuracy().getValue(), 300, defaults.startTime());
        final OneTimeWorkRequest stop = LocationRequests.createStop(0, defaults.stopTime());
        workManager.enqueue(List.of(start, stop));

        await(() -> done(workManager.getWorkInfoById(start.getId())).getState() == WorkInfo.State.SUCCEEDED
                && done(workManager.getWorkInfoById(stop.getId())).getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.ENQUEUED, onlyWork(workManager, "rat_tracker_location_start").getState());
        assertEquals(WorkInfo.State.ENQUEUED, onlyWork(workManager, "rat_tracker_location_stop").getState());
    }

    private static WorkInfo onlyWork(WorkManager workManager, String name) {
        final List<WorkInfo> works = done(workManager.getWorkInfosForUniqueWork(name));
        assertEquals(1, works.size());
        return works.get(0);
    }

    private static <T> T done(Future<T> future) {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e);
        }
    }
}
