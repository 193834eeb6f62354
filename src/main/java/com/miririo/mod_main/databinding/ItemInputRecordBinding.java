/*
 * Binds item_input_record, a LinearLayout root containing a FrameLayout delete area, a logo
 * ImageView, a CardView content block, name and time TextViews and a bottom divider. Both inflate
 * overloads finish in bind. bind looks up six child ids in a fixed order and throws on the first
 * that is absent, so a binding it returns has all fields set.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class ItemInputRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final ImageView logo;

  /**
   * This view is found under ll_content, the same id that the other item layouts in this package
   * use for a LinearLayout; here the view must be a CardView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final View bottomLine;

  public ItemInputRecordBinding(@NonNull LinearLayout root, @NonNull FrameLayout deleteLayout,
      @NonNull ImageView logo, @NonNull CardView content, @NonNull TextView name,
      @NonNull TextView time, @NonNull View bottomLine) {
    this.root = root;
    this.deleteLayout = deleteLayout;
    this.logo = logo;
    this.content = content;
    this.name = name;
    this.time = time;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInputRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups use findChildViewById, which searches below rootView and not rootView itself, so
    // none of these ids may sit on the root element.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemInputRecordBinding((LinearLayout) rootView, deleteLayout, logo, content, name,
          time, bottomLine);
    }
    // For example, with fl_delete found and ivLogo missing, id still equals R.id.ivLogo and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
