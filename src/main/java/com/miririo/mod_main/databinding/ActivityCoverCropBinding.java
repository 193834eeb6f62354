/*
 * Binds the activity_cover_crop layout to typed fields: a LinearLayout root holding an ImageView,
 * this module's CoverCropOverlayView, and cancel and confirm labels. Both inflate overloads pass
 * the inflated root to bind. bind looks up the four children in order and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.CoverCropOverlayView;

/** Strongly-typed ViewBinding for the cover crop screen (`activity_cover_crop.xml`). */
public final class ActivityCoverCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Custom view from this module's widget package; the layout must declare this class under the
     * cropOverlay ID, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CoverCropOverlayView cropOverlay;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    public ActivityCoverCropBinding(@NonNull LinearLayout root,
            @NonNull CoverCropOverlayView cropOverlay, @NonNull ImageView ivImage,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.root = root;
        this.cropOverlay = cropOverlay;
        this.ivImage = ivImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCoverCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoverCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params; attaching is done by addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cover_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoverCropBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, the error path can report which ID
        // was not found.
        int id;
        missingId: {
            id = R.id.cropOverlay;
            CoverCropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cropOverlay == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new ActivityCoverCropBinding((LinearLayout) rootView,
                    cropOverlay, ivImage, tvCancel, tvConfirm);
        }
        // For example, if tvConfirm is absent, id still holds R.id.tvConfirm and the message ends
        // in its resource name, id/tvConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
