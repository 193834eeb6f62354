/*
 * Adapts an ExoMediaPlayer to the VideoPlayerBase contract driven by Jzvd. prepare releases any
 * earlier player, creates the handlers and posts initPlayer, which builds the player, picks an HLS
 * or progressive source from the URL and registers this object as both listeners. release posts
 * disposal of the player and its HandlerThread to the same handler. Listener callbacks for state,
 * errors, video size and completion are reposted to handler and forwarded to jzvd, and
 * BufferProgressUpdater polls the buffered percentage while buffering. SAVED_SURFACE holds the
 * first SurfaceTexture so that a recreated view reuses it.
 */
package video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.Jzvd;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.a_2;
import com.lanrotro.basicmodule.R;

import s7.ExoMediaPlayer;
import s7.PlaybackSpeed;
import s7.PlayerEventHelper;
import s7.j1_2;
import s7.j_2;
import s7.l_2;
import s7.x1_2;

import s9.h_2;

import v.VideoPlayerBase;

import v9.BufferAllocator;
import v9.MediaDataSourceFactory;
import v9.s_2;

import w8.ProgressiveSource;

import y9.MediaUtil;

import z9.VideoListenerHelper;
import z9.m_2;

public class ExoVideoPlayer extends VideoPlayerBase implements j1_2.e_2, m_2
{
    public String tag = "JZMediaExo";
   
    public ExoMediaPlayer player;

    public Runnable progressRunnable;
    
    /**
     * Holds the last position passed to seekTo; a repeated seek to the same time is ignored, and
     * because it starts at 0, an initial seekTo(0) does nothing.
     */
    public long seekPosition;
    
    public ExoVideoPlayer(Jzvd jzvd)
    {
        super(jzvd);
        seekPosition = 0;
    }
    
    /**
     * Runs on mMediaHandler, posted by prepare, and is the only place where player, the media
     * source and progressRunnable are created; until it runs, player is null.
     */
    private void initPlayer(Context context)
    {
        // 创建DefaultTrackSelector
        a_2.d_2 trackSelectionHelper = new a_2.d_2();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionHelper);

        // 创建加载控制
        BufferAllocator allocator = new BufferAllocator(true, 64 * 1024);
        j_2 loadControl = new j_2.a_2().c(allocator)
                .e(50000, 120000, 5000, 10000).f(true)
                .g(-1).b();
        
        // 创建带宽测量
        s_2 bandwidthMeter = new s_2.b(context).a();

        // 创建渲染器工厂
        l_2 renderersFactory = new l_2(context);
        
        // 创建播放器
        player = new ExoMediaPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();
        
        // 创建数据源工厂
        MediaDataSourceFactory dataSourceFactory = new MediaDataSourceFactory(context,
                MediaUtil.createUserAgent(context, context.getResources().getString(R.string.app_name)));

        // 创建播放的URI
        String url = jzvd.c.d().toString();
        w8.b source;

