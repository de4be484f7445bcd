/*
 * Supplies login dependencies: a Retrofit-built AuthApi, the repository that wraps it, an
 * analytics tracker, and lists of dialog result codes read from a ResultCodeSet.
 */
package app.di.login;

import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import app.login.AnalyticsTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import errors.ResultCodeSet;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoginModule {

    public final AuthApi provideLoginApi(Retrofit client) {
        // Retrofit builds a new implementation of the AuthApi interface from its annotations on
        // each call.
        return (AuthApi) client.create(AuthApi.class);
    }

    public final List<String> provideResultCodes(ResultCodeSet resultCodeSet) {
        // A fixed-size list in first-to-fifth order; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(
            resultCodeSet.getFirstLoginDialogCode(),
            resultCodeSet.getSecondLoginDialogCode(),
            resultCodeSet.getThirdLoginDialogCode(),
            resultCodeSet.getFourthLoginDialogCode(),
            resultCodeSet.getFifthLoginDialogCode()
        );
    }

    public final AuthRepository provideLoginRepository(AuthApi iLoginApi) {
        return new AuthRepository(iLoginApi);
    }

    public final AnalyticsTracker provideAnalyticsTracker(
        FirebaseTracker firebaseAnalyticService,
        RatTracker ratTrackingService
    ) {
        return new AnalyticsTracker(firebaseAnalyticService, ratTrackingService);
    }

    public final List<String> provideSecondaryResultCodes(ResultCodeSet resultCodeSet) {
        return Arrays.asList(resultCodeSet.getFirstSecondaryDialogCode(), resultCodeSet.getSecondSecondaryDialogCode());
    }

    public final List<String> provideCombinedResultCodes(
        ResultCodeSet resultCodeSet,
        List<String> commonDialogResultCode
    ) {
        // A fresh ArrayList leaves the given list unchanged: five common codes in give six out,
        // with the additional code last; duplicates are kept.
        List<String> list = new ArrayList<>();
        list.addAll(commonDialogResultCode);
        list.add(resultCodeSet.getAdditionalDialogCode());
        return list;
    }
}
