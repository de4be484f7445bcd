/*
 * Gets the combined result code list from LoginModule, the common codes followed by the additional
 * code, and throws if the module returns null.
 */
package app.di.login;

import errors.ResultCodeSet;
import dagger.internal.Factory;
import java.util.List;
import dagger.internal.Preconditions;

public abstract class CombinedResultCodesFactory implements Factory {
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet,
            List<String> commonDialogResultCode) {
        return (List<String>) Preconditions.checkNotNullFromProvides(
            module.provideCombinedResultCodes(resultCodeSet, commonDialogResultCode)
        );
    }
}