        // The source type is picked by a substring test, so ".m3u8" anywhere in the URL, including
        // its query string, selects HLS; every other URL goes through the progressive factory.
        if (url.contains(".m3u8"))
        {
            source = new HlsMediaSource.Factory(dataSourceFactory).e(Uri.parse(url));
        }
        else
        {
            source = new ProgressiveSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url));
        }

        // 设置播放监听
        player.addListener(this);
        new StringBuilder().append("URL Link = ").append(url);
        player.addVideoListener(this);
        
        if (jzvd.c.e)
        {
            // 视频循环播放
            player.setRepeatMode(1);
        }
        else
        {
            // 视频播完就结束状态
            player.setRepeatMode(0);
        }
        
        // 设置媒体源
        player.setMediaSource(source);
        
        // Playback begins as soon as the source is ready, without a separate start call.
        player.setPlayWhenReady(true);

        // progressRunnable is created only here, after both listeners have been registered.
        progressRunnable = new BufferProgressUpdater();

        // The surface is attached only if jzvd.t exists and already has a SurfaceTexture;
        // otherwise setSurface must supply one later.
        if (jzvd.t != null)
        {
            SurfaceTexture surfaceTexture = jzvd.t.getSurfaceTexture();
            if (surfaceTexture != null)
            {
                // 设置surface
                player.setVideoSurface(new Surface(surfaceTexture));
            }
        }
    }

    @Override
    public void prepare()
    {
        Context context = jzvd.getContext();
        // Releasing first posts disposal of any previous player to the old mMediaHandler before
        // that field is replaced.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // Work posted to mMediaHandler runs on the main looper; the started HandlerThread is kept
        // only so that release can quit it.
        mMediaHandler = new Handler(context.getMainLooper());
        // The no-argument Handler binds to the calling thread's Looper, so prepare must run on a
        // thread that has one, and all reposted callbacks run there.
        handler = new Handler();
        
        mMediaHandler.post(() -> initPlayer(context));
    }

    @Override
    public void start()
    {
        // start, pause and isPlaying use player without a null check, so they are valid only after
        // initPlayer has run and before release.
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause()
    {
        player.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying()
    {
        return player.isPlayingNow();
    }

    @Override
    public void seekTo(long time)
    {
        if (player == null)
        {
            return;
        }

        // When the target is at or beyond the content duration, jzvd.G() is called before the
        // seek.
        if (time != seekPosition)
        {
            // 判断拖动视频的进度是否大于等于视频时长
            if (time >= player.getContentDuration())
            {
                jzvd.G();
            }
            player.seekTo(time);
            seekPosition = time;
            jzvd.k = time;
        }
    }
    
    /**
     * Static, so the posted lambda holds only these two objects rather than this wrapper.
     */
    public static void releaseResources(final ExoMediaPlayer player, HandlerThread mediaHandlerThread)
    {
        player.release();
        mediaHandlerThread.quit();
    }

    @Override
    public void release()
    {
        // Does nothing unless a handler, a thread and a player all exist, so a second release
        // before a new prepare has no effect.
        if (mMediaHandler != null && mMediaHandlerThread != null && player != null)
        {
            // Locals capture the current instances because player is nulled immediately, so the
            // posted task disposes the old player even if prepare has already built a new one.
            // Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable call prepare again.
            HandlerThread tmpHandlerThread = mMediaHandlerThread;
            final ExoMediaPlayer tmpMediaPlayer = player;
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> releaseResources(tmpMediaPlayer, tmpHandlerThread));
            player = null;
        }
    }

    @Override
    public long getCurrentPosition()
    {
        // Both getters report 0 while no player exists.
        if (player != null)
        {
            return player.getCurrentPosition();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public long getDuration()
    {
        if (player != null)
        {
            return player.getDuration();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void setSurface(Surface surface)
    {
        if (player != null)
        {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right)
    {
        // Two calls with one value each; right is applied last.
        player.setVolume(left);
        player.setVolume(right);
    }

    @Override
    public void setSpeed(float speed)
    {
        PlaybackSpeed playbackSpeed = new PlaybackSpeed(speed, 1.0f);
        player.setPlaybackParameters(playbackSpeed);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        // The first available texture is saved and triggers prepare; later ones, as when the view
        // is recreated, get the saved texture reattached without preparing again.
        if (SAVED_SURFACE == null)
        {
            SAVED_SURFACE = surface;
            prepare();
        }
        else
        {
            jzvd.t.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        // Returning false tells the TextureView not to release the SurfaceTexture, which keeps
        // SAVED_SURFACE usable for reattachment.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {
    
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {
    
    }

    @Override
    public void m(boolean loadingStarted)
    {
    
    }

    @Override
    public void z(TrackGroupArray trackGroups, h_2 trackSelections)
    {
    
    }

    @Override
    public void f(boolean playWhenReady)
    {
    
    }

    @Override
    public void I(x1_2 timeline, int reason)
    {
        PlayerEventHelper.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public void M(boolean playWhenReady, int playbackState)
    {
        new StringBuilder().append("onPlayerStateChanged").append(playbackState).append("/ready=")
                .append(String.valueOf(playWhenReady));
        // Player callbacks are moved onto handler, so the jzvd calls in handlePlayerState run on
        // the thread that called prepare.
        handler.post(() -> handlePlayerState(playbackState, playWhenReady));
    }

    @Override
    public void r()
    {
    
    }

    @Override
    public void B(s7.m_2 error)
    {
        new StringBuilder().append("onPlayerError").append(error.toString());
        // Error details are dropped; jzvd always receives the fixed pair 1000, 1000.
        handler.post(() -> notifyError());
    }

    @Override
    public void P(boolean playWhenReady, int reason)
    {
        PlayerEventHelper.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void v(s7.u0_2 mediaItem, int reason)
    {
        PlayerEventHelper.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public void V(boolean shuffleModeEnabled)
    {
        PlayerEventHelper.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override
    public void R(x1_2 timeline, Object manifest, int reason)
    {
    
    }

    @Override
    public void C(int reason)
    {
    
    }

    @Override
    public void h(int shuffleModeEnabled)
    {
        PlayerEventHelper.onShuffleModeChanged(this, shuffleModeEnabled);
    }

    @Override
    public void F(boolean isLoading)
    {
        PlayerEventHelper.onLoadingChanged(this, isLoading);
    }

    @Override
    public void c(PlaybackSpeed playbackParameters)
    {
    
    }

    @Override
    public void Y(boolean isPlaying)
    {
        PlayerEventHelper.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void d(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
    {
        // notifyVideoSize scales the width by the pixel aspect ratio: 720 at ratio 1.5 becomes
        // 1080, and the int cast truncates any fraction.
        handler.post(() -> notifyVideoSize(width, pixelWidthHeightRatio, height));
    }

    @Override
    public void x(int width, int height)
    {
        VideoListenerHelper.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public void G()
    {
        handler.post(() -> notifyCompletion());
    }

    @Override
    public void onRepeatModeChanged(int repeatMode)
    {
    
    }

    @Override
    public void e(int repeatMode)
    {
        PlayerEventHelper.onRepeatModeChanged(this, repeatMode);
    }
    
    private void handlePlayerState(int playbackState, boolean playWhenReady)
    {
        // Only states 2, 3 and 4 act; any other value, such as 1, is ignored, and a ready state
        // without playWhenReady also does nothing.
        switch (playbackState)
        {
            // 就绪
            case 3:
            {
                if (playWhenReady)
                {
                    jzvd.D();
                }
                break;
            }
            // 缓冲中
            case 2:
            {
                jzvd.G();
                // Each buffering report posts progressRunnable again, which starts another polling
                // chain.
                handler.post(this.progressRunnable);
                break;
            }
            // 播放结束
            case 4:
            {
                jzvd.t();
                break;
            }
        }
    }

    private void notifyVideoSize(int width, float pixelWidthHeightRatio, int height)
    {
        jzvd.H((int) (width * pixelWidthHeightRatio), height);
    }

    private void notifyCompletion()
    {
        jzvd.y();
    }

    private void notifyError()
    {
        jzvd.u(1000, 1000);
    }

    public class BufferProgressUpdater implements Runnable
    {
        
        public BufferProgressUpdater() {}
        
        @Override
        public void run()
        {
            final int percent;
            // Reads player through the static accessor on each run, so once release nulls it the
            // chain stops without reposting.
            if (getPlayer(ExoVideoPlayer.this) != null)
            {
                percent = getPlayer(ExoVideoPlayer.this).getBufferedPercentage();
                handler.post(() -> updateBufferProgress(percent));
                // Polls every 300 ms until the buffer reaches 100 percent: at 45 the bar is set to
                // 45 and a rerun is queued, and at 100 any pending reruns are removed.
                if (percent < 100)
                {
                    handler.postDelayed(getProgressRunnable(ExoVideoPlayer.this), 300);
                }
                else
                {
                    handler.removeCallbacks(getProgressRunnable(ExoVideoPlayer.this));
                }
            }
        }
        
        private void updateBufferProgress(int percent)
        {
            jzvd.setBufferProgress(percent);
        }
        
    }
    
    public static Runnable getProgressRunnable(ExoVideoPlayer videoPlayer)
    {
        return videoPlayer.progressRunnable;
    }
    
    public static ExoMediaPlayer getPlayer(ExoVideoPlayer videoPlayer)
    {
        return videoPlayer.player;
    }
}
