/*
 * Binds the item_input_bill layout, a LinearLayout root with a FrameLayout delete area, a category
 * icon, three nested LinearLayouts, category, delete and time text, a FontTextView amount and a
 * bottom divider. inflate builds the tree from the layout resource, may add it to a parent and
 * passes it to bind. bind checks the ten children one id at a time in a fixed order. The first id
 * not found ends the lookups and is reported in a NullPointerException, so a returned binding
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemInputBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * deleteLayout and delete are separate views: a FrameLayout under fl_delete and a TextView under
   * tvDelete.
   */
  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout categoryInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView delete;

  @NonNull
  public final FontTextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final View bottomLine;

  public ItemInputBillBinding(@NonNull LinearLayout root, @NonNull FrameLayout deleteLayout,
      @NonNull ImageView categoryIcon, @NonNull LinearLayout categoryLayout,
      @NonNull LinearLayout categoryInfo, @NonNull LinearLayout content,
      @NonNull TextView category, @NonNull TextView delete, @NonNull FontTextView money,
      @NonNull TextView time, @NonNull View bottomLine) {
    this.root = root;
    this.deleteLayout = deleteLayout;
    this.categoryIcon = categoryIcon;
    this.categoryLayout = categoryLayout;
    this.categoryInfo = categoryInfo;
    this.content = content;
    this.category = category;
    this.delete = delete;
    this.money = money;
    this.time = time;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInputBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only contributes layout params; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_input_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_category_info;
      LinearLayout categoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (categoryInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this one is tvDelete, and the layout must declare
      // exactly that id or this lookup reports it missing.
      id = R.id.tvDelete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast assumes the layout's top element
      // is a LinearLayout.
      return new ItemInputBillBinding((LinearLayout) rootView, deleteLayout, categoryIcon,
          categoryLayout, categoryInfo, content, category, delete, money, time, bottomLine);
    }
    // For example, if fl_delete through tv_category resolve but tvDelete does not, id still holds
    // R.id.tvDelete here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
