/*
 * Gives typed, non-null references to the views of the cover-customising confirm screen. The
 * inflate methods build the tree from activity_book_image_diy_confirm and pass it to bind. bind
 * resolves an included title layout into its own nested binding, then looks up the remaining
 * children in a fixed order. The body layout is not looked up: it is the root LinearLayout reused.
 * If any required view is missing, bind throws an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.lanrotro.basicmodule.databinding.IncludeCommonTitleBinding;

public final class ActivityBookImageDiyConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the layout included under includeTitle; its views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final IncludeCommonTitleBinding titleBinding;

  @NonNull
  public final ImageView previewCover;

  @NonNull
  public final ImageView previewCoverBorder;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleChooseText;

  public ActivityBookImageDiyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTitleBinding titleBinding, @NonNull ImageView previewCover,
      @NonNull ImageView previewCoverBorder, @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView frameList, @NonNull TextView confirmText,
      @NonNull TextView titleChooseText) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.previewCover = previewCover;
    this.previewCoverBorder = previewCoverBorder;
    this.bodyLayout = bodyLayout;
    this.frameList = frameList;
    this.confirmText = confirmText;
    this.titleChooseText = titleChooseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookImageDiyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookImageDiyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_book_image_diy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookImageDiyConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The first missing ID ends the block, and later lookups never run. For example, with
    // includeTitle and ivPreviewCover present but ivPreviewCoverBorder absent, the error names
    // ivPreviewCoverBorder.
    missingId: {
      id = R.id.includeTitle;
      // The include is found as a plain View and wrapped by the nested binding's own bind before
      // any later lookup runs.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_titleBinding = IncludeCommonTitleBinding.bind(titleBinding);

      id = R.id.ivPreviewCover;
      ImageView previewCover = ViewBindings.findChildViewById(rootView, id);
      if (previewCover == null) {
        break missingId;
      }

      id = R.id.ivPreviewCoverBorder;
      ImageView previewCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (previewCoverBorder == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step can never take the missing-view
      // path. It does require the root to be a LinearLayout, or the cast throws
      // ClassCastException.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rvFrameList;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvTitleChoose;
      TextView titleChooseText = ViewBindings.findChildViewById(rootView, id);
      if (titleChooseText == null) {
        break missingId;
      }

      return new ActivityBookImageDiyConfirmBinding((LinearLayout) rootView, binding_titleBinding,
          previewCover, previewCoverBorder, bodyLayout, frameList, confirmText, titleChooseText);
    }
    // Turns the stored ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
