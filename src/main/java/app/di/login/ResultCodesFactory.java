package app.di.login;

import errors.ResultCodeSet;
import dagger.internal.Factory;
import java.util.List;
import dagger.internal.Preconditions;

public abstract class ResultCodesFactory implements Factory {
    /**
     * Returns the module's five-code list after Preconditions.checkProvided, cast back to List.
     */
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet) {
        return (List<String>) Preconditions.checkNotNullFromProvides(module.provideResultCodes(resultCodeSet));
    }
}
