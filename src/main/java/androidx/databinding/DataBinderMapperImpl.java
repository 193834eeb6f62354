package androidx.databinding;

import android.view.View;

import com.norteria.mod_vip.R;
import com.norteria.mod_vip.databinding.DialogPayWayBindingImpl;

/**
 * The app's layout-to-binding table, as the data-binding compiler would write it: the one
 * data-binding layout, dialog_pay_way.
 */
class DataBinderMapperImpl {
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_pay_way && "layout/dialog_pay_way_0".equals(view.getTag())) {
            return new DialogPayWayBindingImpl(component, view);
        }
        return null;
    }
}
