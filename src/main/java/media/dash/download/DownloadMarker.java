/*
 * Empty marker interface carrying the KeepAnnotation annotation.
 */
package media.dash.download;

import util.KeepAnnotation;

@KeepAnnotation
public interface DownloadMarker {}
