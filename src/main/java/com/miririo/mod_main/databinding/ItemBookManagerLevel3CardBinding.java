/*
 * Binds the item_book_manager_level3_card layout, whose FrameLayout root contains a card, three
 * image views, three text views and a FontTextView name. The inflate overloads inflate the layout,
 * optionally add it to a parent and hand the root to bind. bind searches eight ids in a fixed
 * order and throws NullPointerException with the resource name of the first one absent. Otherwise
 * it builds the binding, whose constructor only stores the references.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemBookManagerLevel3CardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView levelCover;

  @NonNull
  public final ImageView levelCoverBorder;

  @NonNull
  public final ImageView levelTag;

  @NonNull
  public final TextView levelExpense;

  @NonNull
  public final TextView levelIncome;

  @NonNull
  public final TextView levelStartTime;

  /**
   * Looked up under tvName, the same id the store item uses, but typed as FontTextView here. A
   * view of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final FontTextView name;

  public ItemBookManagerLevel3CardBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView levelCover, @NonNull ImageView levelCoverBorder,
      @NonNull ImageView levelTag, @NonNull TextView levelExpense, @NonNull TextView levelIncome,
      @NonNull TextView levelStartTime, @NonNull FontTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.levelCover = levelCover;
    this.levelCoverBorder = levelCoverBorder;
    this.levelTag = levelTag;
    this.levelExpense = levelExpense;
    this.levelIncome = levelIncome;
    this.levelStartTime = levelStartTime;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookManagerLevel3CardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookManagerLevel3CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is done
    // separately with addView, so bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.item_book_manager_level3_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookManagerLevel3CardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For instance, if cvItem is found and ivLevelCover is absent, the block is left with id set
    // to R.id.ivLevelCover and the remaining six ids are not searched.
    missingId: {
      id = R.id.cvItem;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivLevelCover;
      ImageView levelCover = ViewBindings.findChildViewById(rootView, id);
      if (levelCover == null) {
        break missingId;
      }

      id = R.id.ivLevelCoverBorder;
      ImageView levelCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (levelCoverBorder == null) {
        break missingId;
      }

      id = R.id.ivLevelTag;
      ImageView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.tvLevelExpense;
      TextView levelExpense = ViewBindings.findChildViewById(rootView, id);
      if (levelExpense == null) {
        break missingId;
      }

      id = R.id.tvLevelIncome;
      TextView levelIncome = ViewBindings.findChildViewById(rootView, id);
      if (levelIncome == null) {
        break missingId;
      }

      id = R.id.tvLevelStartTime;
      TextView levelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (levelStartTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the child types are already checked by the
      // typed assignments above.
      return new ItemBookManagerLevel3CardBinding((FrameLayout) rootView, card, levelCover,
          levelCoverBorder, levelTag, levelExpense, levelIncome, levelStartTime, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
