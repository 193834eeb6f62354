package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * The route groups of the app's @Route classes, as ARouter's compiler would write them
 * (registered by the build, see build/arouter-roots.txt).
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("basic_module", ARouter$$Group$$basic_module.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("vip", ARouter$$Group$$vip.class);
    }
}
