package app.imagepicker

import android.app.Activity
import android.content.Intent

import com.torvinor.imagepicker.ui.CameraSelectorActivity
import com.torvinor.imagepicker.ui.ImageSelectorActivity

/**
 * 图片选择器启动工具类
 * 支持从任何Activity启动图片选择器，无需继承特定基类
 */
object ImagePickerLauncher {
    
    /**
     * Both request codes must differ from each other and from any other request code the calling
     * Activity uses, since results are matched on this value.
     */
    val REQUEST_CODE_IMAGES = 66
    val REQUEST_CODE_CAMERA = 67
    val OUTPUT_LIST_KEY = "outputList"

    /**
     * 启动图片选择器
     * @param activity 当前Activity
     * @param maxSelectNum 最大选择数量，默认9张
     * @param enableCamera 是否启用相机，默认true
     * @param enablePreview 是否启用预览，默认true
     * @param showIsCompress 是否显示压缩选项，默认true
     */
    fun launchImagePicker(
        activity: Activity,
        maxSelectNum: Int = 9,
        enableCamera: Boolean = true,
        enablePreview: Boolean = true,
        showIsCompress: Boolean = true
    ) {
        val config = ImagePickerConfig().apply {
            this.maxSelectNum = maxSelectNum
            // Only this launcher sets maxSelectNum and selectMode 1; the crop and camera launchers
            // set selectMode 2 and keep ImagePickerConfig's default maxSelectNum.
            this.selectMode = 1
            this.enableCamera = enableCamera
            this.enablePreview = enablePreview
            this.showIsCompress = showIsCompress
        }
        
        ImageSelectorActivity.n.b(activity, config)
    }

    /**
     * 启动带裁剪功能的图片选择器
     * @param activity 当前Activity
     * @param enableCamera 是否启用相机，默认true
     * @param enableCrop 是否启用裁剪，默认true
     * @param cropAspectRatioX 裁剪宽度比例
     * @param cropAspectRatioY 裁剪高度比例
     * @param cropMiniWidth 最小宽度
     * @param cropMiniHeight 最小高度
     * @param showIsCompress 是否显示压缩选项，默认true
     */
    fun launchImagePickerWithCrop(
        activity: Activity,
        enableCamera: Boolean = true,
        enableCrop: Boolean = true,
        cropAspectRatioX: Int = 0,
        cropAspectRatioY: Int = 0,
        cropMiniWidth: Int = 0,
        cropMiniHeight: Int = 0,
        showIsCompress: Boolean = true
    ) {
        val config = ImagePickerConfig().apply {
            this.selectMode = 2
            this.enableCamera = enableCamera
            this.enableCrop = enableCrop
            this.cropAspectRatioX = cropAspectRatioX
            this.cropAspectRatioY = cropAspectRatioY
            this.cropMiniWidth = cropMiniWidth
            this.cropMiniHeight= cropMiniHeight
            // 设置了裁剪比例或最小尺寸时强制开启裁剪
            if (this.cropAspectRatioX>0 && this.cropAspectRatioY>0) this.enableCrop = true
            if (this.cropMiniWidth>0 && this.cropMiniHeight>0) this.enableCrop = true
            this.showIsCompress = showIsCompress
        }
        
        ImageSelectorActivity.n.b(activity, config)
    }

    /**
     * 启动相机拍照
     * @param activity 当前Activity
     * @param enableCrop 是否启用裁剪，默认false
     * @param cropAspectRatioX 裁剪宽度比例
     * @param cropAspectRatioY 裁剪高度比例
     */
    fun launchCamera(
        activity: Activity,
        enableCrop: Boolean = false,
        cropAspectRatioX: Int = 0,
        cropAspectRatioY: Int = 0
    ) {
        val config = ImagePickerConfig().apply {
            // No positive-value check runs here, so a ratio of 4 by 3 with enableCrop = false
            // stays uncropped. enableCamera and showIsCompress keep the config defaults.
            this.selectMode = 2
            this.enableCrop = enableCrop
            this.cropAspectRatioX = cropAspectRatioX
            this.cropAspectRatioY = cropAspectRatioY
        }
        
        CameraSelectorActivity.c.c(activity, config)
    }

    /**
     * 启动图片选择器（自定义配置）
     * @param activity 当前Activity
     * @param config 自定义配置
     */
    fun launchWithConfig(
        activity: Activity,
        config: ImagePickerConfig
    ) {
        // The config is passed as given, with no selectMode or crop forcing applied.
        ImageSelectorActivity.n.b(activity, config)
    }

    /**
     * 创建图片选择器Intent
     * @param activity 当前Activity
     * @param config 配置
     * @return Intent对象
     */
    fun createIntent(
        activity: Activity,
        config: ImagePickerConfig
    ): Intent {
        return ImageSelectorActivity.n.a(activity, config)
    }

    /**
     * 以默认参数启动带裁剪的图片选择器
     */
    fun launchDefault(activity: Activity) {
        // Same as the crop picker with camera, crop and compress on and all ratios and sizes 0.
        launchImagePickerWithCrop(activity)
    }
}
