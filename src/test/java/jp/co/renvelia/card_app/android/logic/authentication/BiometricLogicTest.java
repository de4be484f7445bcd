package jp.co.renvelia.card_app.android.logic.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The biometric login prompt as the login screen starts it, and how it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BiometricLogicTest {
    @Test
    public void aPromptEndedByALockoutIsAFailedLoginAndClearsTheFailureCount() throws Exception {
        RakutenCardApplication app = (RakutenCardApplication) RuntimeEnvironment.getApplication();
        app.getPreferences().setFingerPrintAuthenticationFailedCount(2);
        ServiceErrorResult[] result = {null};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app.getAuthConfigLogic().startBiometricAuthentication(activity, new LoginAuthenticationCallback() {
            public void onLoginResult(ServiceErrorResult r) { result[0] = r; }
            public void onCancel() { }
        });
        // the prompt's callback, as the library holds it, gets the lockout the device reports
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(new ViewModelProvider(activity).get(BiometricViewModel.class)))
                .onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        assertTrue(result[0] != null && !result[0].isSuccess());
        assertEquals(0, app.getPreferences().getFingerPrintAuthenticationFailedCount());
    }
}
