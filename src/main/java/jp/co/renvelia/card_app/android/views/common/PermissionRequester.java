/*
 * Asks the user for one runtime permission, with app dialogs before and after the system prompt. A
 * factory picks the permission and three message strings. requestPermission reports a grant that
 * already exists, or offers the app settings when the permission was requested before and no
 * rationale is due, or shows an explanation whose OK button registers this object with the
 * activity and fires the system request. The activity passes the outcome to
 * onRequestPermissionsResult, which records that the system prompt ran and reports granted or
 * denied. The callback stored by requestPermission is used by the later dialogs and by the result
 * handler, so requestPermission must run first.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Class for properly requesting system permissions.
 */
public class PermissionRequester {
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * Sent with requestPermissions and checked in onRequestPermissionsResult; a result with any
     * other code counts as not granted.
     */
    private static final int REQUEST_CODE = 1;
    private BaseActivity activity;
    private String permission;   // Target permission
    private int explainMessage;  // Description message before confirmation
    private int deniedMessage;   // Denial explanation message
    private int retryMessage;   // Retry confirmation message
    /**
     * Stored by requestPermission only when the permission is missing; the dialog actions and
     * onRequestPermissionsResult call it without a null check.
     */
    private PermissionCallback callback;

    /**
     * Constructor.
     */
    private PermissionRequester(BaseActivity activity, String permission,
                                int explainMessage, int deniedMessage, int retryMessage) {
        this.activity = activity;
        this.permission = permission;
        this.explainMessage = explainMessage;
        this.deniedMessage = deniedMessage;
        this.retryMessage = retryMessage;
    }

    private static boolean checkPermission(String permission, Context context) {
        // Below API 23 permissions are granted at install time, so the check always reports
        // granted there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int ret = context.checkSelfPermission(permission);
        return ret == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isPermissionGranted() {
        return checkPermission(permission, activity);
    }

    /**
     * Factory method for CAMERA permission.
     */
    public static PermissionRequester forCamera(BaseActivity activity) {
        return new PermissionRequester(activity, Manifest.permission.CAMERA,
                R.string.permission_camera_receipt_notice,
                R.string.permission_camera_receipt_allowed_ng,
                R.string.permission_camera_receipt_retry);
    }

    /**
     * Factory method for WRITE_EXTERNAL_STORAGE permission.
     */
    public static PermissionRequester forStorage(BaseActivity activity) {
        return new PermissionRequester(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.permission_storage_db_notice,
                R.string.permission_storage_db_allowed_ng,
                R.string.permission_storage_db_retry);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unregisters this object as soon as its single result arrives.
        activity.setPermissionListener(null);

        // System permission requested
        activity.getApplication2().getAppPreferences().setSystemPermissionAlreadyRequestedAtRunTime(permission, true);

        // A grant needs a matching request code, exactly one permission and one result, the same
        // permission name and PERMISSION_GRANTED; for example ["android.permission.CAMERA"] with
        // [PERMISSION_GRANTED] leads to onGranted.
        if (requestCode == REQUEST_CODE &&
                (permissions.length == 1 && grantResults.length == 1) &&
                permission.equals(permissions[0]) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }

        // A rationale that is still due means a plain denial, reported at once; otherwise the
        // denial message is shown first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onDenied();
        } else {
            // Not displayed due to user's rejection
            DialogUtils.DialogAction2 positive = new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] params) {
                    // Checks the live permission state again instead of reusing grantResults.
                    if (isPermissionGranted()) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }
            };

            DialogUtils.showAlertCancelable(activity, R.string.permission_title_failure,
                    deniedMessage, false, positive);
        }
    }

    /**
     * Requests an Android permission after confirming with the user.
     * For Android 6.0 and above, if the permission is not granted, request it.
     * If the permission is granted, execute the callback's onGranted.
     *
     * @param callback The callback to execute.
     */
    public void requestPermission(PermissionCallback callback) {
        // An existing grant runs the callback at once and does not store it.
        if (isPermissionGranted()) {
            callback.onGranted();
            return;
        }

        this.callback = callback;
        AppPreferences pref = activity.getApplication2().getAppPreferences();

        // Both conditions hold only after an earlier runtime request, which preferences record,
        // when no rationale is due; on the first request the stored flag is false, so the
        // explanation branch runs.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                && pref.isSystemPermissionAlreadyRequestedAtRunTime(permission)) {
            // Already requested and the rationale is no longer shown: offer the app settings.

            DialogUtils.DialogAction2 left = new DialogUtils.DialogAction2(R.string.common_cancel, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] params) {
                    // Cancel reports whatever state the permission is in now.
                    if (isPermissionGranted()) {
                        PermissionRequester.this.callback.onGranted();
                    } else {
                        PermissionRequester.this.callback.onDenied();
                    }
                }
            };

            DialogUtils.DialogAction2 right = new DialogUtils.DialogAction2(R.string.common_open, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] params) {
                    // Reports denied right after opening settings; a grant made in settings is not
                    // reported by this object.
                    openAppSettings();
                    PermissionRequester.this.callback.onDenied();
                }
            };

            DialogUtils.showAlertDialog(activity, R.string.permission_title_failure,
                    retryMessage, false, left, right);

        } else {
            // Otherwise
            DialogUtils.DialogAction2 positive = new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] params) {
                    if (isPermissionGranted()) {
                        PermissionRequester.this.callback.onGranted();
                    } else {
                        // Registers before requesting so the activity can route the system result
                        // back to onRequestPermissionsResult.
                        activity.setPermissionListener(PermissionRequester.this);
                        ActivityCompat.requestPermissions(activity,
                                new String[]{permission},
                                REQUEST_CODE);
                    }
                }
            };

            DialogUtils.showAlertCancelable(activity, R.string.permission_title_explain,
                    explainMessage, false, positive);
        }
    }
}
