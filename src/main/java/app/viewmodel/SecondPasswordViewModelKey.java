package app.viewmodel;

public abstract class SecondPasswordViewModelKey implements hb.a_2 {
    public static String getKey() {
        // Derived from getClassName(), so changing that string changes this key.
        return (String) z9.b_2.c(SecondPasswordViewModelClassName.getClassName());
    }
}
