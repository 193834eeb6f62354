/*
 * Empty marker interface carrying the KeepAnnotation annotation.
 */
package media.mp4.index;

import util.KeepAnnotation;

@KeepAnnotation
public interface RetainedMarker {}
