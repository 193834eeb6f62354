/*
 * Downloads DASH content on top of g_2 typed with DashManifest. The constructors chain toward the
 * four-argument form, defaulting the executor to Runnable::run so work runs on the calling thread.
 * The MediaItem form replaces the item's URI with the result of MediaUtil.resolveUri and supplies
 * a DashManifestParser. Method h turns a parsed manifest into one g_2.c_2 entry per adaptation set
 * and representation index.
 */
package media.dash.download;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.offline.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import manifest.DashManifest;
import manifest.DashManifestParser;

import player.MediaItem;

import upstream.DataSpec;
import upstream.ManifestParser;
import upstream.Representation;

import download.DownloaderFactory;

import util.Assertions;
import util.MediaUtil;

public final class DashDownloader extends g_2<DashManifest> {

  public DashDownloader(MediaItem mediaItem, DownloaderFactory.DownloaderListener listener) {
    this(mediaItem, listener, Runnable::run);
  }

  @Deprecated
  public DashDownloader(Uri manifestUri, List<StreamKey> streamKeys, DownloaderFactory.DownloaderListener listener) {
    this(manifestUri, streamKeys, listener, Runnable::run);
  }

  @Deprecated
  public DashDownloader(Uri manifestUri, List<StreamKey> streamKeys, DownloaderFactory.DownloaderListener listener, Executor executor) {
    this(new MediaItem.Builder().setUri(manifestUri).setStreamKeys(streamKeys).build(), listener, executor);
  }

  /**
   * Requires mediaItem.localConfiguration to be present, since its uri is resolved and written
   * back into a rebuilt item.
   */
  public DashDownloader(MediaItem mediaItem, DownloaderFactory.DownloaderListener listener, Executor executor) {
    this(
        mediaItem.buildUpon().setUri(MediaUtil.resolveUri(Assertions.checkNotNull(mediaItem.localConfiguration).uri)).build(),
        new DashManifestParser(),
        listener,
        executor);
  }

  public DashDownloader(MediaItem mediaItem, ManifestParser.Factory<DashManifest> manifestParser, DownloaderFactory.DownloaderListener listener, Executor executor) {
    super(mediaItem, manifestParser, listener, executor);
  }

  @Override
  public List<g_2.c_2> h(DataSpec dataSpec, DashManifest dashManifest, boolean allowIncompleteList) {
    ArrayList<g_2.c_2> segments = new ArrayList<>();
    for (DashManifest.Period period : dashManifest.periods) {
      for (int i = 0; i < period.adaptationSets.length; i++) {
        // The inner loop runs representationCount times for each adaptation set, so 2 sets and 3
        // representations yield 6 entries; i supplies the group index, while the period and stream
        // indices come from period.getStreamKey(j).
        for (int j = 0; j < period.representationCount; j++) {
          StreamKey key = period.getStreamKey(j);
          segments.add(new g_2.c_2(new StreamKey(key.periodIndex, i, key.streamIndex), new Representation(period.getRepresentation(i, j))));
        }
      }
    }
    return segments;
  }

}
