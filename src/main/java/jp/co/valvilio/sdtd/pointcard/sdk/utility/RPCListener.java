package jp.co.valvilio.sdtd.pointcard.sdk.utility;

/**
 * Told by the SDK when the barcode screen it opened has closed.
 */
public interface RPCListener {

    /**
     * @param result true when the barcode screen finished with RESULT_OK
     */
    void onBarcodeScreenClosed(boolean result);

    /**
     * Told when the task returned by validateAndOpenBarcodeScreen is no longer needed.
     */
    void onAsyncTaskFinished();
}
