package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.di.login.LoginModule;

/**
 * The result codes as the application module hands them out: which server errors send the member
 * to log in again, and the code lists that the login screen shows as dialogs.
 */
public class ServerResultCodeSetTest {
    private final ResultCodeSet codes = new ServerResultCodeSet();

    @Test
    public void sessionExpiredCredentialsAndMissingLoginRequireAuthentication() {
        assertTrue(codes.isAuthRequired("EAF01"));
        assertTrue(codes.isAuthRequired("E0405"));
        assertTrue(codes.isAuthRequired(codes.getLoginCode()));
        assertFalse(codes.isAuthRequired(codes.loginFailureCode()));
        assertFalse(codes.isAuthRequired(null));
    }

    @Test
    public void loginScreenDialogCodesAndTheLogoutList() {
        LoginModule module = new LoginModule();
        assertEquals(Arrays.asList("EAS01", "EAP00", "E0003", "E0004", "E0005"), module.provideResultCodes(codes));
        assertEquals(Arrays.asList("EZZ01", "E0113"), module.provideCombinedResultCodes(codes, Collections.singletonList("EZZ01")));
    }
}
