package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miririo.mod_main.module.bill.edit.BillEditActivity;
import com.miririo.mod_main.module.capital.CapitalEditActivity;
import java.util.Map;

/** The /home routes, as ARouter's compiler would write them. */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/BillEditActivity", RouteMeta.build(RouteType.ACTIVITY, BillEditActivity.class,
                "/home/BillEditActivity", "home", null, -1, -2147483648));
        atlas.put("/home/CapitalEditActivity", RouteMeta.build(RouteType.ACTIVITY, CapitalEditActivity.class,
                "/home/CapitalEditActivity", "home", null, -1, -2147483648));
    }
}
