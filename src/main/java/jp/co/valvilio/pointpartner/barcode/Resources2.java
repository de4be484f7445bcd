/*
 * Holds one integer resource constant in nested classes that cannot be instantiated.
 */
package jp.co.valvilio.pointpartner.barcode;

public final class Resources2 {

    private Resources2() {
    }

    public static final class IntegerResources {

        public static final int core__version = 2131689975;

        private IntegerResources() {
        }
    }
}
