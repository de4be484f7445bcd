package jp.co.valvilio.pointpartner.barcode.utility;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeBitmaps {

  private static final String logTag = "RPC-barcode";
  /**
   * These are opaque ARGB colors: -1 is 0xFFFFFFFF (white) and -16777216 is 0xFF000000 (black).
   */
  private static final int white = -1;
  private static final int black = -16777216;
  private static final int defaultMargin = 20;

  /**
   * Encode content to bitmap with given format
   *
   * @param encodeData content string to encode
   * @param format of barcode
   * @param width of bitmap
   * @param height of bitmap
   * @return encoded format bitmap
   * @throws WriterException writter exception
   */
  private static Bitmap encodeBitmap(String encodeData, BarcodeFormat format, int width, int height, int margin)
      throws WriterException {
    // Null content yields a null bitmap instead of an exception.
    if (encodeData == null) {
      return null;
    }

    Map<com.google.zxing.EncodeHintType, Object> hints =
        new EnumMap<>(com.google.zxing.EncodeHintType.class);
    // A character set hint is added only when some character needs it; otherwise ZXing's default
    // applies.
    final String encoding = encodingFor(encodeData);
    if (encoding != null) {
      hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, encoding);
    }
    hints.put(EncodeHintType.MARGIN, margin);

    MultiFormatWriter writer = new MultiFormatWriter();
    BitMatrix result;
    try {
      result = writer.encode(encodeData, format, width, height, hints);
    } catch (IllegalArgumentException ignored) {
      return null;

    }

    // The bitmap is sized from the matrix that ZXing returns, not from the requested width and
    // height.
    int resultWidth = result.getWidth();
    int resultHeight = result.getHeight();
    int[] pixels = new int[resultWidth * resultHeight];

    for(int y = 0; y < resultHeight; ++y) {
      // Pixels are stored row by row: pixel (x, y) is at y * resultWidth + x, matching the stride
      // passed to setPixels.
      int offset = y * resultWidth;

      for(int x = 0; x < resultWidth; ++x) {
        pixels[offset + x] = result.get(x, y) ? black : white;
      }
    }

    Bitmap info = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
    info.setPixels(pixels, 0, resultWidth, 0, 0, resultWidth, resultHeight);
    return info;
  }

  /**
   * Create a bitmap for a code128 string
   *
   * @param content content to encode
   * @param width of bitmap
   * @param height of bitmap
   * @return A bitmap with the barcode content
   */
  public static Bitmap createCode128(String content, int width, int height) {
    Bitmap info = null;
    try {
      info = encodeBitmap(content, BarcodeFormat.CODE_128, width, height, defaultMargin);
    } catch (WriterException e) {
      // Encoding failures are only logged and the method returns null, so callers must handle a
      // missing bitmap.
      Log.e(logTag, e.getMessage());
    }

    return info;
  }

  /**
   * Create a bitmap for a code128 string
   *
   * @param content content to encode
   * @param width of bitmap
   * @param height of bitmap
   * @param margin value
   * @return A bitmap with the barcode content
   */
  public static Bitmap createCode128WithMargin(String content, int width, int height, int margin) {
    Bitmap info = null;
    try {
      info = encodeBitmap(content, BarcodeFormat.CODE_128, width, height, margin);
    } catch (WriterException e) {
      Log.e(logTag, e.getMessage());
    }

    return info;
  }

  private static String encodingFor(CharSequence content) {
    // Content outside ISO-8859-1 is encoded as UTF-8
    for (int i = 0; i < content.length(); ++i) {
      if (content.charAt(i) > 255) {
        return "UTF-8";
      }
    }
    // Returns null for empty text, or when every char is at most 255.
    return null;
  }
}
