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

public final class StartLocationWorker extends Worker {

    /**
     * WorkManager builds this worker from the request; the worker reads every setting from its
     * input data.
     */
    public StartLocationWorker(@NonNull final Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            // Missing keys fall back to the shared defaults, and 300 is used when the request
            // carries no time interval.
            int accuracy = getInputData().getInt("key_accuracy", RatDefaults.DEFAULTS.accuracy().getValue());
            int timeInterval = getInputData().getInt("key_timeInterval", 300);

            // Tracking starts before the next run is queued. If queuing then throws, tracking
            // stays on, but no next start is queued.
            LocationTracker.startTracking(getApplicationContext(), accuracy, timeInterval);

            final TimeOfDay now = TimeCalculator.toTimeOfDay(new Date());
            final int workAtHr = getInputData().getInt("key_work_at_hr", RatDefaults.DEFAULTS.startTime().getHour());
            final int workAtMin = getInputData().getInt("key_work_at_min", RatDefaults.DEFAULTS.startTime().getMinute());
            final TimeOfDay workAt = new TimeOfDay(workAtHr, workAtMin, null);
            // The rollover below maps a delay of -90 to 1350 and a delay of 0 to 1440.
            final long delayInMinutes = TimeCalculator.minutesUntil(now, workAt);

            // If the target time has already passed today, schedule it for tomorrow (1440 minutes later).
            OneTimeWorkRequest startWork = LocationRequests.createStart(
                    delayInMinutes <= 0 ? delayInMinutes + 1440 : delayInMinutes,
                    accuracy,
                    timeInterval,
                    workAt);

            WorkManager manager = WorkManager.getInstance(getApplicationContext());
            // REPLACE under one fixed name keeps a single pending start request. Each run swaps in
            // its successor.
            manager.enqueueUniqueWork("rat_tracker_location_start", ExistingWorkPolicy.REPLACE, startWork);

            return Result.success();
        } catch (final Exception e) {
            new RatLogger().logError(e.getCause(), e.getMessage());
            return Result.failure();
        }
    }
}
