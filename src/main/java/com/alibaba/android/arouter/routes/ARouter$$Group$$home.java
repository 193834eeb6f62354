package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miririo.mod_main.module.bill.edit.BillEditActivity;
import com.miririo.mod_main.module.capital.CapitalEditActivity;
import com.miririo.mod_main.module.bill.detail.BillDetailActivity;
import com.miririo.mod_main.module.search.SearchActivity;
import com.miririo.mod_main.module.main.MainActivity;
import com.miririo.mod_main.module.splash.SplashActivity;
import com.miririo.mod_main.module.bill.statistics.BillStatisticsActivity;
import com.miririo.mod_main.module.bill.statistics_detail.BillStatisticsDetailActivity;
import com.miririo.mod_main.module.calendar.CalendarActivity;
import com.miririo.mod_main.module.category_bill.CategoryBillActivity;
import com.miririo.mod_main.module.target.index.TargetIndexActivity;
import com.miririo.mod_main.module.share.ShareManagerActivity;
import com.miririo.mod_main.module.share.EditShareInfoActivity;
import com.miririo.mod_main.module.invite.InviteActivity;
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
        atlas.put("/home/CategoryBillActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryBillActivity.class,
                "/home/CategoryBillActivity", "home", null, -1, -2147483648));
        atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class,
                "/home/MainActivity", "home", null, -1, -2147483648));
        atlas.put("/home/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class,
                "/home/SplashActivity", "home", null, -1, -2147483648));
        atlas.put("/home/TargetIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TargetIndexActivity.class,
                "/home/TargetIndexActivity", "home", null, -1, -2147483648));
        atlas.put("/home/ShareManagerActivity", RouteMeta.build(RouteType.ACTIVITY, ShareManagerActivity.class,
                "/home/ShareManagerActivity", "home", null, -1, -2147483648));
        atlas.put("/home/EditShareInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditShareInfoActivity.class,
                "/home/EditShareInfoActivity", "home", null, -1, -2147483648));
        atlas.put("/home/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class,
                "/home/InviteActivity", "home", null, -1, -2147483648));
    }
}
