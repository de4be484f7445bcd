/*
 * Decodes an image byte array into a bitmap, rotates it 90 degrees, copies its pixels into an int
 * array and hands that array with its size to the AnalyzeManager singleton, which fills a new
 * ReceiptInfo that getReceiptInfo then returns. The long-receipt methods (initLong,
 * setDividedLong, analyzeLong, cancelLong) pass straight through to the same singleton and load no
 * pixels. Every public method logs any Exception or UnsatisfiedLinkError and returns -1 in its
 * place. The pixel buffer is static, so it is shared by all instances; it is filled by loadPixels
 * and dropped after each image analysis.
 */
package jp.co.renvelia.card_app.android.services.externallibrary.receipt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

public class ReceiptAnalyzer {

    private static final String TAG = "a";

    //**************************************************************************************************************
    // 定数
    //**************************************************************************************************************
    private static final int RESULT_ERROR = -1;

    //**************************************************************************************************************
    // プライベート変数
    //**************************************************************************************************************
    private ReceiptInfo receiptInfo;

    /**
     * Size of the rotated bitmap, set by loadPixels and passed with the pixel array as its
     * dimensions.
     */
    private int width;
    private int height;
    /**
     * Row-major pixels, one int per pixel, width ints per row; null except between loadPixels and
     * the end of an analysis call.
     */
    private static int[] pixels;


    //**************************************************************************************************************
    // コンストラクタ
    //**************************************************************************************************************

    public ReceiptAnalyzer() {
        // Because the buffer is static, building any new instance also drops a buffer left by
        // another instance.
        pixels = null;
    }


    //**************************************************************************************************************
    // ローカル
    //**************************************************************************************************************

    private boolean loadPixels(byte[] img) {

        // Null input gives false, which analyze and analyzeRGB turn into -1.
        if (null == img) {
            return false;
        }

        try {
            // BitmapFactory returns null rather than throwing when the bytes cannot be decoded.
            Bitmap srcBitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
            // デコードできない画像データ
            if (srcBitmap == null) {
                return false;
            }
            System.gc();
            System.gc();
            // Pre-rotation size, used so createBitmap covers the whole source image.
            width = srcBitmap.getWidth();
            height = srcBitmap.getHeight();

            // 画像を90度回転させる
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Rotating by 90 degrees swaps the sides, e.g. an 800x600 source becomes 600x800,
            // which is why width and height are read again from the result below.
            Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
            srcBitmap.recycle();
            System.gc();
            width = resultBitmap.getWidth();
            height = resultBitmap.getHeight();

            // For the 600x800 example this is 480000 ints, with a stride of width so rows are
            // packed without gaps.
            pixels = new int[width * height];
            resultBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            resultBitmap.recycle();
            System.gc();

            return true;

        } catch (OutOfMemoryError oome) {
            // Out-of-memory while decoding, rotating or copying is reported as a plain false
            // rather than crashing.
            System.gc();
            return false;

        }
    }

    public int analyze(byte[] img) {

        if (!loadPixels(img)) {
            return RESULT_ERROR;
        }

        try {
            this.receiptInfo = new ReceiptInfo();
            // Only runs once loadPixels has filled pixels, width and height for this image.
            int ret = AnalyzeManager.getInstance().analyzeDividedLongReceiptRGB(pixels, width, height, this.receiptInfo);
            // Releases the large buffer as soon as the native-backed call returns; on an exception
            // it stays set until the next load or constructor.
            pixels = null;
            System.gc();
            return ret;
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }

    }

    /**
     * Uses no image data; a fresh ReceiptInfo replaces any earlier result before the call.
     */
    public int analyzeLong() {
        this.receiptInfo = new ReceiptInfo();
        try {
            return AnalyzeManager.getInstance().analyzeLongReceipt(this.receiptInfo);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }
    }

    public int cancelLong() {
        try {
            return  AnalyzeManager.getInstance().cancelLongReceipt();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }
    }

    /**
     * Null until an analysis call reaches its ReceiptInfo creation; each such call replaces it.
     */
    public ReceiptInfo getReceiptInfo() {
        return this.receiptInfo;
    }

    public int initLong() {
        try {
            return AnalyzeManager.getInstance().initLongReceipt();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }
    }


    /*
        解析実行
        result 解析結果
    */
    public int analyzeRGB(byte[] img) {

        // Same load-then-analyze path as analyze, but uses the manager's receiptAnalyzeRGB entry
        // point.
        if (!loadPixels(img)) {
            return RESULT_ERROR;
        }

        try {
            this.receiptInfo = new ReceiptInfo();
            int ret = AnalyzeManager.getInstance().receiptAnalyzeRGB(pixels, width, height, this.receiptInfo);
            pixels = null;
            System.gc();
            return ret;
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG,e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }
    }

    public int setDividedLong() {
        try {
            return AnalyzeManager.getInstance().setDividedLongReceipt();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG,e);
            return RESULT_ERROR;
        } catch (UnsatisfiedLinkError error) {
            LogFacade.errorThrowable(TAG, error);
            return RESULT_ERROR;
        }
    }

}
