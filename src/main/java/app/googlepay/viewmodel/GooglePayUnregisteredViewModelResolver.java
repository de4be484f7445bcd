package app.googlepay.viewmodel;

public abstract class GooglePayUnregisteredViewModelResolver implements hb.a_2 {

    public static String resolveClassName() {
        // The cast throws ClassCastException if the returned value isn't a String.
        return (String) z9.b_2.c(GooglePayUnregisteredViewModelName.getClassName());
    }
}
