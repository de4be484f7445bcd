package com.google.zxing.qrcode.encoder;

/**
 * <p>Encapsulates a block of data within a QR Code data stream together with
 * its error correction bytes.</p>
 */
final class BlockPair {

  private final byte[] dataBytes;
  private final byte[] errorCorrectionBytes;

  /**
   * Keeps both arrays as passed, without copying, so later writes by the caller show through the
   * getters.
   */
  BlockPair(byte[] data, byte[] errorCorrection) {
    this.dataBytes = data;
    this.errorCorrectionBytes = errorCorrection;
  }

  public byte[] getDataBytes() {
    return dataBytes;
  }

  public byte[] getErrorCorrectionBytes() {
    return errorCorrectionBytes;
  }

}
