/*
 * Decodes every QR Code it can find in one image. MultiFinderPatternFinder locates candidate
 * finder-pattern groups, and each group goes through the inherited processFinderPatternGroup,
 * whose successful results are collected in order.
 */
package barcode.qr.detector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.DecodeHint;
import core.FormatException;
import core.NotFoundException;
import core.ResultPointCallback;

import finder.FinderPatternGroup;
import finder.Reader;

import common.BitMatrix;
import common.Result;

/** Detects multiple QR Codes in an image. */
public final class QrCodeMultiReader extends Reader {

  public static final Result[] EMPTY_RESULTS = new Result[0];

  public QrCodeMultiReader(BitMatrix image) {
    super(image);
  }

  public Result[] decodeMultiple(Map<DecodeHint,?> hints) throws NotFoundException {
    BitMatrix image = getImage();
    // The callback is read from the hints only when hints are present; the cast fails if that
    // entry holds another type.
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
    MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, resultPointCallback);
    FinderPatternGroup[] patternGroups = finder.findMultiple(hints);
    if (patternGroups.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    List<Result> results = new ArrayList<>();
    for (FinderPatternGroup patternGroup : patternGroups) {
      try {
        // A group that fails with FormatException is dropped, so the remaining groups still
        // decode.
        results.add(processFinderPatternGroup(patternGroup));
      } catch (FormatException ignored) {
        // ignore
      }
    }
    // When groups were found but none decoded, an empty array is returned instead of an exception.
    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    } else {
      return results.toArray(EMPTY_RESULTS);
    }
  }

}
