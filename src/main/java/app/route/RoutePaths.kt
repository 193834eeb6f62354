/*
 * Central table of ARouter path strings, each shaped as /group/ScreenName, that RouteNavigator
 * hands to ARouter.build to open screens. The first segment is the ARouter group, so every screen
 * path here begins with HOME_PATH, VIP_PATH or BASIC_MODULE_PATH.
 * RouteNavigator.navigateWithFallback compares the uri with these constants by plain string
 * equality to decide which screens are skipped, running the callback instead, when isLoggedOut()
 * returns true. Renaming a value therefore changes both where navigation lands and whether it is
 * gated.
 */
package app.route

/**
 * Each value must equal the path registered with ARouter for the target screen, or navigation
 * finds no route. Two constants holding the same string would open the same screen and share one
 * gating decision in RouteNavigator.
 */
object RoutePaths {
    /** 统计分析 */
    const val ANALYSIS_APPS_ACTIVITY = "/home/AnalysisAppsActivity"
    /** 视频播放 */
    const val VIDEO_PLAY_ACTIVITY = "/home/VideoPlayActivity"
    /** 账单详情 */
    const val BILL_DETAIL_ACTIVITY = "/home/BillDetailActivity"
    /** 搜索 */
    const val SEARCH_ACTIVITY = "/home/SearchActivity"
    /** 资金编辑 */
    const val CAPITAL_EDIT_ACTIVITY = "/home/CapitalEditActivity"
    /** 记账 */
    const val INPUT_BILL_ACTIVITY = "/home/InputBillActivity"
    /** 新增账单预览 */
    const val INPUT_BILL_PREVIEW_ACTIVITY = "/home/InputBillPreviewActivity"

    /** 账本封面商店 */
    const val BOOK_IMAGE_STORE_ACTIVITY = "/home/BookImageStoreActivity"
    /** 添加新的账本 */
    const val ADD_BOOK_ACTIVITY = "/home/AddBookActivity"
    /** DIY 封面确认 */
    const val BOOK_IMAGE_DIY_CONFIRM_ACTIVITY = "/home/BookImageDiyConfirmActivity"
    /** 账本管理 */
    const val BOOK_MANAGER_ACTIVITY = "/home/BookManagerActivity"

    /** 分享管理 */
    const val SHARE_MANAGER_ACTIVITY = "/home/ShareManagerActivity"
    /** 编辑分享信息 */
    const val EDIT_SHARE_INFO_ACTIVITY = "/home/EditShareInfoActivity"

    /** 用户信息 */
    const val USER_INFO_ACTIVITY = "/home/UserInfoActivity"

    /** 记账记录 */
    const val INPUT_BILL_RECORD_ACTIVITY = "/home/InputBillRecordActivity"
    /** 分类账单 */
    const val CATEGORY_BILL_ACTIVITY = "/home/CategoryBillActivity"

    //region 会员模块
    const val VIP_PATH = "/vip"
    /** VIP 中心 */
    const val VIP_CENTER_ACTIVITY = "/vip/VipCenterActivity"
    /** VIP 等级价格选择对话框 */
    const val VIP_LEVEL_PRICE_CHOICE_ACTIVITY = "/vip/VipLevelPriceChoiceDialogActivity"
    //endregion

    /** 基础模块 */
    const val BASIC_MODULE_PATH = "/basic_module"
    /** H5 页面 */
    const val H5_ACTIVITY = "/basic_module/H5Activity"

    /**
     * Group prefix for most paths here. Like VIP_PATH and BASIC_MODULE_PATH, it is repeated
     * literally inside each screen constant rather than used to build them, so changing this value
     * alone moves no route.
     */
    const val HOME_PATH = "/home"
    /** 启动页 */
    const val SPLASH_ACTIVITY = "/home/SplashActivity"
    /** 主页 */
    const val MAIN_ACTIVITY = "/home/MainActivity"
    /** 首次进入 */
    const val FIRST_ACTIVITY = "/home/FirstActivity"
    /** 账单编辑 */
    const val BILL_EDIT_ACTIVITY = "/home/BillEditActivity"
    /** 账单统计 */
    const val BILL_STATISTICS_ACTIVITY = "/home/BillStatisticsActivity"
    /** 账单统计详情 */
    const val BILL_STATISTICS_DETAIL_ACTIVITY = "/home/BillStatisticsDetailActivity"
    /** 桌面设置 */
    const val DESKTOP_SETTING_ACTIVITY = "/home/DesktopSettingActivity"
    /** 日历视图 */
    const val CALENDAR_ACTIVITY = "/home/CalendarActivity"
    /** 消息中心 */
    const val MESSAGE_ACTIVITY = "/home/MessageActivity"
    /** 消息详情 */
    const val MESSAGE_DETAIL_ACTIVITY = "/home/MessageDetailActivity"
    /** 设置 */
    const val SETTING_ACTIVITY = "/home/SettingActivity"
    /** 意见反馈 */
    const val FEEDBACK_ACTIVITY = "/home/FeedbackActivity"
    /** 协议 */
    const val AGREEMENT_ACTIVITY = "/home/AgreementActivity"
    /** 导出用户信息 */
    const val EXPORT_USER_INFO_ACTIVITY = "/home/ExportUserInfoActivity"
    /** 测试页 */
    const val TEST_ACTIVITY = "/home/TestActivity"
    /** 目标指数 */
    const val TARGET_INDEX_ACTIVITY = "/home/TargetIndexActivity"
    /** 在线 */
    const val ONLINE_ACTIVITY = "/home/OnLineActivity"
    /** 邀请 */
    const val INVITE_ACTIVITY = "/home/InviteActivity"
    /** 分类编辑 */
    const val CATEGORY_EDIT_ACTIVITY = "/home/CategoryEditActivity"
    /** 分类移动 */
    const val CATEGORY_MOVE_ACTIVITY = "/home/CategoryMoveActivity"
    /** 自动记账配置 */
    const val AUTO_BILL_CONFIG_ACTIVITY = "/home/AutoBillConfigActivity"
    /** 通知配置 */
    const val NOTIFICATION_CONFIG_ACTIVITY = "/home/NotificationConfigActivity"
}
