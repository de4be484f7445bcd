package jp.co.renvelia.card_app.android.logic.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy second-password check and logout of a signed-in member, as the legacy screens start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AuthenticationLogicTest {
    private PayPointsApp app;
    private AuthenticationLogic logic;

    @Before
    public void logIn() throws Exception {
        app = PayPointsApp.legacy();
        logic = ((LogicProvider) RuntimeEnvironment.getApplication()).getAuthenticationLogic();
        assertTrue(logic.isLoggedIn());
    }

    @After
    public void stop() {
        app.stop();
    }

    private ServiceErrorResult reauth(String secondPassword) {
        ServiceErrorResult[] result = {null};
        logic.startReauthTask(false, secondPassword, new BiometricResultCallback() {
            public void onBiometricResult(ServiceErrorResult r) { result[0] = r; }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { }
        });
        PayPointsApp.settleUntil(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void theMembersSecondPasswordPassesAndAnotherIsRefused() {
        assertTrue(reauth("1234").isSuccess());
        assertFalse(reauth("9999").isSuccess());
    }

    @Test
    public void logoutEndsTheSessionAtTheServer() throws Exception {
        String token = logic.getRefreshToken();
        boolean[] sent = {false};
        AuthenticationStateCallback callback = new AuthenticationStateCallback() {
            public void onAuthStateChanged() { }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { sent[0] = true; }
            public void onError(Exception e) { }
        };
        // the logout's call runs on the task thread: its task tells the callback when the server has answered
        logic.startLogoutTask(callback).getContext().setTask(callback);
        PayPointsApp.settleUntil(() -> sent[0]);
        String body = "{\"header\":{},\"parameter\":{\"accessToken\":\"" + token + "\"}}";
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(app.server.url() + "/ws/memberWebService/getCardList"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertTrue(r.body(), r.body().contains("EAF01"));
    }
}
