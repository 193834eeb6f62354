/*
 * Binds the dialog_add_category layout, which holds a name field, two title icons, a list, cancel
 * and confirm texts, a logo text and a title. inflate creates the view tree, and bind collects its
 * children into final fields. If a child is absent, bind fails with a NullPointerException that
 * names the first missing id. Unlike the other fields, llContent is not searched for but taken
 * from the root, so llContent and rootView are the same LinearLayout.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogAddCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final FontTextView tvChoiceLogo;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned as given with no checks. When built through bind, rootView and llContent
   * are the same object.
   */
  public DialogAddCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull FontTextView tvChoiceLogo, @NonNull FontTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvChoiceLogo = tvChoiceLogo;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // If this lookup fails, the break leaves the labeled block with id still pointing at the
      // missing view, and the later lookups are skipped.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root itself is cast here instead.
      // The cast throws ClassCastException if the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choice_logo;
      FontTextView tvChoiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceLogo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as llContent.
      return new DialogAddCategoryBinding((LinearLayout) rootView, etName, ivTitleLeft, ivTitleRight,
          llContent, rvList, tvCancel, tvChoiceLogo, tvConfirm, tvTitle);
    }
    // id is the last one assigned. For example, it is R.id.tv_cancel if tvCancel was the first
    // null, and getResourceName renders that as "<package>:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
