package wellefen;

import hb.a_2;
import z9.b_2;

public abstract class PointUpViewModelLookup implements a_2 {
    public static String resolveClassName() {
        // The cast throws ClassCastException if b_2.c returns a non-String; null passes through.
        return (String) b_2.c(PointUpViewModelClassName.getClassName());
    }
}
