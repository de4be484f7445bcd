package app.di.login;

import errors.ResultCodeSet;
import factory.ApiFactory;
import java.util.List;
import locator.ServiceLocator;

public abstract class CombinedResultCodesFactory implements ApiFactory {
    /**
     * Result is the common codes followed by the additional code; commonDialogResultCode itself is
     * left unchanged.
     */
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet,
            List<String> commonDialogResultCode) {
        return (List<String>) ServiceLocator.checkProvided(
            module.provideCombinedResultCodes(resultCodeSet, commonDialogResultCode)
        );
    }
}
