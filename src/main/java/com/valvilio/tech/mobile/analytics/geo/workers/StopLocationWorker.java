package com.valvilio.tech.mobile.analytics.geo.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import settings.RatDefaults;
import schedule.TimeCalculator;
import schedule.TimeOfDay;
import requests.LocationRequests;
import tracking.LocationTracker;

import com.valvilio.tech.mobile.analytics.rat.RatLogger;

import java.util.Date;

public final class StopLocationWorker extends Worker {

    public StopLocationWorker(@NonNull final Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Tracking stops before the next stop is queued, so a scheduling error still leaves
            // tracking stopped.
            LocationTracker.stopTracking(getApplicationContext());

            final TimeOfDay now = TimeCalculator.toTimeOfDay(new Date());
            final int workAtHr = getInputData().getInt("key_work_at_hr", RatDefaults.DEFAULTS.stopTime().getHour());
            final int workAtMin = getInputData().getInt("key_work_at_min", RatDefaults.DEFAULTS.stopTime().getMinute());
            final TimeOfDay workAt = new TimeOfDay(workAtHr, workAtMin, null);
            // As in the start worker, a delay of -90 becomes 1350 and a delay of 0 becomes 1440.
            final long delayInMinutes = TimeCalculator.minutesUntil(now, workAt);

            // If the target time has already passed today, schedule it for tomorrow (1440 minutes later).
            OneTimeWorkRequest startWork = LocationRequests.createStop(
                    delayInMinutes <= 0 ? delayInMinutes + 1440 : delayInMinutes, workAt);

            WorkManager manager = WorkManager.getInstance(getApplicationContext());
            // The name differs from the start request's, so REPLACE here swaps only a pending stop
            // request.
            manager.enqueueUniqueWork("rat_tracker_location_stop", ExistingWorkPolicy.REPLACE, startWork);

            return Result.success();
        } catch (final Exception e) {
            // Any exception marks the run failed, and no later stop gets queued.
            new RatLogger().logError(e.getCause(), e.getMessage());
            return Result.failure();
        }
    }
}
