package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaReceiptCameraSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** F4: the receipt camera opens (with the camera permission, as the receipt detail asks for it) and its cancel returns. */
    @Test
    public void cameraScreenOpensAndCancelReturns() throws Exception {
        book.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The device's battery, which the camera checks first: 80 %.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        Activity camera = Robolectric.buildActivity(HhaReceiptCameraSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaReceiptCameraSpActivity.class)).setup().get();
        HhaBook.settle(() -> camera.findViewById(R.id.camera_button).isShown());
        assertTrue(camera.findViewById(R.id.camera_button).isShown());

        camera.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.cancel_button).performClick();
        assertTrue(camera.isFinishing());
    }

    /** The book's top opens the camera with Receipt; a receipt it has read opens as the receipt's detail. */
    @Test
    public void receiptButtonOpensTheCameraAndAReadReceiptItsDetail() throws Exception {
        book.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle();
        root.findViewById(R.id.hha_root_receipt_button).performClick();
        Intent toCamera = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaReceiptCameraSpActivity.class.getName(), toCamera.getComponent().getClassName());

        // The camera ends with RESULT_OK once it has read a receipt.
        Thread.sleep(600);
        shadowOf(root).receiveResult(toCamera, Activity.RESULT_OK, null);
        assertEquals(HhaReceiptParentDetailSpActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
    }
}
