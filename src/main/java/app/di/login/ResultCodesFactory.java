package app.di.login;

import errors.ResultCodeSet;
import factory.ApiFactory;
import java.util.List;
import locator.ServiceLocator;

public abstract class ResultCodesFactory implements ApiFactory {
    /**
     * Returns the module's five-code list after ServiceLocator.checkProvided, cast back to List.
     */
    public static List<String> invoke(LoginModule module, ResultCodeSet resultCodeSet) {
        return (List<String>) ServiceLocator.checkProvided(module.provideResultCodes(resultCodeSet));
    }
}
