/*
 * Binds the views of the activity_bill_detail layout to final fields so callers can reach each
 * child without their own lookups. The inflate overloads create the tree and pass it to bind. bind
 * resolves eleven children by id in a fixed order. It stops at the first one missing and throws a
 * NullPointerException with that id's resource name. Otherwise it builds the binding around the
 * LinearLayout root.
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

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView inputTotalIcon;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView billTypeText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final FontTextView categoryNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FontTextView deleteText;

  /**
   * Typed as FontTextView, so callers get that widget type, not an input field.
   */
  @NonNull
  public final FontTextView editText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView remarkText;

  public ActivityBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull ImageView inputTotalIcon,
      @NonNull TextView accountText, @NonNull TextView billTypeText, @NonNull TextView bookNameText,
      @NonNull FontTextView categoryNameText, @NonNull TextView dateText,
      @NonNull FontTextView deleteText, @NonNull FontTextView editText,
      @NonNull TextView moneyText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.inputTotalIcon = inputTotalIcon;
    this.accountText = accountText;
    this.billTypeText = billTypeText;
    this.bookNameText = bookNameText;
    this.categoryNameText = categoryNameText;
    this.dateText = dateText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.moneyText = moneyText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the failure path can report it.
    int id;
    // Every failed lookup breaks to the code after this block; reaching that code means one
    // required view was missing.
    missingId: {
      id = R.id.iv_category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivInputTotal;
      ImageView inputTotalIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalIcon == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView billTypeText = ViewBindings.findChildViewById(rootView, id);
      if (billTypeText == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      FontTextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      FontTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      FontTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityBillDetailBinding((LinearLayout) rootView, categoryIcon, inputTotalIcon,
          accountText, billTypeText, bookNameText, categoryNameText, dateText, deleteText,
          editText, moneyText, remarkText);
    }
    // Example: if tv_money is absent, the first eight lookups succeed and id equals R.id.tv_money
    // at the break, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
