package com.miririo.mod_main.module.video

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The desktop-pet tutorial plays the video shipped in the assets. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    @Test
    fun theTutorialPlaysTheAssetVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java)
            .putExtra("isFromAssets", true).putExtra("url", "desktop.mp4").putExtra("title", "桌宠教程")
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()

        val played = File(screen.mBinding.jzVideo.jzDataSource.currentUrl.toString())
        assertEquals(screen.assets.open("desktop.mp4").use { it.readBytes() }.toList(), played.readBytes().toList())
        assertEquals("桌宠教程", screen.mBinding.jzVideo.jzDataSource.title)
    }
}
