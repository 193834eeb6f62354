/*
 * Gives typed access to the views of the dialog_account_choice layout: a back icon, three section
 * containers, three account lists and two text views. inflate builds the view tree and passes its
 * root to bind. bind resolves each required child in a fixed order and constructs the binding only
 * once all nine are found. The fields are final and set once, so a binding stays tied to the tree
 * it was built from; a new tree needs a new call to bind or inflate.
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

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class DialogAccountChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCashSection;

  @NonNull
  public final LinearLayout llCreditSection;

  @NonNull
  public final LinearLayout llRechargeSection;

  @NonNull
  public final RecyclerView rvCashAccounts;

  @NonNull
  public final RecyclerView rvCreditAccounts;

  @NonNull
  public final RecyclerView rvRechargeAccounts;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * The constructor does no lookups or checks. bind passes children found under one root, while
   * calling the constructor directly skips those checks.
   */
  public DialogAccountChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCashSection, @NonNull LinearLayout llCreditSection,
      @NonNull LinearLayout llRechargeSection, @NonNull RecyclerView rvCashAccounts,
      @NonNull RecyclerView rvCreditAccounts, @NonNull RecyclerView rvRechargeAccounts,
      @NonNull FontTextView tvConfirm, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCashSection = llCashSection;
    this.llCreditSection = llCreditSection;
    this.llRechargeSection = llRechargeSection;
    this.rvCashAccounts = rvCashAccounts;
    this.rvCreditAccounts = rvCreditAccounts;
    this.rvRechargeAccounts = rvRechargeAccounts;
    this.tvConfirm = tvConfirm;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to produce fitting layout params. Attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountChoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null rather than throwing when the id is absent.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in this order, so if several views are missing only the first is reported. For
      // example, with llCashSection and tvUnlimited both absent, the message names llCashSection.
      id = R.id.llCashSection;
      LinearLayout llCashSection = ViewBindings.findChildViewById(rootView, id);
      if (llCashSection == null) {
        break missingId;
      }

      id = R.id.llCreditSection;
      LinearLayout llCreditSection = ViewBindings.findChildViewById(rootView, id);
      if (llCreditSection == null) {
        break missingId;
      }

      id = R.id.llRechargeSection;
      LinearLayout llRechargeSection = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeSection == null) {
        break missingId;
      }

      id = R.id.rvCashAccounts;
      RecyclerView rvCashAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvCashAccounts == null) {
        break missingId;
      }

      id = R.id.rvCreditAccounts;
      RecyclerView rvCreditAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditAccounts == null) {
        break missingId;
      }

      id = R.id.rvRechargeAccounts;
      RecyclerView rvRechargeAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAccounts == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed, and the cast requires the root to
      // be a LinearLayout.
      return new DialogAccountChoiceBinding((LinearLayout) rootView, ivBack, llCashSection,
          llCreditSection, llRechargeSection, rvCashAccounts, rvCreditAccounts, rvRechargeAccounts,
          tvConfirm, tvUnlimited);
    }
    // This line is reached only through a break, so id is the view that was not found.
    // getResourceName turns it into a name such as "<package>:id/tvUnlimited" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
