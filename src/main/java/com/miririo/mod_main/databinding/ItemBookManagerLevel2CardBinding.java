/*
 * Binds the item_book_manager_level2_card layout, which holds a card, two parallel sets of level
 * views suffixed 1 and 2, a LinearLayout and a RecyclerView for a third section, and two more text
 * views. The inflate overloads produce the root and pass it to bind, which looks up twenty-three
 * child ids one after another in a fixed order and throws NullPointerException naming the first
 * one absent. Only when every lookup succeeds does bind call the constructor, which just stores
 * the references. Field names do not always match the ids: card comes from cvItem2, three from
 * llThree and threeList from rvThree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ItemBookManagerLevel2CardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.cvItem2 rather than an id matching the field name.
   */
  @NonNull
  public final CardView card;

  /**
   * Fields ending in 1 and 2 form two parallel sets of the same kinds of views, each found under
   * the id with the same suffix, for example levelCover1 from ivLevelCover1.
   */
  @NonNull
  public final ImageView levelCover1;

  @NonNull
  public final ImageView levelCover2;

  @NonNull
  public final ImageView levelCoverBorder1;

  @NonNull
  public final ImageView levelCoverBorder2;

  @NonNull
  public final ImageView levelTag1;

  @NonNull
  public final ImageView levelTag2;

  @NonNull
  public final ImageView levelUp1;

  @NonNull
  public final ImageView levelUp2;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  /**
   * three is the LinearLayout llThree and threeList is the RecyclerView rvThree. bind requires
   * both like every other view, so a layout without them cannot be bound.
   */
  @NonNull
  public final LinearLayout three;

  @NonNull
  public final RecyclerView threeList;

  @NonNull
  public final TextView levelExpense1;

  @NonNull
  public final TextView levelExpense2;

  @NonNull
  public final TextView levelIncome1;

  @NonNull
  public final TextView levelIncome2;

  /**
   * Typed as FontTextView from mod_base. Because the lookup result is assigned to this type, any
   * other view class under tvLevelName1 fails with ClassCastException in bind.
   */
  @NonNull
  public final FontTextView levelName1;

  @NonNull
  public final FontTextView levelName2;

  @NonNull
  public final TextView levelStartTime1;

  @NonNull
  public final TextView levelStartTime2;

  @NonNull
  public final TextView more1;

  @NonNull
  public final TextView more2;

  public ItemBookManagerLevel2CardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView levelCover1, @NonNull ImageView levelCover2,
      @NonNull ImageView levelCoverBorder1, @NonNull ImageView levelCoverBorder2,
      @NonNull ImageView levelTag1, @NonNull ImageView levelTag2, @NonNull ImageView levelUp1,
      @NonNull ImageView levelUp2, @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull LinearLayout three, @NonNull RecyclerView threeList, @NonNull TextView levelExpense1,
      @NonNull TextView levelExpense2, @NonNull TextView levelIncome1,
      @NonNull TextView levelIncome2, @NonNull FontTextView levelName1,
      @NonNull FontTextView levelName2, @NonNull TextView levelStartTime1,
      @NonNull TextView levelStartTime2, @NonNull TextView more1, @NonNull TextView more2) {
    this.rootView = rootView;
    this.card = card;
    this.levelCover1 = levelCover1;
    this.levelCover2 = levelCover2;
    this.levelCoverBorder1 = levelCoverBorder1;
    this.levelCoverBorder2 = levelCoverBorder2;
    this.levelTag1 = levelTag1;
    this.levelTag2 = levelTag2;
    this.levelUp1 = levelUp1;
    this.levelUp2 = levelUp2;
    this.item1 = item1;
    this.item2 = item2;
    this.three = three;
    this.threeList = threeList;
    this.levelExpense1 = levelExpense1;
    this.levelExpense2 = levelExpense2;
    this.levelIncome1 = levelIncome1;
    this.levelIncome2 = levelIncome2;
    this.levelName1 = levelName1;
    this.levelName2 = levelName2;
    this.levelStartTime1 = levelStartTime1;
    this.levelStartTime2 = levelStartTime2;
    this.more1 = more1;
    this.more2 = more2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookManagerLevel2CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params and the caller
    // adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookManagerLevel2CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A supplied parent only shapes the root's layout params, and
    // the addView below does the attaching, which happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_manager_level2_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookManagerLevel2CardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the field order and stop at the first failure. If cvItem2 and the four
    // cover views are present but ivLevelTag1 is missing, id equals R.id.ivLevelTag1 on leaving
    // the block and no later id is searched.
    missingId: {
      id = R.id.cvItem2;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivLevelCover1;
      ImageView levelCover1 = ViewBindings.findChildViewById(rootView, id);
      if (levelCover1 == null) {
        break missingId;
      }

      id = R.id.ivLevelCover2;
      ImageView levelCover2 = ViewBindings.findChildViewById(rootView, id);
      if (levelCover2 == null) {
        break missingId;
      }

      id = R.id.ivLevelCoverBorder1;
      ImageView levelCoverBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (levelCoverBorder1 == null) {
        break missingId;
      }

      id = R.id.ivLevelCoverBorder2;
      ImageView levelCoverBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (levelCoverBorder2 == null) {
        break missingId;
      }

      id = R.id.ivLevelTag1;
      ImageView levelTag1 = ViewBindings.findChildViewById(rootView, id);
      if (levelTag1 == null) {
        break missingId;
      }

      id = R.id.ivLevelTag2;
      ImageView levelTag2 = ViewBindings.findChildViewById(rootView, id);
      if (levelTag2 == null) {
        break missingId;
      }

      id = R.id.ivLevelUp1;
      ImageView levelUp1 = ViewBindings.findChildViewById(rootView, id);
      if (levelUp1 == null) {
        break missingId;
      }

      id = R.id.ivLevelUp2;
      ImageView levelUp2 = ViewBindings.findChildViewById(rootView, id);
      if (levelUp2 == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.llThree;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.rvThree;
      // This only locates the RecyclerView; no adapter or layout manager is set here, so the
      // caller configures threeList.
      RecyclerView threeList = ViewBindings.findChildViewById(rootView, id);
      if (threeList == null) {
        break missingId;
      }

      id = R.id.tvLevelExpense1;
      TextView levelExpense1 = ViewBindings.findChildViewById(rootView, id);
      if (levelExpense1 == null) {
        break missingId;
      }

      id = R.id.tvLevelExpense2;
      TextView levelExpense2 = ViewBindings.findChildViewById(rootView, id);
      if (levelExpense2 == null) {
        break missingId;
      }

      id = R.id.tvLevelIncome1;
      TextView levelIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (levelIncome1 == null) {
        break missingId;
      }

      id = R.id.tvLevelIncome2;
      TextView levelIncome2 = ViewBindings.findChildViewById(rootView, id);
      if (levelIncome2 == null) {
        break missingId;
      }

      id = R.id.tvLevelName1;
      FontTextView levelName1 = ViewBindings.findChildViewById(rootView, id);
      if (levelName1 == null) {
        break missingId;
      }

      id = R.id.tvLevelName2;
      FontTextView levelName2 = ViewBindings.findChildViewById(rootView, id);
      if (levelName2 == null) {
        break missingId;
      }

      id = R.id.tvLevelStartTime1;
      TextView levelStartTime1 = ViewBindings.findChildViewById(rootView, id);
      if (levelStartTime1 == null) {
        break missingId;
      }

      id = R.id.tvLevelStartTime2;
      TextView levelStartTime2 = ViewBindings.findChildViewById(rootView, id);
      if (levelStartTime2 == null) {
        break missingId;
      }

      id = R.id.tvMore1;
      TextView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.tvMore2;
      TextView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast requires a LinearLayout
      // root and otherwise throws ClassCastException.
      return new ItemBookManagerLevel2CardBinding((LinearLayout) rootView, card, levelCover1,
          levelCover2, levelCoverBorder1, levelCoverBorder2, levelTag1, levelTag2, levelUp1,
          levelUp2, item1, item2, three, threeList, levelExpense1, levelExpense2, levelIncome1,
          levelIncome2, levelName1, levelName2, levelStartTime1, levelStartTime2, more1, more2);
    }
    // getResourceName turns the saved id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
