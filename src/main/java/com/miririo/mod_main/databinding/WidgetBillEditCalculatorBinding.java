/*
 * Binds the widget_bill_edit_calculator layout to typed fields: a CardView, an EditText, an
 * ImageView, several FrameLayout and LinearLayout containers, and TextView and FontTextView
 * labels. inflate builds the view tree and hands it to bind. bind resolves each id in a fixed
 * order and either returns an instance with every field non-null or throws naming the first
 * missing id. The root must be a LinearLayout, and it fills two fields, rootView and
 * contentLayout. Every field is final and set only by the constructor.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.miririo.mod_main.R;

/**
 * Implementing ViewBinding lets shared code read the root through getRoot without depending on
 * this class.
 */
public final class WidgetBillEditCalculatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView saveCardView;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final FrameLayout addContainer;

  @NonNull
  public final FrameLayout deleteContainer;

  /**
   * Bound from fl_money but typed LinearLayout, unlike the FrameLayout containers. The view with
   * that id must be a LinearLayout or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout moneyContainer;

  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final FrameLayout timeContainer;

  @NonNull
  public final ImageView capitalImage;

  /**
   * The same object as rootView: bind assigns the root here instead of looking it up, so a change
   * made through one field shows through the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView digit0Text;

  @NonNull
  public final FontTextView digit1Text;

  @NonNull
  public final FontTextView digit2Text;

  @NonNull
  public final FontTextView digit3Text;

  @NonNull
  public final FontTextView digit4Text;

  @NonNull
  public final FontTextView digit5Text;

  @NonNull
  public final FontTextView digit6Text;

  @NonNull
  public final FontTextView digit7Text;

  @NonNull
  public final FontTextView digit8Text;

  @NonNull
  public final FontTextView digit9Text;

  /**
   * bookText and inputTotalText are plain TextView, while the other labels are FontTextView. bind
   * enforces each declared type when it assigns the lookup result.
   */
  @NonNull
  public final TextView bookText;

  @NonNull
  public final FontTextView dotText;

  @NonNull
  public final TextView inputTotalText;

  @NonNull
  public final FontTextView moneyText;

  @NonNull
  public final FontTextView saveText;

  @NonNull
  public final FontTextView timeText;

  @NonNull
  public final FontTextView todayText;

  /**
   * Takes rootView and contentLayout as separate arguments, and bind passes the same view for
   * both. A direct caller could pass two different views, and nothing here checks that or checks
   * for null.
   */
  public WidgetBillEditCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView saveCardView, @NonNull EditText remarkEditText,
      @NonNull FrameLayout addContainer, @NonNull FrameLayout deleteContainer,
      @NonNull LinearLayout moneyContainer, @NonNull FrameLayout subContainer,
      @NonNull FrameLayout timeContainer, @NonNull ImageView capitalImage,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView digit0Text,
      @NonNull FontTextView digit1Text, @NonNull FontTextView digit2Text,
      @NonNull FontTextView digit3Text, @NonNull FontTextView digit4Text,
      @NonNull FontTextView digit5Text, @NonNull FontTextView digit6Text,
      @NonNull FontTextView digit7Text, @NonNull FontTextView digit8Text,
      @NonNull FontTextView digit9Text, @NonNull TextView bookText, @NonNull FontTextView dotText,
      @NonNull TextView inputTotalText, @NonNull FontTextView moneyText,
      @NonNull FontTextView saveText, @NonNull FontTextView timeText,
      @NonNull FontTextView todayText) {
    this.rootView = rootView;
    this.saveCardView = saveCardView;
    this.remarkEditText = remarkEditText;
    this.addContainer = addContainer;
    this.deleteContainer = deleteContainer;
    this.moneyContainer = moneyContainer;
    this.subContainer = subContainer;
    this.timeContainer = timeContainer;
    this.capitalImage = capitalImage;
    this.contentLayout = contentLayout;
    this.digit0Text = digit0Text;
    this.digit1Text = digit1Text;
    this.digit2Text = digit2Text;
    this.digit3Text = digit3Text;
    this.digit4Text = digit4Text;
    this.digit5Text = digit5Text;
    this.digit6Text = digit6Text;
    this.digit7Text = digit7Text;
    this.digit8Text = digit8Text;
    this.digit9Text = digit9Text;
    this.bookText = bookText;
    this.dotText = dotText;
    this.inputTotalText = inputTotalText;
    this.moneyText = moneyText;
    this.saveText = saveText;
    this.timeText = timeText;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static WidgetBillEditCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBillEditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false makes the inflater return the layout
    // root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.widget_bill_edit_calculator, parent, false);
    // A true attachToParent requires a non-null parent. The view is added before bind, so it stays
    // attached even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in this order: cv_save, et_remark, the fl_ containers, ivCapital, then the tv_
   * views. The first null ends the search, and only that id is reported.
   */
  @NonNull
  public static WidgetBillEditCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.cv_save;
      // findChildViewById searches below rootView, skips the root itself and returns null when
      // nothing matches. Its result is cast to the variable's type.
      CardView saveCardView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.fl_add;
      FrameLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.fl_money;
      LinearLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.fl_sub;
      FrameLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.ivCapital;
      ImageView capitalImage = ViewBindings.findChildViewById(rootView, id);
      if (capitalImage == null) {
        break missingId;
      }

      // Because findChildViewById never matches the root, the root is taken directly, so id does
      // not change for this step. A root that is not a LinearLayout throws ClassCastException
      // here, before any tv_ lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_0;
      FontTextView digit0Text = ViewBindings.findChildViewById(rootView, id);
      if (digit0Text == null) {
        break missingId;
      }

      id = R.id.tv_1;
      FontTextView digit1Text = ViewBindings.findChildViewById(rootView, id);
      if (digit1Text == null) {
        break missingId;
      }

      id = R.id.tv_2;
      FontTextView digit2Text = ViewBindings.findChildViewById(rootView, id);
      if (digit2Text == null) {
        break missingId;
      }

      id = R.id.tv_3;
      FontTextView digit3Text = ViewBindings.findChildViewById(rootView, id);
      if (digit3Text == null) {
        break missingId;
      }

      id = R.id.tv_4;
      FontTextView digit4Text = ViewBindings.findChildViewById(rootView, id);
      if (digit4Text == null) {
        break missingId;
      }

      id = R.id.tv_5;
      FontTextView digit5Text = ViewBindings.findChildViewById(rootView, id);
      if (digit5Text == null) {
        break missingId;
      }

      id = R.id.tv_6;
      FontTextView digit6Text = ViewBindings.findChildViewById(rootView, id);
      if (digit6Text == null) {
        break missingId;
      }

      id = R.id.tv_7;
      FontTextView digit7Text = ViewBindings.findChildViewById(rootView, id);
      if (digit7Text == null) {
        break missingId;
      }

      id = R.id.tv_8;
      FontTextView digit8Text = ViewBindings.findChildViewById(rootView, id);
      if (digit8Text == null) {
        break missingId;
      }

      id = R.id.tv_9;
      FontTextView digit9Text = ViewBindings.findChildViewById(rootView, id);
      if (digit9Text == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      FontTextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tv_input_total;
      TextView inputTotalText = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      FontTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      FontTextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // Reached only after all 25 id lookups succeed. The root goes in twice, as rootView and as
      // contentLayout.
      return new WidgetBillEditCalculatorBinding((LinearLayout) rootView, saveCardView,
          remarkEditText, addContainer, deleteContainer, moneyContainer, subContainer, timeContainer,
          capitalImage, contentLayout, digit0Text, digit1Text, digit2Text, digit3Text, digit4Text,
          digit5Text, digit6Text, digit7Text, digit8Text, digit9Text, bookText, dotText,
          inputTotalText, moneyText, saveText, timeText, todayText);
    }
    // Example: a layout without tv_save passes every lookup through tv_money and leaves id at
    // R.id.tv_save. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
