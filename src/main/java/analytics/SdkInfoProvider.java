package analytics;

import android.content.Context;

import java.util.Map;

public final class SdkInfoProvider {
    public static final SdkInfoProvider instance = new SdkInfoProvider();

    private SdkInfoProvider() {
    }

    /**
     * Nothing is cached here. Every call collects again through SdkInfoCollector.
     */
    public final Map getSdkInfo(Context context) {
        zh.l_2.f(context, "context");
        return SdkInfoCollector.instance.collect(context);
    }
}
