package app.intents;

import androidx.annotation.j0_2;

/**
 * Holds the taxi reservation action string, which is matched exactly.
 */
public class TaxiIntents {

    private TaxiIntents() {
        // do nothing
    }

    @j0_2
    public static final String RESERVE_TAXI_ACTION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";
}
