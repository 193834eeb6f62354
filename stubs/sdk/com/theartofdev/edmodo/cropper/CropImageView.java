// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, served by no registry):
// only a view type in the app's layouts, shown as a plain ImageView.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
