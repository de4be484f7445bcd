package wellefen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PointUpViewModelLookup implements Factory {
    public static String resolveClassName() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns a non-String; null passes through.
        return (String) Preconditions.checkNotNullFromProvides(PointUpViewModelClassName.getClassName());
    }
}
