/*
 * Asks for a single runtime permission and reports it as one Boolean, reusing the
 * multiple-permission request Intent with a one-element array.
 */
package app.activity.contracts;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class RequestPermissionContract extends ActivityResultContract<String, Boolean> {

    @Override
    public Intent createIntent(Context context, String input) {
        // The one-element array gives the request Intent the same shape as a request for several
        // permissions.
        return RequestMultiplePermissionsContract.companion.buildIntent(new String[]{input});
    }

    @Override
    public ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        // 0 is PackageManager.PERMISSION_GRANTED; a permission already held gives true at once,
        // otherwise null.
        if (ContextCompat.checkSelfPermission(context, input) == 0) {
            return new ActivityResultContract.SynchronousResult<>(Boolean.TRUE);
        }
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        boolean granted = false;
        int[] intArrayExtra;
        // The result stays false unless the code is RESULT_OK, the Intent is non-null and it
        // carries a grant-results array; the permissions extra is not read.
        if (intent != null && resultCode == Activity.RESULT_OK && (intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) != null) {
            int length = intArrayExtra.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                // Any single PERMISSION_GRANTED entry makes the result true; an empty array stays false.
                if (intArrayExtra[index] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    break;
                }
                index++;
            }
        }
        return Boolean.valueOf(granted);
    }
}
