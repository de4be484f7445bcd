package jp.co.valvilio.kc.rakutencardapp.android;

/**
 * The data-binding property ids, which the data-binding compiler would generate. Id 0 stands for
 * a change of every property of an observable.
 */
public class BR {
    public static final int _all = 0;
}
