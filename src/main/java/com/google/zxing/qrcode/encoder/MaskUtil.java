package com.google.zxing.qrcode.encoder;

/**
 * Penalty rules and mask conditions used when choosing a QR code mask pattern.
 */
final class MaskUtil {

  // Penalty weights of the mask evaluation rules
  private static final int PENALTY_RUN = 3;
  private static final int PENALTY_BLOCK = 3;
  private static final int PENALTY_FINDER = 40;
  private static final int PENALTY_BALANCE = 10;


  private MaskUtil() {
    // do nothing.
  }

  /**
   * Penalty for runs of five or more equal modules in rows and columns.
   */
  static int calculateRunPenalty(ByteMatrix matrix){
    // Rows and columns are scored independently, so one module can add to both totals.
    int res;
    res = countRunPenalty(matrix,true)+countRunPenalty(matrix,false);
    return res;
  }

  // Returns the penalty value for run in matrix
  private static int countRunPenalty(ByteMatrix matrix, boolean rows){
    int iLimit = rows? matrix.getHeight(): matrix.getWidth();
    int jLimit = rows? matrix.getWidth(): matrix.getHeight();
    byte[][] array = matrix.getMatrix();
    int res = 0;
    for(int i=0; i<iLimit; i++){
      // -1 matches no module value, so the first module of each line always starts a new run.
      int last = -1;
      int count = 0;
      for(int j=0; j<jLimit; j++){
        int v =rows? array[i][j]:array[j][i];
        if(v==last) {count++;}
        else{
          if(count>=5){
            // A run of n equal modules scores n-5+3; a run of 7 adds 5.
            res += count-5+ PENALTY_RUN;
          }
          last = v;
          count = 1;
        }
      }
      // Scores the run that reaches the end of the line, which the inner loop never closes.
      if(count>=5){
        res += count-5+ PENALTY_RUN;
      }
    }
    return res;
  }

  /**
   * Penalty for each 2x2 block of equal modules.
   */
  static int calculateBlockPenalty(ByteMatrix matrix){
    byte[][] array = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int res = 0;
    for(int i=0; i<height-1; i++){
      byte[] arrayI = array[i];
      for(int j=0; j<width-1; j++){
        byte value = arrayI[j];
        // Overlapping blocks each count: a uniform 3x3 area holds four 2x2 blocks, scoring 12.
        if(value==arrayI[j+1] && value==array[i+1][j] && value==array[i+1][j+1]){
          res++;
        }
      }
    }
    return PENALTY_BLOCK*res;
  }

  /**
   * Penalty for each 1:1:3:1:1 finder-like pattern next to a white range, in rows and columns.
   */
  static int calculateFinderPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int res = 0;

    for(int i=0; i<height; i++){
      for(int j=0; j<width; j++){
        byte[] arrayI = array[i];
        // The j + 6 bound keeps the seven-module pattern inside the row before any index is read.
        if(j + 6 < width && arrayI[j]==1 && arrayI[j+1]==0 && arrayI[j+2]==1 && arrayI[j+3]==1
                && arrayI[j+4]==1 && arrayI[j+5]==0 && arrayI[j+6]==1
                && (isWhiteRange(arrayI,j-4,j) || isWhiteRange(arrayI,j+7,j+11)) ){
          res++;
        }
        if(i + 6 < height && array[i][j]==1 && array[i+1][j]==0 && array[i+2][j]==1 && array[i+3][j]==1
                && array[i+4][j]==1 && array[i+5][j]==0 && array[i+6][j]==1
                && (isColumnWhiteRange(array,j,i-4,i) || isColumnWhiteRange(array,j,i+7,i+11))){
          res++;
        }
      }
    }
    return PENALTY_FINDER*res;
  }

  /**
   * Penalty for how far the share of dark modules is from one half.
   */
  static int calculateBalancePenalty(ByteMatrix matrix){
    byte[][] array = matrix.getMatrix();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int res = 0;
    for(int i=0; i<height; i++){
      byte[] arrayI = array[i];
      for(int j=0; j<width; j++){
        if(arrayI[j]==1) res++;
      }
    }
    int denom = matrix.getHeight()*matrix.getWidth();
    int h_denom = denom<<1;
    // Worked example: 100 modules with 60 dark give |120-100|*20/200 = 2, returned as 20.
    res = (Math.abs((res<<1)-denom)*20)/h_denom;
    return res*10;
  }

  /**
   * Returns the mask bit for "maskPattern" at "x" and "y".
   */
  static boolean isMasked(int maskPattern, int x, int y) {
    int intermediate, temp;
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        temp = y * x;
        intermediate = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        intermediate = ((temp & 0x1) + (temp % 3)) & 0x1;
        break;
      case 7:
        intermediate = (((y * x) % 3) + ((y + x) & 0x1)) & 0x1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    // A module is masked only when the formula gives 0; patterns outside 0-7 throw instead.
    return intermediate == 0;
  }

  /**
   * Checks that no byte in the range is 1
   */
  private static boolean isWhiteRange(byte[] arrayI, int i, int j) {
    // A range past the edge is checked only over its in-bounds part, and an empty range counts as
    // white, so a pattern touching the edge always qualifies.
    i = Math.max(i, 0);
    j = Math.min(j, arrayI.length);
    for(int k=i; k<j; k++){
      if(arrayI[k]==1) return false;
    }
    return true;
  }

  /**
   * Checks that no byte in the column range is 1
   */
  private static boolean isColumnWhiteRange(byte[][] array, int fixed, int i, int j) {
    i = Math.max(i, 0);
    j = Math.min(j, array.length);
    for(int k=i; k<j; k++){
      if(array[k][fixed]==1) return false;
    }
    return true;
  }
}
