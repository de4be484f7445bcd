package app.activity.contracts;

import android.content.Context;
import android.content.Intent;

import fi.g_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import mh.n_2;
import mh.t_2;

import app.collections.f0_2;
import app.collections.h_2;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public /* synthetic */ Companion(zh.g_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * parseResult reads the permission list back from the same extra key.
         */
        public final Intent buildIntent(String[] input) {
            Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            return intentPutExtra;
        }
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return companion.buildIntent(input);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        // Empty input produces a synchronous result at once.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(f0_2.g());
        }
        boolean allGranted = true;
        int length = input.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            String str = input[index];
            index++;
            // Any check result other than 0 ends the scan, and the method then returns null.
            if (androidx.core.content.a_2.a(context, str) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int length2 = input.length;
            // The map capacity is derived from the number of permissions.
            LinkedHashMap linkedHashMap = new LinkedHashMap(g_2.b(f0_2.d(length2), 16));
            for (String str2 : input) {
                // Every requested permission maps to TRUE in input order; a duplicate name
                // collapses to one entry.
                n_2 pair = t_2.a(str2, Boolean.TRUE);
                linkedHashMap.put(pair.c(), pair.d());
            }
            return new ActivityResultContract.SynchronousResult<>(linkedHashMap);
        }
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code gives the same result as an empty reply.
        if (resultCode != -1) {
            return f0_2.g();
        }
        if (intent == null) {
            return f0_2.g();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either array is missing, the result is the same as a cancelled request.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return f0_2.g();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // A grant result of 0 becomes true, so [0, -1] gives [true, false].
            arrayList.add(Boolean.valueOf(grantResult == 0));
        }
        // Names and flags from the same result intent are paired by position.
        return f0_2.o(nh.n_2.k0(h_2.p(stringArrayExtra), arrayList));
    }
}
