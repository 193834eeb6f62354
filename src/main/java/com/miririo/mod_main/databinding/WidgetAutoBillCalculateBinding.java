/*
 * Binds the widget_auto_bill_calculate layout to typed fields, so callers can reach its 32 child
 * views without looking each one up again. Both inflate methods build the view tree and pass it to
 * bind. bind resolves every child by id in a fixed order. It either returns an instance with every
 * field filled or throws an exception naming the first id it could not find. Each field is final
 * and set once by the constructor, and the layout root must be a FrameLayout because bind casts it
 * to one.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout this class stands for.
 */
public final class WidgetAutoBillCalculateBinding implements ViewBinding {
  /**
   * The view that bind receives, cast to FrameLayout; getRoot hands back this same object on every
   * call.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The FrameLayout fields come from the fl_ ids: fl_add, fl_delete, fl_number_0 through
   * fl_number_9, fl_number_dot, fl_save, fl_sub and fl_time. None is optional, so the layout must
   * declare every one of them.
   */
  @NonNull
  public final FrameLayout addContainer;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final FrameLayout number0Container;

  @NonNull
  public final FrameLayout number1Container;

  @NonNull
  public final FrameLayout number2Container;

  @NonNull
  public final FrameLayout number3Container;

  @NonNull
  public final FrameLayout number4Container;

  @NonNull
  public final FrameLayout number5Container;

  @NonNull
  public final FrameLayout number6Container;

  @NonNull
  public final FrameLayout number7Container;

  @NonNull
  public final FrameLayout number8Container;

  @NonNull
  public final FrameLayout number9Container;

  @NonNull
  public final FrameLayout numberDotContainer;

  @NonNull
  public final FrameLayout saveContainer;

  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final FrameLayout timeContainer;

  /**
   * The only LinearLayout in this binding, taken from ll_container. If the layout declared that id
   * on a view of another class, the assignment in bind would throw ClassCastException, because
   * findChildViewById takes its return type from the variable.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The FontTextView fields come from tv_0 through tv_9, then tv_complete, tv_dot, tv_money,
   * tv_time and tv_today, which are the last lookups in bind.
   */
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

  @NonNull
  public final FontTextView completeText;

  @NonNull
  public final FontTextView dotText;

  @NonNull
  public final FontTextView moneyText;

  @NonNull
  public final FontTextView timeText;

  @NonNull
  public final FontTextView todayText;

  public WidgetAutoBillCalculateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addContainer, @NonNull FrameLayout deleteContainer,
      @NonNull FrameLayout number0Container, @NonNull FrameLayout number1Container,
      @NonNull FrameLayout number2Container, @NonNull FrameLayout number3Container,
      @NonNull FrameLayout number4Container, @NonNull FrameLayout number5Container,
      @NonNull FrameLayout number6Container, @NonNull FrameLayout number7Container,
      @NonNull FrameLayout number8Container, @NonNull FrameLayout number9Container,
      @NonNull FrameLayout numberDotContainer, @NonNull FrameLayout saveContainer,
      @NonNull FrameLayout subContainer, @NonNull FrameLayout timeContainer,
      @NonNull LinearLayout containerLayout, @NonNull FontTextView digit0Text,
      @NonNull FontTextView digit1Text, @NonNull FontTextView digit2Text,
      @NonNull FontTextView digit3Text, @NonNull FontTextView digit4Text,
      @NonNull FontTextView digit5Text, @NonNull FontTextView digit6Text,
      @NonNull FontTextView digit7Text, @NonNull FontTextView digit8Text,
      @NonNull FontTextView digit9Text, @NonNull FontTextView completeText,
      @NonNull FontTextView dotText, @NonNull FontTextView moneyText,
      @NonNull FontTextView timeText, @NonNull FontTextView todayText) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.deleteContainer = deleteContainer;
    this.number0Container = number0Container;
    this.number1Container = number1Container;
    this.number2Container = number2Container;
    this.number3Container = number3Container;
    this.number4Container = number4Container;
    this.number5Container = number5Container;
    this.number6Container = number6Container;
    this.number7Container = number7Container;
    this.number8Container = number8Container;
    this.number9Container = number9Container;
    this.numberDotContainer = numberDotContainer;
    this.saveContainer = saveContainer;
    this.subContainer = subContainer;
    this.timeContainer = timeContainer;
    this.containerLayout = containerLayout;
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
    this.completeText = completeText;
    this.dotText = dotText;
    this.moneyText = moneyText;
    this.timeText = timeText;
    this.todayText = todayText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no layout params from a container, and
   * nothing is attached. The caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static WidgetAutoBillCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAutoBillCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes the inflater return the layout root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.widget_auto_bill_calculate, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the same order as the fields, from fl_add first to tv_today last. When several
   * views are missing, only the earliest one in that order is reported.
   */
  @NonNull
  public static WidgetAutoBillCalculateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break jumps past the return to the throw, with id still holding the view that was not
    // found. The return inside the block is reached only when all 32 lookups succeed.
    missingId: {
      id = R.id.fl_add;
      // findChildViewById searches the views below rootView and skips rootView itself, returning
      // null when nothing matches. A match of the wrong class throws ClassCastException here
      // rather than producing the missing-view error.
      FrameLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.fl_number_0;
      FrameLayout number0Container = ViewBindings.findChildViewById(rootView, id);
      if (number0Container == null) {
        break missingId;
      }

      id = R.id.fl_number_1;
      FrameLayout number1Container = ViewBindings.findChildViewById(rootView, id);
      if (number1Container == null) {
        break missingId;
      }

      id = R.id.fl_number_2;
      FrameLayout number2Container = ViewBindings.findChildViewById(rootView, id);
      if (number2Container == null) {
        break missingId;
      }

      id = R.id.fl_number_3;
      FrameLayout number3Container = ViewBindings.findChildViewById(rootView, id);
      if (number3Container == null) {
        break missingId;
      }

      id = R.id.fl_number_4;
      FrameLayout number4Container = ViewBindings.findChildViewById(rootView, id);
      if (number4Container == null) {
        break missingId;
      }

      id = R.id.fl_number_5;
      FrameLayout number5Container = ViewBindings.findChildViewById(rootView, id);
      if (number5Container == null) {
        break missingId;
      }

      id = R.id.fl_number_6;
      FrameLayout number6Container = ViewBindings.findChildViewById(rootView, id);
      if (number6Container == null) {
        break missingId;
      }

      id = R.id.fl_number_7;
      FrameLayout number7Container = ViewBindings.findChildViewById(rootView, id);
      if (number7Container == null) {
        break missingId;
      }

      id = R.id.fl_number_8;
      FrameLayout number8Container = ViewBindings.findChildViewById(rootView, id);
      if (number8Container == null) {
        break missingId;
      }

      id = R.id.fl_number_9;
      FrameLayout number9Container = ViewBindings.findChildViewById(rootView, id);
      if (number9Container == null) {
        break missingId;
      }

      id = R.id.fl_number_dot;
      FrameLayout numberDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberDotContainer == null) {
        break missingId;
      }

      id = R.id.fl_save;
      FrameLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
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

      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // From here the lookups switch from the fl_ containers to the tv_ text views, keeping the
      // same order as the constructor parameters.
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

      id = R.id.tv_complete;
      FontTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      FontTextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      FontTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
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

      // The cast to FrameLayout is the last step. A layout with a root of another type therefore
      // passes every lookup and only then fails with ClassCastException; if views are also
      // missing, the missing-view error comes first.
      return new WidgetAutoBillCalculateBinding((FrameLayout) rootView, addContainer,
          deleteContainer, number0Container, number1Container, number2Container,
          number3Container, number4Container, number5Container, number6Container,
          number7Container, number8Container, number9Container, numberDotContainer,
          saveContainer, subContainer, timeContainer, containerLayout, digit0Text, digit1Text,
          digit2Text, digit3Text, digit4Text, digit5Text, digit6Text, digit7Text, digit8Text,
          digit9Text, completeText, dotText, moneyText, timeText, todayText);
    }
    // Example: if the layout lacks tv_money, every lookup up to tv_dot succeeds and id holds
    // R.id.tv_money. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch is thrown rather than returned, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
