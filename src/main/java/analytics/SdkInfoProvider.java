/*
 * Stateless singleton that rejects a null context, forwards it to SdkInfoCollector.instance and
 * returns the map collected there.
 */
package analytics;

import android.content.Context;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInfoProvider {
    public static final SdkInfoProvider instance = new SdkInfoProvider();

    private SdkInfoProvider() {
    }

    public final Map getSdkInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return SdkInfoCollector.instance.collect(context);
    }
}
