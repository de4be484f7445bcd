/*
 * Wraps Android runtime permission checks and requests around a lifecycle observer. onCreate
 * registers an ActivityResultLauncher, but only when the context is an AppCompatActivity.
 * requestPermission then stores the denied and granted callbacks and checks the current grant. If
 * the permission is already granted it calls onGranted at once; otherwise it launches the system
 * request, and handlePermissionResult later routes the result to the stored callback. The helper
 * has to observe the owner's onCreate before requestPermission is called, or no launcher exists
 * and a missing permission is only logged. Only one pair of callbacks is kept, so each request
 * replaces the pair from the one before.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.Logger;

public final class PermissionHelper implements DefaultLifecycleObserver {

    /**
     * Used for permission checks and, when it is an activity, for registering the launcher.
     */
    private final Context appContext;
    /**
     * Both callbacks come from the most recent requestPermission call and may be null.
     */
    private Function0<Unit> deniedCallback;
    private Function0<Unit> grantedCallback;
    /**
     * Stays null until onCreate runs with an activity context.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    public static final Companion Companion = new Companion(null);

    public PermissionHelper(Context context) {
        // A null context fails here with an exception naming "appCompatContext".
        Intrinsics.checkNotNullParameter(context, "appCompatContext");
        this.appContext = context;
    }

    /**
     * Picks the callback from the granted flag. Example: granted is false and deniedCallback is
     * null, so the result is only logged and nothing is invoked.
     */
    private static final void handlePermissionResult(PermissionHelper permissionHelper, boolean granted) {
        Function0<Unit> callback;
        Intrinsics.checkNotNullParameter(permissionHelper, "this$0");
        if (granted) {
            Logger.logDebugWithTag("PermissionHelper", "Request permission result: Permission is granted.");
            callback = permissionHelper.grantedCallback;
            if (callback == null) {
                return;
            }
        } else {
            Logger.logDebugWithTag("PermissionHelper", "Request permission result: Permission is denied.");
            callback = permissionHelper.deniedCallback;
            if (callback == null) {
                return;
            }
        }
        callback.invoke();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        Context context = this.appContext;
        // The permission launcher can only be registered when the context is an activity.
        if (context instanceof AppCompatActivity) {
            // AndroidX requires registration before the activity reaches STARTED, and registering
            // from onCreate meets that rule.
            this.permissionLauncher = ((AppCompatActivity) context).registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(), granted -> handlePermissionResult(this, granted));
        }
    }

    public final boolean isPermissionGranted(String permissionName) {
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
        // Any result other than PERMISSION_GRANTED counts as not granted.
        if (ContextCompat.checkSelfPermission(this.appContext, permissionName) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public final void openAppSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI names this app, so the settings screen opens on its own details page,
        // where the user can change permissions by hand.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public final void requestPermission(String permissionName, Function0<Unit> onDenied, Function0<Unit> onGranted) {
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
        // The callbacks are stored before the check so an asynchronous launcher result can still
        // reach them.
        this.deniedCallback = onDenied;
        this.grantedCallback = onGranted;
        if (isPermissionGranted(permissionName)) {
            Logger.logDebugWithTag("PermissionHelper", "Check permission result: Permission " + permissionName + " is granted.");
            // When the permission is already granted, onGranted runs synchronously and no dialog
            // is shown.
            if (onGranted != null) {
                onGranted.invoke();
            }
        } else {
            Logger.logDebugWithTag("PermissionHelper", "Check permission result: Permission " + permissionName + " is denied.");
            ActivityResultLauncher<String> activityResultLauncher = this.permissionLauncher;
            // With no launcher, nothing is launched and neither callback runs.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(permissionName);
            }
        }
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
