/*
 * Background and caching helpers for Discover. submit() wraps a Callable in a FutureTask and runs
 * it on one shared worker thread through FutureCompletionTask, which posts the outcome back via
 * postToMainThread. The app list is stored with Java serialization in a single file under the
 * app's cache directory. cacheAppList overwrites that file and readCachedAppList reads it back;
 * both log failures instead of throwing.
 */
package com.valvilio.tech.mobile.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs Discover tasks on a background executor, posts their results to the main thread
 * through a {@link Handler} and caches the app list.
 */
public final class DiscoverTaskRunner {
    private static final String CACHE_FILE_NAME = "discoverapplist";

    /**
     * Package-visible so that FutureCompletionTask logs under the same tag.
     */
    static final String LOG_TAG = "i";

    /**
     * One thread serves all submitted tasks, so they run one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DiscoverTaskRunner() {}

    /**
     * Overwrites any earlier cache file. A write failure, such as a non-serializable object in the
     * list, is only logged; a partly written file then fails on the next read, which returns null.
     */
    @SuppressFBWarnings("PATH_TRAVERSAL_OUT")
    static void cacheAppList(Context context, DiscoverAppList appList) {
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(getCacheFile(context)));
            os.writeObject(appList);
        } catch (Exception exception) {
            Log.w(LOG_TAG, "Caching app list failed: " + exception.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception exception) {
                    Log.w(LOG_TAG, "Error during closing cache stream: " + exception.getMessage());
                }
            }
        }
    }

    static <T> Future<T> submit(Callable<T> task, Response.Listener<T> successListener,
                                Response.Listener<Exception> errorListener) {
        // The returned FutureTask is what the caller can cancel or wait on. Cancelling it before
        // the worker reaches it means the Callable never runs and no listener is called.
        FutureTask futureTask = new FutureTask(task);
        executor.execute(FutureCompletionTask.create(futureTask, successListener, errorListener));
        return futureTask;
    }

    private static String getCacheFile(Context context) {
        return context.getCacheDir() + "/" + CACHE_FILE_NAME;
    }

    /**
     * Returns null when the file is missing, unreadable or holds another type. In the last case
     * the file is deleted so that later reads do not hit it again.
     */
    @SuppressFBWarnings({"PATH_TRAVERSAL_IN", "OBJECT_DESERIALIZATION", "REC_CATCH_EXCEPTION"})
    public static DiscoverAppList readCachedAppList(Context context) {
        DiscoverAppList appList = null;
        ObjectInputStream is = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getCacheFile(context));
            is = new ObjectInputStream(fis);
            Object object = is.readObject();
            if (object instanceof DiscoverAppList) {
                appList = (DiscoverAppList) object;
            } else {
                Log.w(LOG_TAG, "Reading app list form cache failed: Wrong object type!");
                is.close();
                File file = new File(getCacheFile(context));
                boolean deleted = file.delete();
                if (!deleted) {
                    Log.w(LOG_TAG,"Failed to delete cache file");
                }
            }
        } catch (Exception exception) {
            Log.w(LOG_TAG, "Reading app list form cache failed: " + exception.getMessage());
        } finally {
            // Closing the ObjectInputStream also closes the file stream. The file stream is closed
            // on its own only when the object stream was never created, as when the file is too
            // short or lacks a serialization header.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception exception) {
                    Log.w(LOG_TAG, "Error during closing cache stream: " + exception.getMessage());
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Exception exception) {
                    Log.w(LOG_TAG, "Error during closing cache stream: " + exception.getMessage());
                }
            }
        }

        return appList;
    }

    static void postToMainThread(Runnable task) {
        // Queues the task to run later on the main thread, never inline, even when called from the
        // main thread.
        mainHandler.post(task);
    }

    @SuppressFBWarnings("ANDROID_BROADCAST")
    public static void sendLocalBroadcast(Context context, String action,
                                          @Nullable String prStoreUrl, @Nullable String prApp) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process see it.
        // Each extra is added only when its value is non-null.
        Intent intent = new Intent(action);
        if (prStoreUrl != null) {
            intent.putExtra("prStoreUrl", prStoreUrl);
        }
        if (prApp != null) {
            intent.putExtra("prApp", prApp);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
