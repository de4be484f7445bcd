package jp.co.valvilio.kc.rakutencardapp.android.common.util.application;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app's process, as the developer settings do after saving proxy settings: the
 * launcher activity is started in a new task and the current process ends, so the next process
 * reads the saved values from the start.
 */
public final class RCXApplicationProcess {
    public static final Restarter restarter = new Restarter();

    private RCXApplicationProcess() {
    }

    public static final class Restarter {
        public void restart(Context context) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            Runtime.getRuntime().exit(0);
        }
    }
}
