package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miririo.mod_base.web.H5Activity;
import java.util.HashMap;
import java.util.Map;

/** The /basic_module routes, as ARouter's compiler would write them. */
public class ARouter$$Group$$basic_module implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> h5Params = new HashMap<>();
        h5Params.put("url", 8);
        h5Params.put("title", 8);
        atlas.put("/basic_module/H5Activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class,
                "/basic_module/H5Activity", "basic_module", h5Params, -1, -2147483648));
    }
}
