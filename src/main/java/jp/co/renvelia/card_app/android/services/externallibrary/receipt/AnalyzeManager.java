/*
 * Lazily created singleton that forwards receipt analysis calls to static native methods. A static
 * initializer loads three native libraries when the class is first used, and the first getInstance
 * call logs the engine version read through the same bridge. Each public method passes its
 * arguments straight to a native wrapper, handing ReceiptInfo to native code as it is, and returns
 * the wrapper's int result unchanged.
 */
package jp.co.renvelia.card_app.android.services.externallibrary.receipt;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

public class AnalyzeManager {

	private static final String TAG = AnalyzeManager.class.getSimpleName();

	// インスタンス
	private static AnalyzeManager instance;

	// Private constructor
	private AnalyzeManager() {
	}

	/**
	 * 唯一のインスタンスを取得します
	 * 
	 * @return AnalyzeManagerインスタンス
	 */
	public synchronized static AnalyzeManager getInstance() {
		// The static method is synchronized and guards this check, so concurrent first calls still
		// create only one instance.
		if (null == instance) {
			instance = new AnalyzeManager();

			try {
				// Native code fills the three slots, which are then logged joined by dots.
				int[] arrInt = new int[3];
				instance.getEngineVersion(arrInt);
				LogFacade.debugTagged(TAG, "ReceiptAnalyticalEngine Version : " + arrInt[0] + "." + arrInt[1] + "." + arrInt[2]);
			} catch (Exception e) {
				LogFacade.errorTagged(TAG, "getEngineVersion failed.");
			}
		}
		return instance;
	}

	/**
	 * 長尺レシートの解析
	 */
	public int analyzeLongReceipt(final ReceiptInfo receiptInfo) {
		// The return value is the native status code, passed on without interpretation; the other
		// forwarding methods do the same.
		int result = analyzeLongReceiptWrapper(receiptInfo);
		return result;
	}

	/**
	 * 分割した長尺レシートのRGB データを解析
	 */
	public int analyzeDividedLongReceiptRGB(final int[] rgbData, int width, int height, final ReceiptInfo receiptInfo) {
		int result = analyzeDividedLongReceiptRGBWrapper(rgbData, width, height, receiptInfo);
		return result;
	}

	/**
	 * レシート解析処理のキャンセル
	 */
	public int cancelLongReceipt() {
		int result = cancelLongReceiptWrapper();
		return result;
	}

	public void getEngineVersion(int[] version) {
		getEngineVersionWrapper(version);
	}

	/**
	 * 長尺レシート解析の初期化
	 */
	public int initLongReceipt() {
		int result = initLongReceiptWrapper();
		return result;
	}

	/**
	 * RGB レシート解析
	 */
	public int receiptAnalyzeRGB(final int[] rgbData, int width, int height, final ReceiptInfo receiptInfo) {
		int result = receiptAnalyzeRGBWrapper(rgbData, width, height, receiptInfo);
		return result;
	}

	public int setDividedLongReceipt() {
		int result = setDividedLongReceiptWrapper();
		return result;
	}

	private static native int analyzeDividedLongReceiptRGBWrapper(final int[] colorData, int width, int height, final ReceiptInfo receiptInfo);

	private static native int analyzeDividedLongReceiptWrapper(final byte[] imageData, int width, int height, final ReceiptInfo receiptInfo);

	private static native int analyzeLongReceiptWrapper(final ReceiptInfo receiptInfo);

	private static native int cancelLongReceiptWrapper();

	private static native void getEngineVersionWrapper(int[] version);

	private static native int initLongReceiptWrapper();

	private static native int receiptAnalyzeRGBWrapper(final int[] colorData, int width, int height, final ReceiptInfo receiptInfo);

	private static native int receiptAnalyzeWrapper(final byte[] imageData, int width, int height, final ReceiptInfo receiptInfo);

	private static native int setDividedLongReceiptWrapper();

	static {
		// Load the library
		try {
			// Loaded in this order inside one try, so a failure stops the remaining loads and is
			// only logged as a warning.
			System.loadLibrary("receiptocr");
			System.loadLibrary("ReceiptAnalyticalEngine");
			System.loadLibrary("ReceiptAnalyzeJniWrapper");
		} catch (UnsatisfiedLinkError ule) {
			LogFacade.warnThrowable(TAG, ule);
		} catch (Exception e) {
			LogFacade.warnThrowable(TAG, e);
		}
	}
}
