/*
 * Gives typed access to a money-entry dialog whose constraint root holds an input field, a head
 * image, a content row and a font-styled confirm text. inflate builds the views from the layout
 * resource and hands the root to bind. bind checks four children by ID in order and builds the
 * holder, or throws naming the first one absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogSaveMoneyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the same object as rootLayout, since bind takes it from the root view itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText moneyInput;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView confirmText;

  public DialogSaveMoneyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText moneyInput,
      @NonNull ImageView headImage, @NonNull LinearLayout contentLayout,
      @NonNull FontTextView confirmText) {
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.moneyInput = moneyInput;
    this.headImage = headImage;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSaveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the constraintLayout field. This cast and the one at construction
      // throw ClassCastException if the root is some other type, and this one runs before any
      // child lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order. If et_current_money is missing, id still holds it at the break
      // and the message names it, leaving the other three unchecked.
      id = R.id.et_current_money;
      EditText moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogSaveMoneyBinding((ConstraintLayout) rootView, constraintLayout, moneyInput,
          headImage, contentLayout, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
