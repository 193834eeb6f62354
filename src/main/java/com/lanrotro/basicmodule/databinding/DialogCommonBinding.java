/*
 * Holds typed references to the views of the dialog_common layout: a confirm card, an image, a
 * choice row, several text views and three FontTextView widgets. inflate creates the root and
 * hands it to bind, and bind may also be called directly on a root inflated elsewhere. Every field
 * is set once in the constructor and never reassigned, so a binding stays tied to one view tree.
 */
package com.lanrotro.basicmodule.databinding;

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

import com.miririo.mod_base.widgets.FontTextView;
import com.lanrotro.basicmodule.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final ImageView deleteLogo;

  @NonNull
  public final LinearLayout commonChoose;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView know;

  @NonNull
  public final FontTextView negative;

  @NonNull
  public final TextView notify;

  @NonNull
  public final FontTextView positive;

  @NonNull
  public final FontTextView tips;

  /**
   * Accepts views that are already located and stores them unchecked. bind is the path that
   * confirms each one is present before calling this.
   */
  public DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull CardView cardConfirm,
      @NonNull ImageView deleteLogo, @NonNull LinearLayout commonChoose, @NonNull TextView content,
      @NonNull TextView know, @NonNull FontTextView negative, @NonNull TextView notify,
      @NonNull FontTextView positive, @NonNull FontTextView tips) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.deleteLogo = deleteLogo;
    this.commonChoose = commonChoose;
    this.content = content;
    this.know = know;
    this.negative = negative;
    this.notify = notify;
    this.positive = positive;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here because attach is false. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so when a break leaves the block it still names
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null exits the labeled block. For example, with
    // cvConfirm and ivDeleteLogo present but ll_common_choose absent, the exception names
    // ll_common_choose and the later IDs are never checked.
    missingId: {
      id = R.id.cvConfirm;
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.ivDeleteLogo;
      ImageView deleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogo == null) {
        break missingId;
      }

      id = R.id.ll_common_choose;
      LinearLayout commonChoose = ViewBindings.findChildViewById(rootView, id);
      if (commonChoose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      FontTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      FontTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type fails with
      // ClassCastException instead of the missing-ID message.
      return new DialogCommonBinding((FrameLayout) rootView, cardConfirm, deleteLogo, commonChoose,
          content, know, negative, notify, positive, tips);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
