package app.stubs.receipt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.renvelia.card_app.android.services.externallibrary.receipt.AnalyzeManager;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ItemInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptInfo;

/**
 * Stand-in for the receipt analyser's native libraries (receiptocr, ReceiptAnalyticalEngine,
 * ReceiptAnalyzeJniWrapper), which can't be had here: it takes the place of AnalyzeManager's native
 * calls in the host (Robolectric, robolectric.properties). It recognises no text: every picture is
 * read as a receipt with no date and no items (result 0), and the long-receipt calls succeed.
 */
@Implements(AnalyzeManager.class)
public class ReceiptEngineStandIn {

    @Implementation
    protected static void getEngineVersionWrapper(int[] version) {
    }

    @Implementation
    protected static int receiptAnalyzeRGBWrapper(int[] colorData, int width, int height, ReceiptInfo receiptInfo) {
        return readNothing(receiptInfo);
    }

    @Implementation
    protected static int receiptAnalyzeWrapper(byte[] imageData, int width, int height, ReceiptInfo receiptInfo) {
        return readNothing(receiptInfo);
    }

    @Implementation
    protected static int analyzeDividedLongReceiptRGBWrapper(int[] colorData, int width, int height, ReceiptInfo receiptInfo) {
        return readNothing(receiptInfo);
    }

    @Implementation
    protected static int analyzeDividedLongReceiptWrapper(byte[] imageData, int width, int height, ReceiptInfo receiptInfo) {
        return readNothing(receiptInfo);
    }

    @Implementation
    protected static int analyzeLongReceiptWrapper(ReceiptInfo receiptInfo) {
        return readNothing(receiptInfo);
    }

    @Implementation
    protected static int initLongReceiptWrapper() {
        return 0;
    }

    @Implementation
    protected static int setDividedLongReceiptWrapper() {
        return 0;
    }

    @Implementation
    protected static int cancelLongReceiptWrapper() {
        return 0;
    }

    private static int readNothing(ReceiptInfo receiptInfo) {
        receiptInfo.setItems(new ItemInfo[0]);
        receiptInfo.setCnt(0);
        return 0;
    }
}
