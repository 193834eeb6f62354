// Stand-in for LargeImageView's LargeImageView (com.shizhefei.view.largeimage, served by no registry):
// only a view type in the app's layouts, shown as a plain ImageView.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LargeImageView extends ImageView {
    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
