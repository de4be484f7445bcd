package jp.co.valvilio.pointpartner.barcode.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeBitmapsTest {

    @Test
    public void drawsTheOneTimeCodeAsBlackBarsInsideAWhiteMargin() {
        Bitmap barcode = BarcodeBitmaps.createCode128("9876543210123456", 600, 200);

        int middle = barcode.getHeight() / 2;
        assertEquals(0xFFFFFFFF, barcode.getPixel(0, middle));
        int black = 0;
        for (int x = 0; x < barcode.getWidth(); x++) {
            if (barcode.getPixel(x, middle) == 0xFF000000) black++;
        }
        assertTrue(black > 0);
        assertEquals(600, barcode.getWidth());
    }

    @Test
    public void givesNoBitmapForNoContent() {
        assertNull(BarcodeBitmaps.createCode128(null, 600, 200));
    }
}
