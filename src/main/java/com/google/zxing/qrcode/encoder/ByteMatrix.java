/*
 * Holds a grid of bytes as an array of rows, so every accessor takes x then y but indexes
 * bytes[y][x]. A cell can be set from a byte, from a boolean stored as 1 or 0, or from an int cast
 * down to its low eight bits. getMatrix hands out the live array, so writes through it change this
 * matrix.
 */
package com.google.zxing.qrcode.encoder;

import java.util.Arrays;

/**
 * A 2D matrix of bytes, stored as rows indexed by y.
 */
public final class ByteMatrix {

  private final byte[][] bytes;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public void fill(byte b){
      for (byte[] row : bytes)
          Arrays.fill(row, b);
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public byte[][] getMatrix() {
    return bytes;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public void set(int x, int y, byte value) {
    bytes[y][x] = value;
  }

  public void set(int x, int y, boolean value){
      bytes[y][x] = (byte) (value?1:0);
  }

  public void set(int x, int y, int value) {
    bytes[y][x] = (byte) value;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        // Cells of 0 and 1 print as digits, and any other value prints as two spaces, so every
        // cell stays two characters wide and columns line up.
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

}
