/*
 * Binds the item_home_bill_child layout to typed fields: a LinearLayout root plus nine descendant
 * views, among them two icons, three nested LinearLayouts, category and remark text, an amount
 * shown in a FontTextView and a bottom divider. inflate creates the view tree, optionally adds it
 * to a parent and hands it to bind. bind resolves each id in a fixed order and fails on the first
 * one missing, so a binding it returns has every field non-null.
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

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemHomeBillChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView togetherIcon;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout categoryInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView category;

  /**
   * The amount uses the module's FontTextView, so the view under tv_money must be a FontTextView
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FontTextView money;

  @NonNull
  public final TextView remark;

  @NonNull
  public final View bottomLine;

  /**
   * The constructor stores the given views as they are, with no checks, while bind checks each
   * view for null before calling it.
   */
  public ItemHomeBillChildBinding(@NonNull LinearLayout root, @NonNull ImageView categoryIcon,
      @NonNull ImageView togetherIcon, @NonNull LinearLayout categoryLayout,
      @NonNull LinearLayout categoryInfo, @NonNull LinearLayout content,
      @NonNull TextView category, @NonNull FontTextView money, @NonNull TextView remark,
      @NonNull View bottomLine) {
    this.root = root;
    this.categoryIcon = categoryIcon;
    this.togetherIcon = togetherIcon;
    this.categoryLayout = categoryLayout;
    this.categoryInfo = categoryInfo;
    this.content = content;
    this.category = category;
    this.money = money;
    this.remark = remark;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBillChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBillChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the view is added below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_bill_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBillChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed;
    // for example, if iv_category and iv_together are found but ll_category is not, the message
    // names ll_category and no later id is looked up.
    missingId: {
      id = R.id.iv_category;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView togetherIcon = ViewBindings.findChildViewById(rootView, id);
      if (togetherIcon == null) {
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

      id = R.id.tv_money;
      FontTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ItemHomeBillChildBinding((LinearLayout) rootView, categoryIcon, togetherIcon,
          categoryLayout, categoryInfo, content, category, money, remark, bottomLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // NullPointerException is not caught here, so it propagates to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
