// Stand-in for PageIndicatorView's PageIndicatorView (com.rd, served by no registry):
// only a view type in the app's layouts, shown as a plain View.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
