/*
 * Finds several QR finder-pattern triples in one binarized image. findMultiple scans sampled rows
 * for black and white run lengths in the finder ratio and hands each match to the inherited
 * handlePossibleCenter. It then calls findTripleGroups, which keeps centers seen at least twice,
 * sorts them by estimated module size, and tests combinations of three for size and geometric
 * agreement. Each accepted triple is ordered and wrapped in a FinderPatternGroup. The row scan
 * must run first, since findTripleGroups reads the centers gathered through getPossibleCenters.
 */
package barcode.qr.detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import core.DecodeHint;
import core.NotFoundException;
import core.PatternUtils;
import core.ResultPointCallback;

import finder.FinderPattern;
import finder.FinderPatternFinder;
import finder.FinderPatternGroup;

import common.BitMatrix;

/**
 * This class attempts to find finder patterns in a QR Code. Finder patterns are the square
 * markers at three corners of a QR Code.
 */
public final class MultiFinderPatternFinder extends FinderPatternFinder {

  /**
   * MAX_ANGLE and MIN_SQUARE_RATIO bound (dA + dB) / (2 × module size) in findTripleGroups; equal
   * sides of 100 px with module 5 give 20, inside 9..180.
   */
  public static final float MAX_ANGLE = 180.0f;
  public static final float MIN_SQUARE_RATIO = 9.0f;
  /**
   * Two module sizes count as too far apart only when the absolute gap exceeds MAX_ABS_DIFF and
   * the gap divided by the smaller size also reaches MAX_RATIO_DIFF.
   */
  public static final float MAX_RATIO_DIFF = 0.05f;
  public static final float MAX_ABS_DIFF = 0.5f;

  /**
   * Zero-length arrays are passed to toArray to fix the element type and are returned when nothing
   * is found.
   */
  public static final FinderPatternGroup[] EMPTY_RESULTS = new FinderPatternGroup[0];
  public static final FinderPattern[] EMPTY_PATTERNS = new FinderPattern[0];
  public static final FinderPattern[][] EMPTY_PATTERN_GROUPS = new FinderPattern[0][];

  /**
   * Orders patterns by estimated module size, largest first: center2 minus center1 is negative
   * when center1 is larger, so center1 sorts ahead.
   */
  public static final class EstimatedModuleComparator implements Comparator<FinderPattern>, Serializable {
    @Override
    public int compare(FinderPattern center1, FinderPattern center2) {
      double diff = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
      return diff < 0.0 ? -1 : diff > 0.0 ? 1 : 0;
    }
  }

