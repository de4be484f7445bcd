package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ItemInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptInfo;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.childlist.edit.HhaReceiptChildListEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaReceiptCameraSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** The receipt camera opens (with the camera permission, as the receipt detail asks for it) and its cancel returns. */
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

    /**
     * The book's top opens the camera with Receipt; a receipt it has read (with no date) opens as the receipt's detail, dated
     * today, whose camera and bulk edit buttons show their words, and bulk edit opens the items' edit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptButtonOpensTheCameraAndAReadReceiptItsDetail() throws Exception {
        book.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle();
        root.findViewById(R.id.hha_root_receipt_button).performClick();
        Intent toCamera = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaReceiptCameraSpActivity.class.getName(), toCamera.getComponent().getClassName());

        // The camera hands the book what it has read and ends with RESULT_OK.
        ItemInfo item = new ItemInfo();
        item.setName("Milk");
        item.setPrice(200);
        ReceiptInfo info = new ReceiptInfo();
        info.setItems(new ItemInfo[] {item});
        info.setCnt(1);
        HhaBook.logic().getHouseholdCloudInfoLogic().applyReceiptInfo(info);
        Thread.sleep(600);
        shadowOf(root).receiveResult(toCamera, Activity.RESULT_OK, null);
        Intent toDetail = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaReceiptParentDetailSpActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(HhaReceiptParentDetailSpActivity.class, toDetail).setup().visible().get();
        HhaBook.settle();
        // a receipt read with no date is dated today
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.JAPAN).format(new java.util.Date()),
                ((TextView) detail.findViewById(R.id.usage_date_textview)).getText().toString());
        for (int id : new int[] {R.id.cameraFooter, R.id.bulkAction}) {
            assertTrue(detail.findViewById(id).isShown() && detail.findViewById(id).getHeight() > 0);
        }
        assertEquals("Edit all items", ((TextView) detail.findViewById(R.id.bulkAction).findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.text)).getText().toString());
        detail.findViewById(R.id.bulkAction).performClick();
        assertEquals(HhaReceiptChildListEditSpActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
