package app.oneclick;

import android.content.Context;
import android.telephony.euicc.EuiccManager;

/**
 * Whether the device can take an eSIM profile, and the system service that downloads one.
 */
public final class EsimManager {
    private EuiccManager euiccManager;

    public final boolean isSupported(Context context) {
        this.euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        return this.euiccManager != null && this.euiccManager.isEnabled();
    }

    public final boolean isEsimSupported(Context context) {
        return isSupported(context);
    }

    /**
     * The service found by the last isSupported call.
     */
    public final EuiccManager getEuiccManager() {
        return this.euiccManager;
    }
}
