package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norteria.mod_vip.ui.level.VipLevelActivity;
import com.norteria.mod_vip.ui.level.VipLevelPriceChoiceDialogActivity;
import java.util.Map;

/** The /vip routes, as ARouter's compiler would write them. */
public class ARouter$$Group$$vip implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipLevelActivity.class,
                "/vip/VipCenterActivity", "vip", null, -1, -2147483648));
        atlas.put("/vip/VipLevelPriceChoiceDialogActivity", RouteMeta.build(RouteType.ACTIVITY, VipLevelPriceChoiceDialogActivity.class,
                "/vip/VipLevelPriceChoiceDialogActivity", "vip", null, -1, -2147483648));
    }
}
