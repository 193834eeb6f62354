/*
 * Holds fixed addresses on one API host. Three are the user agreement, privacy and VIP pages,
 * chosen by the s query parameter. Two are MP4 tutorial videos on overlay permission and scene
 * recognition.
 */
package web

object WebUrls {

    /**
     * 用户协议地址
     */
    const val USER_AGREEMENT_URL = "https://api.app.example/?s=V1.Agreement.User"

    /**
     * 隐私协议地址
     */

    const val PRIVACY_URL = "https://api.app.example/?s=V1.Agreement.Privacy"

    /**
     * VIP 说明
     */
    const val VIP_URL = "https://api.app.example/?s=V1.Agreement.Vip"


    // ✅ 定义视频播放地址链接
    /**
     * 启用应用显示在其他应用上层权限
     */
    const val FLOATING_PERMISSION_VIDEO_URL =
        "https://api.app.example/uploads/storage/appvideo/enable-floating-window-permission.mp4"
    /**
     * 场景识别
     */
    const val SCENE_RECOGNITION_VIDEO_URL =
        "https://api.app.example/uploads/storage/appvideo/scene-recognition.mp4"

}
