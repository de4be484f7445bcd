package app.di.login;

import errors.ResultCodeSet;
import dagger.internal.Factory;
import java.util.List;
import dagger.internal.Preconditions;

public abstract class SecondaryResultCodesFactory implements Factory {
    /**
     * Returns the two secondary codes from the module after Preconditions.checkProvided.
     */
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet) {
        return (List<String>) Preconditions.checkNotNullFromProvides(module.provideSecondaryResultCodes(resultCodeSet));
    }
}
