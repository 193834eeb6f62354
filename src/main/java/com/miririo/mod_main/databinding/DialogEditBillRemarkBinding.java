package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.keyboard.KeyboardLayout1;
import com.miririo.mod_main.R;

/**
 * Binding for dialog_edit_bill_remark (BillRemarkEditDialog): the full-screen backdrop and the field over it.
 */
public final class DialogEditBillRemarkBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout1 rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final KeyboardLayout1 keyboardLayout;

  private DialogEditBillRemarkBinding(@NonNull KeyboardLayout1 rootView, @NonNull EditText etRemark,
      @NonNull KeyboardLayout1 keyboardLayout) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @NonNull
  public KeyboardLayout1 getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBillRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBillRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_bill_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBillRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      KeyboardLayout1 keyboardLayout = (KeyboardLayout1) rootView;

      return new DialogEditBillRemarkBinding((KeyboardLayout1) rootView, etRemark, keyboardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
