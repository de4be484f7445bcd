package requests;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.valvilio.tech.mobile.analytics.geo.workers.StartLocationWorker;
import com.valvilio.tech.mobile.analytics.geo.workers.StopLocationWorker;

import java.util.concurrent.TimeUnit;

import schedule.TimeOfDay;

/**
 * Work requests of the location workers, carrying the settings each worker reads from its input
 * data, the time of day it runs at among them.
 */
public final class LocationRequests {
    private LocationRequests() {
    }

    public static OneTimeWorkRequest createStart(long delayInMinutes, int accuracy, int timeInterval, TimeOfDay workAt) {
        final Data input = new Data.Builder()
                .putInt("key_accuracy", accuracy)
                .putInt("key_timeInterval", timeInterval)
                .putInt("key_work_at_hr", workAt.getHour())
                .putInt("key_work_at_min", workAt.getMinute())
                .build();
        return new OneTimeWorkRequest.Builder(StartLocationWorker.class)
                .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                .setInputData(input)
                .build();
    }

    public static OneTimeWorkRequest createStop(long delayInMinutes, TimeOfDay workAt) {
        final Data input = new Data.Builder()
                .putInt("key_work_at_hr", workAt.getHour())
                .putInt("key_work_at_min", workAt.getMinute())
                .build();
        return new OneTimeWorkRequest.Builder(StopLocationWorker.class)
                .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                .setInputData(input)
                .build();
    }
}
