/*
 * Finds the four corners of a 2D code in a BitMatrix and samples its modules into a grid. detect
 * calls findCorners, which orders the WhiteRectangleDetector's four points with sortCorners, may
 * shift them one place with rotateCorners and replaces the last with findFourthCorner's estimate.
 * expandCorners then pushes the corners outward before the grid size is counted and sampleGrid
 * reads the bits. Every choice rests on countBlackWhiteTransitions over the one shared image, with
 * stepPoint moving points a fraction of the way along an edge.
 */
package app.barcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * Locates the four corners of a 2D code in a {@link BitMatrix} and samples its module grid.
 */
public final class Detector {

  private final BitMatrix image;
  /**
   * Built once per image in the constructor; each findCorners call asks it for the starting
   * points.
   */
  private final WhiteRectangleDetector alignmentFinder;

  /**
   * A NotFoundException from WhiteRectangleDetector passes straight out, so no Detector is built.
   */
  public Detector(BitMatrix image) throws NotFoundException {
    this.image = image;
    this.alignmentFinder = new WhiteRectangleDetector(image);
  }

  /**
   * Detects the code in the image and samples its modules.
   *
   * @return {@link DetectorResult} with the sampled bits and the corner points
   * @throws NotFoundException if no code can be found
   */
  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] corners = findCorners();

    ResultPoint[] result = expandCorners(corners);

    // expandCorners returns points derived from leftBot, top, rightTop and leftTop in that order;
    // they are named here as topLeft, bottomLeft, topRight and bottomRight.
    ResultPoint topLeft = result[0];
    ResultPoint bottomLeft = result[1];
    ResultPoint topRight = result[2];
    ResultPoint bottomRight = result[3];

    // Dimensions from the transitions along two edges
    int dimensionX = countBlackWhiteTransitions(topLeft, bottomRight) + 1;
    // Each side is transitions plus one, e.g. 11 transitions give 12.
    int dimensionY = countBlackWhiteTransitions(topRight, bottomRight) + 1;

    // Round both dimensions up to an even number
    if ((dimensionX & 0x01) == 1) {
      // e.g. 13 becomes 14; an even 14 skips this branch.
      dimensionX++;
    }
    if ((dimensionY & 0x01) == 1) {
      dimensionY++;
    }

    // Squares the grid unless one side is at least 7/4 of the other: 12 and 20 pass both tests
    // (48<140, 80<84) and become 20 by 20, while 12 and 22 fail 88<84 and stay apart.
    if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
      // Close to square: use the larger dimension for both sides
      int tmp = Math.max(dimensionX, dimensionY);
      dimensionX = tmp;
      dimensionY = tmp;
    }

    // Now just read off the bits
    BitMatrix bits = sampleGrid(image, topLeft, bottomLeft, topRight, bottomRight, dimensionX, dimensionY);
    return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, topRight, bottomRight});
  }

  /**
   * rotateCorners and findFourthCorner index the array as sortCorners lays it out, so this order
   * matters; position 3 is then overwritten by the estimate.
   */
  private ResultPoint[] findCorners() throws NotFoundException {
    ResultPoint[] uncheckedCorners = sortCorners(alignmentFinder.detect());

    uncheckedCorners = rotateCorners(uncheckedCorners);

    // Re-estimate the fourth corner
    uncheckedCorners[3] = findFourthCorner(uncheckedCorners);

    // findFourthCorner gives null only when both its candidates fall outside the image.
    if (uncheckedCorners[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    return uncheckedCorners;
  }

  /**
   * Offsets the current position-3 point by the top-to-rightTop vector and, separately, by the
   * top-to-leftBot vector, each divided by a transition count plus one, giving two candidates;
   * e.g. leftTop (100,100), offset (40,0) and count 3 give (110,100). A candidate outside the
   * image is dropped, and if both remain their transition sums decide.
   */
  private ResultPoint findFourthCorner(ResultPoint[] corners) {
    ResultPoint leftBot = corners[0];
    ResultPoint top = corners[1];
    ResultPoint rightTop = corners[2];
    ResultPoint leftTop = corners[3];

    int leftTopToTopDistance = countBlackWhiteTransitions(top, leftTop);

    // steps is 4(d+1), e.g. d=5 gives 24, moving leftBot 1/25 of the way toward top.
    ResultPoint leftTopToTopEdgeSlope = stepPoint(leftBot,
        top,
        (leftTopToTopDistance + 1) << 2);

    int rightTopToTopDistance = countBlackWhiteTransitions(leftBot, leftTop);
    ResultPoint rightTopToLeftEdgeSlope = stepPoint(rightTop,
        top,
        (rightTopToTopDistance + 1) << 2);

    int rightTopToTopTransitionCount = countBlackWhiteTransitions(leftTopToTopEdgeSlope, leftTop);
    int rightTopToLeftTransitionCount = countBlackWhiteTransitions(rightTopToLeftEdgeSlope, leftTop);

    float x = leftTop.getX() + (rightTop.getX() - top.getX()) / (rightTopToTopTransitionCount + 1);
    float y = leftTop.getY() + (rightTop.getY() - top.getY()) / (rightTopToTopTransitionCount + 1);
    ResultPoint fourthBottomPointFromLeftEdge = new ResultPoint(x, y);

    x = leftTop.getX() + (leftBot.getX() - top.getX()) / (rightTopToLeftTransitionCount + 1);
    y = leftTop.getY() + (leftBot.getY() - top.getY()) / (rightTopToLeftTransitionCount + 1);
    ResultPoint fourthBottomPointFromTopEdge = new ResultPoint(x, y);

    if (!isInImage(fourthBottomPointFromLeftEdge)) {
      if (!isInImage(fourthBottomPointFromTopEdge)) {
        return null;
      }
      return fourthBottomPointFromTopEdge;
    }
    if (!isInImage(fourthBottomPointFromTopEdge)) {
      return fourthBottomPointFromLeftEdge;
    }

    // Both candidates lie in the image: keep the one with more transitions to the shifted points
    int distanceToLeft = countBlackWhiteTransitions(leftTopToTopEdgeSlope, fourthBottomPointFromLeftEdge) +
                            countBlackWhiteTransitions(rightTopToLeftEdgeSlope, fourthBottomPointFromLeftEdge);
    int distanceToTop = countBlackWhiteTransitions(leftTopToTopEdgeSlope, fourthBottomPointFromTopEdge) +
                            countBlackWhiteTransitions(rightTopToLeftEdgeSlope, fourthBottomPointFromTopEdge);

    // Strict comparison, so equal sums choose the top-edge candidate.
    return distanceToLeft > distanceToTop ? fourthBottomPointFromLeftEdge : fourthBottomPointFromTopEdge;
  }

  /**
   * Treats the points as the cycle [0]-[1]-[3]-[2] and returns it rotated so the side with the
   * fewest transitions lies between result[1] and result[2]; strict less-than means a tie keeps
   * the earlier-tested side.
   */
  private ResultPoint[] sortCorners(ResultPoint[] uncheckedCorners) {
    ResultPoint topLeft = uncheckedCorners[0];
    ResultPoint top = uncheckedCorners[1];
    ResultPoint rightTop = uncheckedCorners[3];
    ResultPoint leftTop = uncheckedCorners[2];

    int topLeftTopDistance = countBlackWhiteTransitions(topLeft, top);
    int topRightRightTopDistance = countBlackWhiteTransitions(top, rightTop);
    int rightTopLeftTopDistance = countBlackWhiteTransitions(rightTop, leftTop);
    int leftTopTopLeftDistance = countBlackWhiteTransitions(leftTop, topLeft);

    int lowest = topLeftTopDistance;
    ResultPoint[] resultPoints = new ResultPoint[]{leftTop, topLeft, top, rightTop};
    if (topRightRightTopDistance < lowest) {
      lowest = topRightRightTopDistance;
      resultPoints[0] = topLeft;
      resultPoints[1] = top;
      resultPoints[2] = rightTop;
      resultPoints[3] = leftTop;
    }
    if (rightTopLeftTopDistance < lowest) {
      lowest = rightTopLeftTopDistance;
      resultPoints[0] = top;
      resultPoints[1] = rightTop;
      resultPoints[2] = leftTop;
      resultPoints[3] = topLeft;
    }
    if (leftTopTopLeftDistance < lowest) {
      resultPoints[0] = rightTop;
      resultPoints[1] = leftTop;
      resultPoints[2] = topLeft;
      resultPoints[3] = top;
    }
    return resultPoints;
  }

  /**
   * Changes the given array in place: the order stays when fewer transitions lie from a point near
   * top to leftBot than from a point near rightTop to leftTop, otherwise every entry moves one
   * place forward and leftBot goes last; equal counts rotate.
   */
  private ResultPoint[] rotateCorners(ResultPoint[] uncheckedCorners) {
    ResultPoint leftBot = uncheckedCorners[0];
    ResultPoint top = uncheckedCorners[1];
    ResultPoint rightTop = uncheckedCorners[2];
    ResultPoint leftTop = uncheckedCorners[3];

    int leftTopToTopDistance = countBlackWhiteTransitions(leftBot, leftTop);

    ResultPoint leftTopToTopEdgeSlope = stepPoint(top,
                                                  rightTop,
                                                  (leftTopToTopDistance + 1) << 2);

    ResultPoint rightTopToLeftEdgeSlope = stepPoint(rightTop,
                                                  top,
                                                  (leftTopToTopDistance + 1) << 2);

    int topLeftToLeftTopTransitionCount = countBlackWhiteTransitions(leftTopToTopEdgeSlope, leftBot);
    int rightTopToTopTransitionCount = countBlackWhiteTransitions(rightTopToLeftEdgeSlope, leftTop);

    boolean rotationNotNecessary = topLeftToLeftTopTransitionCount < rightTopToTopTransitionCount;

    if (rotationNotNecessary) {
      uncheckedCorners[0] = leftBot;
      uncheckedCorners[1] = top;
      uncheckedCorners[2] = rightTop;
      uncheckedCorners[3] = leftTop;
    } else {
      // Otherwise rotate the corners by one position
      uncheckedCorners[0] = top;
      uncheckedCorners[1] = rightTop;
      uncheckedCorners[2] = leftTop;
      uncheckedCorners[3] = leftBot;
    }

    return uncheckedCorners;
  }

  /**
   * x may be 0 but y must exceed 0, so row 0 counts as outside; width and height themselves are
   * excluded.
   */
  private boolean isInImage(ResultPoint fourthBottomPointFromLeftEdge) {
    return fourthBottomPointFromLeftEdge.getX() >= 0 && fourthBottomPointFromLeftEdge.getX() < image.getWidth() &&
      fourthBottomPointFromLeftEdge.getY() > 0 && fourthBottomPointFromLeftEdge.getY() < image.getHeight();
  }

  /**
   * Pushes each axis one pixel away from the centre, +1 when equal to it; centre (50,50) turns
   * (10,80) into (9,81).
   */
  private static ResultPoint extrapolate(final ResultPoint point, final float centerX, final float centerY) {
    final float x = point.getX();
    final float y = point.getY();

    return new ResultPoint(x < centerX ? x - 1 : x + 1, y < centerY ? y - 1 : y + 1);
  }

  /**
   * Cell centres (0.5,0.5), (dimX-0.5,0.5), (dimX-0.5,dimY-0.5) and (0.5,dimY-0.5) map to topLeft,
   * bottomRight, topRight and leftBot in that order, which fixes the orientation of the returned
   * bits.
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint leftBot,
                                      ResultPoint topRight,
                                      ResultPoint bottomRight,
                                      int dimensionX, int dimensionY)
      throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();

    return sampler.sampleGrid(image,
        dimensionX,
        dimensionY,
        0.5f,
        0.5f,
        (float) dimensionX - 0.5f,
        0.5f,
        (float) dimensionX - 0.5f,
        (float) dimensionY - 0.5f,
        0.5f,
        (float) dimensionY - 0.5f,
        topLeft.getX(),
        topLeft.getY(),
        bottomRight.getX(),
        bottomRight.getY(),
        topRight.getX(),
        topRight.getY(),
        leftBot.getX(),
        leftBot.getY());
  }

  /**
   * Moves from {@code first} towards {@code second} by one part in {@code steps + 1} of the distance.
   */
  private static ResultPoint stepPoint(final ResultPoint first, final ResultPoint second, final int steps) {

    final float xDifference = second.getX() - first.getX();
    // x is divided in the return line, so both axes move 1/(steps+1); (0,0) toward (50,100) with
    // steps 24 gives (2,4).
    final float yDifference = (second.getY() - first.getY()) / (steps + 1);

    return new ResultPoint(first.getX() + xDifference / (steps + 1), first.getY() + yDifference);
  }

  /**
   * Rounds both side counts to even, pushes the corners one pixel out from their centroid, then
   * moves each along two adjacent edges by 1/(4n+1) of the edge, n being a side count;
   * dimensionLeftSide 12 means 1/49.
   */
  private ResultPoint[] expandCorners(ResultPoint[] uncheckedCorners) {
    ResultPoint leftBot = uncheckedCorners[0];
    ResultPoint top = uncheckedCorners[1];
    ResultPoint rightTop = uncheckedCorners[2];
    ResultPoint leftTop = uncheckedCorners[3];

    // Left unrounded; it only sizes the shift of the rightTop-based helper point.
    int dimensionTop = countBlackWhiteTransitions(leftBot, leftTop) + 1;

    ResultPoint leftTopToTopEdgeSlope = stepPoint(leftBot,
        top,
        (countBlackWhiteTransitions(rightTop, leftTop) + 1) << 2);

    ResultPoint rightTopToTopEdgeSlope = stepPoint(rightTop,
        top,
        dimensionTop << 2);

    int dimensionTopSide = countBlackWhiteTransitions(leftTopToTopEdgeSlope, leftTop) + 1;
    int dimensionLeftSide = countBlackWhiteTransitions(rightTopToTopEdgeSlope, leftTop) + 1;

    if ((dimensionTopSide & 0x01) == 1) {
      dimensionTopSide++;
    }
    if ((dimensionLeftSide & 0x01) == 1) {
      dimensionLeftSide++;
    }

    float middleX = (leftBot.getX() + top.getX() + rightTop.getX() + leftTop.getX()) / 4;
    float middleY = (leftBot.getY() + top.getY() + rightTop.getY() + leftTop.getY()) / 4;

    leftBot = extrapolate(leftBot, middleX, middleY);
    top = extrapolate(top, middleX, middleY);
    rightTop = extrapolate(rightTop, middleX, middleY);
    leftTop = extrapolate(leftTop, middleX, middleY);

    ResultPoint centerCorner = stepPoint(leftBot, top, dimensionLeftSide << 2);

    // Shift each corner along both adjacent edges
    return new ResultPoint[]{
        stepPoint(centerCorner, leftTop, dimensionTopSide << 2),
        stepPoint(stepPoint(top, leftBot, dimensionLeftSide << 2), rightTop, dimensionTopSide << 2),
        stepPoint(stepPoint(rightTop, leftTop, dimensionLeftSide << 2), top, dimensionTopSide << 2),
        stepPoint(stepPoint(leftTop, rightTop, dimensionLeftSide << 2), leftBot, dimensionTopSide << 2)};
  }

  /**
   * Counts the colour changes on the line between two points (Bresenham walk).
   */
  private int countBlackWhiteTransitions(ResultPoint from, ResultPoint to) {
    // Truncates coordinates to ints and walks a Bresenham line, swapping axes when steep so x
    // advances one pixel per step. The end pixel is never read and equal endpoints give 0; black,
    // white, black along the way counts 2.
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();

    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int yStep = fromY < toY ? 1 : -1;
    int xStep = fromX < toX ? 1 : -1;
    int transitions = 0;
    // Seeded from the start pixel, so the first sample cannot count as a change.
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xStep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }

      error += dy;
      if (error > 0) {
        // Stops early once y is on the target row and would step past it.
        if (y == toY) {
          break;
        }
        y += yStep;
        error -= dx;
      }
    }
    return transitions;
  }

}