  public MultiFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  /**
   * Hints may be null; only the presence of the TRY_HARDER key is read, never its value.
   */
  public FinderPatternGroup[] findMultiple(Map<DecodeHint,?> hints) throws NotFoundException {
    boolean tryHarder = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
    BitMatrix image = getImage();
    int maxI = image.getHeight();
    int maxJ = image.getWidth();
    // We are looking for black/white/black/white/black modules in 1:1:3:1:1 ratio;
    // stateCount tracks the number of such modules seen so far

    // Rows are sampled at a step scaled to the image height; never less than 3,
    // and exactly 3 when trying harder.
    int skip = maxI * 3 / 388;
    // Example: a height of 1000 gives 3000 / 388 = 7, so rows 6, 13, 20 and so on are scanned; a
    // height of 200 gives 1, which is raised to 3.
    if (skip < 3 || tryHarder) {
      skip = 3;
    }

    // Even states count black runs and odd states count white runs; five counters hold one
    // candidate pattern.
    int[] stateCount = new int[5];
    for (int i = skip - 1; i < maxI; i += skip) {
      // Get a row of black/white values
      doClearCounts(stateCount);
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        // image.get takes the column first, so j is the x position and i is the row.
        if (image.get(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (isFinderPattern(stateCount)) { // Yes
                boolean confirmed = handlePossibleCenter(stateCount, i, j);
                if (confirmed) {
                  currentState = 0;
                  doClearCounts(stateCount);
                } else { // Advance to next black pixel
                  // After a rejected candidate, scanning resumes in state 3, an odd white-counting
                  // state that matches the current white pixel.
                  doShiftCounts(stateCount);
                  currentState = 3;
                }
              } else { // Advance to next black pixel
                doShiftCounts(stateCount);
                currentState = 3;
              }
            } else {
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }
      // A pattern touching the right edge has no closing white pixel, so the counts are tested
      // once more with maxJ as the end column.
      if (isFinderPattern(stateCount)) {
        handlePossibleCenter(stateCount, i, maxJ);
      }
    }

    // findTripleGroups throws NotFoundException when no triple is found, and this method passes
    // the exception on.
    FinderPattern[][] triples = findTripleGroups();
    List<FinderPatternGroup> result = new ArrayList<>();
    for (FinderPattern[] triple : triples) {
      // Each triple is ordered again here, because the size-3 shortcut in findTripleGroups returns
      // its centers without ordering them.
      PatternUtils.orderBestPatterns(triple);
      result.add(new FinderPatternGroup(triple));
    }
    return result.isEmpty() ? EMPTY_RESULTS : result.toArray(EMPTY_RESULTS);
  }

  public final FinderPattern[][] findTripleGroups() throws NotFoundException {
    List<FinderPattern> possibleCenters = new ArrayList<>();
    for (FinderPattern center : getPossibleCenters()) {
      // Only centers confirmed at least twice take part, which drops one-off detections.
      if (center.getCount() >= 2) {
        possibleCenters.add(center);
      }
    }

    int size = possibleCenters.size();
    if (size < 3) {
      // Not enough finder patterns
      throw NotFoundException.getNotFoundInstance();
    }
    // Exactly three survivors are returned as the single triple, with no geometric checks.
    if (size == 3) {
      return new FinderPattern[][] { possibleCenters.toArray(EMPTY_PATTERNS) };
    }

    // Sort the possibilities by module size to fast-fail on obvious mismatches
    Collections.sort(possibleCenters, new EstimatedModuleComparator());
    List<FinderPattern[]> triples = new ArrayList<>();
    for (int i = 0; i < size - 2; i++) {
      FinderPattern a = possibleCenters.get(i);
      if (a == null) {
        continue;
      }
      for (int j = i + 1; j < size - 1; j++) {
        FinderPattern b = possibleCenters.get(j);
        if (b == null) {
          continue;
        }
        float aBModuleSize = (a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) / Math.min(a.getEstimatedModuleSize(), b.getEstimatedModuleSize());
        // The list is sorted largest first, so later b values only drift further from a and the
        // loop breaks instead of continuing; for example, a=10 and b=9 give a gap of 1 > 0.5 and a
        // ratio of 1/9 ≈ 0.11 ≥ 0.05, which ends the j loop.
        if (Math.abs(a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) > MAX_ABS_DIFF && aBModuleSize >= MAX_RATIO_DIFF) {
          break;
        }
        for (int k = j + 1; k < size; k++) {
          FinderPattern c = possibleCenters.get(k);
          if (c == null) {
            continue;
          }
          float bCModuleSize = (b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) / Math.min(b.getEstimatedModuleSize(), c.getEstimatedModuleSize());
          if (Math.abs(b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) > MAX_ABS_DIFF && bCModuleSize >= MAX_RATIO_DIFF) {
            break;
          }

          FinderPattern[] trio = { a, b, c };
          PatternUtils.orderBestPatterns(trio);

          FinderPatternGroup info = new FinderPatternGroup(trio);

          // After ordering, dA and dB are the two sides meeting at the top-left pattern, and dC
          // spans bottom-left to top-right.
          float dA = PatternUtils.distance(info.getBottomLeft(), info.getTopLeft());
          float dC = PatternUtils.distance(info.getBottomLeft(), info.getTopRight());
          float dB = PatternUtils.distance(info.getTopRight(), info.getTopLeft());

          // Scales the two sides by twice a's module size; sides of 100 and a module of 5 give 200
          // / 10 = 20.
          float pseudoTopAngle = (dA + dB) / (a.getEstimatedModuleSize() * 2.0f);

          if (pseudoTopAngle > MAX_ANGLE || pseudoTopAngle < MIN_SQUARE_RATIO) {
            continue;
          }

          // A pair should be similar in length
          if (Math.abs((dA - dB) / Math.min(dA, dB)) >= 0.1f) {
            continue;
          }

          double sideA = dA;
          double sideB = dB;
          // With both sides at 100 the expected diagonal is about 141.4, and dC must lie within 10
          // % of it, measured against the smaller of the two values.
          float pseudoSquareDiagonal = (float) Math.sqrt(sideA * sideA + sideB * sideB);
          // The remaining distance should be similar in length to the diagonal
          if (Math.abs((dC - pseudoSquareDiagonal) / Math.min(dC, pseudoSquareDiagonal)) >= 0.1f) {
            continue;
          }

          triples.add(trio);
        }
      }
    }

    if (triples.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }

    return triples.toArray(EMPTY_PATTERN_GROUPS);
  }
}
