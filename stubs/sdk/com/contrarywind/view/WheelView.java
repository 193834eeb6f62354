// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, served by no registry):
// only a view type in the app's layouts, shown as a plain View.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
