/*
 * Holds one constant: the taxi reservation intent action string.
 */
package app.intents;

import androidx.annotation.NonNull;

public class TaxiIntents {

    private TaxiIntents() {
        // do nothing
    }

    @NonNull
    public static final String RESERVE_TAXI_ACTION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";
}
