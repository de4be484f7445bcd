package app.di.login;

import errors.ResultCodeSet;
import factory.ApiFactory;
import java.util.List;
import locator.ServiceLocator;

public abstract class SecondaryResultCodesFactory implements ApiFactory {
    /**
     * Returns the two secondary codes from the module after ServiceLocator.checkProvided.
     */
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet) {
        return (List<String>) ServiceLocator.checkProvided(module.provideSecondaryResultCodes(resultCodeSet));
    }
}
