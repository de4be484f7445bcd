/*
 * Wraps the Firebase Remote Config singleton. Construction sets in-app defaults, starts a
 * fetch-and-activate and registers a real-time update listener; after that, callers read typed
 * values by key. When an update arrives, the listener first activates the new values and then
 * posts the ConfigUpdate to a LiveData. Observers of getConfigUpdates are therefore told which
 * keys changed only once those values are readable through the getters.
 */
package app.remoteconfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;

import app.util.Logger;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigManager {

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

    }

    public static final Companion Companion = new Companion(null);
    /**
     * Logging tag for errors from the update listener, taken from the class's simple name.
     */
    private static final String tag = RemoteConfigManager.class.getSimpleName();

    /**
     * Assigned in initialize, which the constructor calls before returning, so every other method
     * reads it already set.
     */
    private FirebaseRemoteConfig remoteConfig;
    private final MutableLiveData<ConfigUpdate> configLive;

    public RemoteConfigManager() {
        // Created before initialize so it already exists when the listener registered at the end
        // of initialize posts to it.
        configLive= new MutableLiveData<>();
        initialize();
    }

    private final void registerConfigUpdateListener() {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig = null;
        }
        firebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override // ConfigUpdateListener
            public void onUpdate(final ConfigUpdate configUpdate) {
               Intrinsics.checkNotNullParameter(configUpdate, "configUpdate");
               FirebaseRemoteConfig firebaseRemoteConfigForFecth = RemoteConfigManager.this.remoteConfig;
               if (firebaseRemoteConfigForFecth == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                   firebaseRemoteConfigForFecth = null;
               }
               // Real-time updates arrive fetched but not yet active. activate() makes them
               // visible to the getters, and the update is posted only when that task completes.
               // The completion listener runs whether activation succeeded or failed, since the
               // task result is not checked.
               Task pendingTask = firebaseRemoteConfigForFecth.activate();
                pendingTask.addOnCompleteListener(task -> {
                    onFetchComplete(RemoteConfigManager.this, configUpdate, task);
                });
            }

                private static final void onFetchComplete(RemoteConfigManager manager, ConfigUpdate configUpdate, Task it) {
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(configUpdate, "$configUpdate");
                Intrinsics.checkNotNullParameter(it, "it");
                    // postValue may be called from any thread and delivers on the main thread. If
                    // several updates are posted before delivery, observers see only the last.
                    manager.configLive.postValue(configUpdate);
            }

            @Override // ConfigUpdateListener
            public void onError(FirebaseRemoteConfigException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                String TAG = RemoteConfigManager.tag;
                Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                // Errors are only logged at debug level; nothing is posted to configLive, so
                // observers are not notified.
                Logger.logDebugWithTag(TAG, "checkAndFetchNewConfig " + error);
            }
        });
    }

    /**
     * Returns the task so callers can wait for fresh values. It resolves true when this call
     * activated newly fetched values and false when the fetched values were already active.
     */
    public final Task<Boolean> fetchAndActivateConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig = null;
        }
        Task<Boolean> taskFetchAndActivate = firebaseRemoteConfig.fetchAndActivate();
        Intrinsics.checkNotNullExpressionValue(taskFetchAndActivate, "remoteConfig.fetchAndActivate()");
        return taskFetchAndActivate;
    }

    /**
     * Reads the active value for key, falling back to the in-app defaults set in initialize when
     * no fetched value exists.
     */
    public final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig = null;
        }
        return firebaseRemoteConfig.getBoolean(key);
    }

    public final LiveData<ConfigUpdate> getConfigUpdates() {
        return this.configLive;
    }

    public final double getDouble(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig = null;
        }
        return firebaseRemoteConfig.getDouble(key);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig = null;
        }
        String value = firebaseRemoteConfig.getString(key);
        Intrinsics.checkNotNullExpressionValue(value, "remoteConfig.getString(key)");
        return value;
    }

    /**
     * The instance is stored in the field first because the later steps and the listener read it
     * from there. Defaults are requested before the first fetch, so the getters have values while
     * the fetch is in flight. Neither async task is awaited, so this returns before either
     * finishes, and each call registers one more listener on the same singleton.
     */
    public final void initialize() {
        FirebaseRemoteConfig firebaseRemoteConfigInstance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfigInstance, "getInstance()");
        this.remoteConfig = firebaseRemoteConfigInstance;
        FirebaseRemoteConfig firebaseRemoteConfig = null;
        if (firebaseRemoteConfigInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfigInstance = null;
        }
        firebaseRemoteConfigInstance.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
        if (firebaseRemoteConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
        } else {
            firebaseRemoteConfig = firebaseRemoteConfig2;
        }
        firebaseRemoteConfig.fetchAndActivate();
        registerConfigUpdateListener();
    }

}
