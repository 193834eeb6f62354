/*
 * Plays a single video with the Jzvd player, using the url, title and assets flag read from the
 * intent extras. initParams fills those fields, and onRestoreState then sets the title and builds
 * the player. Back presses go to the player first. Pausing releases every video, and onResume2
 * does nothing, so returning to the activity does not start playback again.
 */
package com.miririo.mod_main.module.video

import android.os.Bundle
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.databinding.ActivityVideoPlayBinding
import image.ImageLoader
import java.io.File
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem

@Route(path = "/home/VideoPlayActivity")
class VideoPlayActivity : BaseViewMvvmActivity<ActivityVideoPlayBinding, BaseViewModel>() {

    /**
     * When the extras are missing, these fields keep their defaults: false and empty strings.
     */
    private var fromAssets = false
    private var url: String = ""
    private var title:String=""


    override fun onResume2() {

    }

    override fun initViewListener() {

    }

    /**
     * Uses url and title, so it must run after initParams has read the extras.
     */
    private fun setupVideoPlayer() {
        // The player takes a path, so an asset (the desktop-pet tutorial) plays from a copy in the cache.
        if (fromAssets) {
            // The asset is copied into a cache file of the same name, which is overwritten on each
            // call, and url then holds that file's path.
            url = File(cacheDir, url).apply { assets.open(url).use { input -> outputStream().use { input.copyTo(it) } } }.path
        }

        val mediaSource= JZDataSource(url, title)
        mBinding.jzVideo.setUp(mediaSource,0, JZMediaSystem::class.java)

        // The poster is loaded from the video url itself, not from a separate image.
        ImageLoader.load(mBinding.jzVideo.posterImageView,url)
        mBinding.jzVideo.startVideo()


    }


    override fun getViewBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun initParams() {
        val intent= intent
        intent?.let {
            it.extras?.let {bundle->
              bundle.run {
                  fromAssets = getBoolean("isFromAssets", false)
                  url = getString("url", "")
                  title = getString("title", "")

              }
            }
        }


    }


    override fun onRestoreState(savedInstanceState: Bundle?) {
       setTitle(title)
        setupVideoPlayer()



    }

    override fun onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }

        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }



}
