package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;

import app.databinding.MiteVanEntryConfirmBinding;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Automatic revolving: confirming the enrolment turns it on and leads to the completed screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MiteVanEntryConfirmFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String status() {
        SharedViewModel shared = app.activity.getSharedViewModel();
        shared.fetchMiteVan();
        PayPointsApp.settle();
        return shared.getMiteVanLive().getValue().getData().getAutoRevoStatus();
    }

    @Test
    public void confirmingTheEnrolmentTurnsAutomaticRevolvingOn() {
        assertEquals("0", status());
        app.open(new Screen.MiteVanEntryInputScreen(0, null, 3, null).getFlag());
        app.open(new Screen.MiteVanEntryConfirmScreen(0, null, 3, null).getFlag());
        MiteVanEntryConfirmBinding binding = MiteVanEntryConfirmBinding.bind(app.screen().requireView());
        binding.confirmButton.performClick();
        PayPointsApp.settle();
        assertEquals(R.id.navigation_auto_revolving_entry_completed,
                Navigation.findNavController(app.activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("1", status());
    }
}
