/*
 * Registration states, each tied to a one-character string code returned by getValue: UNREGISTERED
 * is "0", REGISTERED "1" and CANCELED "2". The Companion has no members; its public constructor
 * only delegates to the private one.
 */
package app.registration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RegistrationStatus2 {
    UNREGISTERED("0"),
    REGISTERED("1"),
    CANCELED("2");

    public static final Companion Companion = new Companion(null);
    private final String value;
    RegistrationStatus2(String value){
        this.value = value;
    }

    public final String getValue(){
        return this.value;
    }

    public static final class Companion{
        public Companion(DefaultConstructorMarker marker){
            this();
        }

        private Companion(){}
    }
}
