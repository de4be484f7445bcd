/*
 * Asks for a set of runtime permissions and reports one Boolean per permission name. createIntent
 * wraps the names in a request Intent through the companion builder, which
 * RequestPermissionContract also uses. getSynchronousResult answers at once with an empty map for
 * an empty request, or with every name mapped to true when all are already granted; otherwise it
 * returns null. parseResult reads the names and grant codes back from the reply Intent and pairs
 * them by position.
 */
package app.activity.contracts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Shared by both permission contracts: the array goes in under the permissions extra key
         * of the request action, and null is not rejected here.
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
        // An empty request gets an immediate empty map, never null.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(MapsKt.emptyMap());
        }
        boolean allGranted = true;
        int length = input.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            String permission = input[index];
            index++;
            // Any check result other than PERMISSION_GRANTED ends the scan, and the method then returns null.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int length2 = input.length;
            // Capacity is mapCapacity of the input length but at least 16; for 3 permissions
            // mapCapacity gives 4, which is raised to 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(length2), 16));
            // Entries keep the input order, and a name given twice ends up as one entry.
            for (String permission : input) {
                Pair pair = TuplesKt.to(permission, Boolean.TRUE);
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            return new ActivityResultContract.SynchronousResult<>(linkedHashMap);
        }
        // Null whenever at least one permission was not already granted.
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any code other than Activity.RESULT_OK gives the same result as an empty reply.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        // Both arrays must be present; if either extra is missing the result is an empty map.
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // PERMISSION_GRANTED (0) becomes true, so [0, -1] gives [true, false].
            arrayList.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // Null names are dropped before zipping and zip stops at the shorter list, so names [A,
        // null, B] with results [0, -1, 0] give A=true, B=false and the third result is unused; a
        // repeated name keeps its last value.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
    }
}
