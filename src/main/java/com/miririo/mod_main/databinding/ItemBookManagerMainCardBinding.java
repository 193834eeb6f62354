/*
 * Keeps final references to the CardView root and seven child views of the layout
 * item_book_manager_main_card. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child id in a fixed order and returns a filled holder only
 * when every one is found. Otherwise it throws, naming the first id it could not find. The fields
 * are set once in the constructor, so one instance stays tied to the single tree it was bound to.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemBookManagerMainCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Not looked up by id: bind fills it with the root view itself, so cardView and root are the
   * same CardView object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMainBookIcon;

  @NonNull
  public final ImageView ivMainBookIconBorder;

  @NonNull
  public final FontTextView tvMainBookName;

  @NonNull
  public final TextView tvMainChildCount;

  @NonNull
  public final TextView tvMainExpense;

  @NonNull
  public final TextView tvMainIncome;

  @NonNull
  public final TextView tvMainStartTime;

  public ItemBookManagerMainCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivMainBookIcon, @NonNull ImageView ivMainBookIconBorder,
      @NonNull FontTextView tvMainBookName, @NonNull TextView tvMainChildCount,
      @NonNull TextView tvMainExpense, @NonNull TextView tvMainIncome,
      @NonNull TextView tvMainStartTime) {
    this.root = rootView;
    this.cardView = cardView;
    this.ivMainBookIcon = ivMainBookIcon;
    this.ivMainBookIconBorder = ivMainBookIconBorder;
    this.tvMainBookName = tvMainBookName;
    this.tvMainChildCount = tvMainChildCount;
    this.tvMainExpense = tvMainExpense;
    this.tvMainIncome = tvMainIncome;
    this.tvMainStartTime = tvMainStartTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookManagerMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookManagerMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_book_manager_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookManagerMainCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a CardView fails here with
      // ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      // Each step sets id before searching, so a break leaves id naming the view that was absent.
      // Checks run in this order, so only the first gap is reported: if tvMainExpense and
      // tvMainIncome are both missing, the message names tvMainExpense.
      id = R.id.ivMainBookIcon;
      ImageView ivMainBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBookIcon == null) {
        break missingId;
      }

      id = R.id.ivMainBookIconBorder;
      ImageView ivMainBookIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBookIconBorder == null) {
        break missingId;
      }

      id = R.id.tvMainBookName;
      FontTextView tvMainBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBookName == null) {
        break missingId;
      }

      id = R.id.tvMainChildCount;
      TextView tvMainChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChildCount == null) {
        break missingId;
      }

      id = R.id.tvMainExpense;
      TextView tvMainExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvMainExpense == null) {
        break missingId;
      }

      id = R.id.tvMainIncome;
      TextView tvMainIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainIncome == null) {
        break missingId;
      }

      id = R.id.tvMainStartTime;
      TextView tvMainStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStartTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The same rootView object is passed
      // twice, once as root and once as cardView.
      return new ItemBookManagerMainCardBinding((CardView) rootView, cardView, ivMainBookIcon,
          ivMainBookIconBorder, tvMainBookName, tvMainChildCount, tvMainExpense, tvMainIncome,
          tvMainStartTime);
    }
    // Gives a name such as "com.miririo.mod_main:id/tvMainIncome", which is easier to trace than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
