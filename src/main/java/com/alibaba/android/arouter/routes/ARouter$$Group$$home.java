package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miririo.mod_main.module.bill.edit.BillEditActivity;
import com.miririo.mod_main.module.capital.CapitalEditActivity;
import com.miririo.mod_main.module.bill.detail.BillDetailActivity;
import com.miririo.mod_main.module.search.SearchActivity;
import com.miririo.mod_main.module.main.MainActivity;
import com.miririo.mod_main.module.auto_bill.analysis_apps.AnalysisAppsActivity;
import com.miririo.mod_main.module.splash.SplashActivity;
import com.miririo.mod_main.module.bill.statistics.BillStatisticsActivity;
import com.miririo.mod_main.module.bill.statistics_detail.BillStatisticsDetailActivity;
import com.miririo.mod_main.module.calendar.CalendarActivity;
import com.miririo.mod_main.module.book.AddBookActivity;
import com.miririo.mod_main.module.book.BookManagerActivity;
import com.miririo.mod_main.module.book.BookImageStoreActivity;
import com.miririo.mod_main.module.book.BookImageDiyConfirmActivity;
import com.miririo.mod_main.module.category.CategoryEditActivity;
import com.miririo.mod_main.module.category.CategoryMoveActivity;
import com.miririo.mod_main.module.category_bill.CategoryBillActivity;
import com.miririo.mod_main.module.target.index.TargetIndexActivity;
import com.miririo.mod_main.module.input_bill.InputBillActivity;
import com.miririo.mod_main.module.input_bill.InputBillPreviewActivity;
import com.miririo.mod_main.module.input_bill.InputBillRecordActivity;
import com.miririo.mod_main.module.share.ShareManagerActivity;
import com.miririo.mod_main.module.share.EditShareInfoActivity;
import com.miririo.mod_main.module.invite.InviteActivity;
import com.miririo.mod_main.module.message.MessageActivity;
import com.miririo.mod_main.module.message.MessageDetailActivity;
import com.miririo.mod_main.module.feedback.FeedbackActivity;
import com.miririo.mod_main.module.online.OnLineActivity;
import com.miririo.mod_main.module.setting.SettingActivity;
import com.miririo.mod_main.module.setting.ExportUserInfoActivity;
import com.miririo.mod_main.module.user_info.UserInfoActivity;
import com.miririo.mod_main.module.auto_bill.AutoBillConfigActivity;
import com.miririo.mod_main.module.video.VideoPlayActivity;
import com.miririo.mod_main.module.desktop.DesktopSettingActivity;
import com.miririo.mod_main.module.test.TestActivity;
import com.miririo.mod_main.module.notification.NotificationConfigActivity;
import java.util.Map;

/** The /home routes, as ARouter's compiler would write them. */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/BillEditActivity", RouteMeta.build(RouteType.ACTIVITY, BillEditActivity.class,
                "/home/BillEditActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CapitalEditActivity", RouteMeta.build(RouteType.ACTIVITY, CapitalEditActivity.class,
                "/home/CapitalEditActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class,
                "/home/BillDetailActivity", "home", null, -1, -2147483648));
        atlas.put("/home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class,
                "/home/SearchActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BillStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, BillStatisticsActivity.class,
                "/home/BillStatisticsActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BillStatisticsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BillStatisticsDetailActivity.class,
                "/home/BillStatisticsDetailActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CalendarActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class,
                "/home/CalendarActivity", "home", null, -1, -2147483648));
        atlas.put("/home/AddBookActivity", RouteMeta.build(RouteType.ACTIVITY, AddBookActivity.class,
                "/home/AddBookActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BookManagerActivity", RouteMeta.build(RouteType.ACTIVITY, BookManagerActivity.class,
                "/home/BookManagerActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BookImageStoreActivity", RouteMeta.build(RouteType.ACTIVITY, BookImageStoreActivity.class,
                "/home/BookImageStoreActivity", "home", null, -1, -2147483648));
        atlas.put("/home/BookImageDiyConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, BookImageDiyConfirmActivity.class,
                "/home/BookImageDiyConfirmActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CategoryEditActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryEditActivity.class,
                "/home/CategoryEditActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CategoryMoveActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryMoveActivity.class,
                "/home/CategoryMoveActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CategoryBillActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryBillActivity.class,
                "/home/CategoryBillActivity", "home", null, -1, -2147483648));
        atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class,
                "/home/MainActivity", "home", null, -1, -2147483648));
        atlas.put("/home/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class,
                "/home/SplashActivity", "home", null, -1, -2147483648));
        atlas.put("/home/TargetIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TargetIndexActivity.class,
                "/home/TargetIndexActivity", "home", null, -1, -2147483648));
        atlas.put("/home/InputBillActivity", RouteMeta.build(RouteType.ACTIVITY, InputBillActivity.class,
                "/home/InputBillActivity", "home", null, -1, -2147483648));
        atlas.put("/home/InputBillPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, InputBillPreviewActivity.class,
                "/home/InputBillPreviewActivity", "home", null, -1, -2147483648));
        atlas.put("/home/InputBillRecordActivity", RouteMeta.build(RouteType.ACTIVITY, InputBillRecordActivity.class,
                "/home/InputBillRecordActivity", "home", null, -1, -2147483648));
        atlas.put("/home/ShareManagerActivity", RouteMeta.build(RouteType.ACTIVITY, ShareManagerActivity.class,
                "/home/ShareManagerActivity", "home", null, -1, -2147483648));
        atlas.put("/home/EditShareInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditShareInfoActivity.class,
                "/home/EditShareInfoActivity", "home", null, -1, -2147483648));
        atlas.put("/home/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class,
                "/home/InviteActivity", "home", null, -1, -2147483648));
        atlas.put("/home/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class,
                "/home/MessageActivity", "home", null, -1, -2147483648));
        atlas.put("/home/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class,
                "/home/MessageDetailActivity", "home", new java.util.HashMap<String, Integer>() {{ put("KEY_NOTICE_ID", 3); put("KEY_NOTICE_POSITION", 3); }}, -1, -2147483648));
        atlas.put("/home/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class,
                "/home/FeedbackActivity", "home", null, -1, -2147483648));
        atlas.put("/home/OnLineActivity", RouteMeta.build(RouteType.ACTIVITY, OnLineActivity.class,
                "/home/OnLineActivity", "home", null, -1, -2147483648));
        atlas.put("/home/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class,
                "/home/SettingActivity", "home", null, -1, -2147483648));
        atlas.put("/home/ExportUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ExportUserInfoActivity.class,
                "/home/ExportUserInfoActivity", "home", null, -1, -2147483648));
        atlas.put("/home/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class,
                "/home/UserInfoActivity", "home", null, -1, -2147483648));
        atlas.put("/home/AnalysisAppsActivity", RouteMeta.build(RouteType.ACTIVITY, AnalysisAppsActivity.class,
                "/home/AnalysisAppsActivity", "home", null, -1, -2147483648));
        atlas.put("/home/AutoBillConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AutoBillConfigActivity.class,
                "/home/AutoBillConfigActivity", "home", null, -1, -2147483648));
        atlas.put("/home/VideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class,
                "/home/VideoPlayActivity", "home", null, -1, -2147483648));
        atlas.put("/home/DesktopSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DesktopSettingActivity.class,
                "/home/DesktopSettingActivity", "home", null, -1, -2147483648));
        atlas.put("/home/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class,
                "/home/TestActivity", "home", null, -1, -2147483648));
        atlas.put("/home/NotificationConfigActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationConfigActivity.class,
                "/home/NotificationConfigActivity", "home", null, -1, -2147483648));
    }
}
