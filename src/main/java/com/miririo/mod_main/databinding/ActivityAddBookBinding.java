/*
 * Holds typed references to the views of the activity_add_book layout so callers need not look
 * each one up by id. inflate builds the view tree and hands it to bind. bind finds each required
 * child in a fixed order, stops at the first one missing, and throws a NullPointerException naming
 * that id's resource. The root must be a LinearLayout and is stored twice, as rootView and as
 * containerLayout. Every field is final and set once in the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

public final class ActivityAddBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardParentContainer;

  @NonNull
  public final EditText bookNameInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverBorderImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout parentBookChoiceLayout;

  /**
   * Holds the same object as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FontTextView createBookText;

  @NonNull
  public final TextView levelTwoText;

  @NonNull
  public final TextView levelThreeText;

  @NonNull
  public final TextView nameNumberText;

  @NonNull
  public final TextView parentNameText;

  public ActivityAddBookBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardParentContainer, @NonNull EditText bookNameInput,
      @NonNull ImageView coverImage, @NonNull ImageView coverBorderImage,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout levelLayout,
      @NonNull LinearLayout parentBookChoiceLayout, @NonNull LinearLayout containerLayout,
      @NonNull FontTextView createBookText, @NonNull TextView levelTwoText,
      @NonNull TextView levelThreeText, @NonNull TextView nameNumberText,
      @NonNull TextView parentNameText) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.bookNameInput = bookNameInput;
    this.coverImage = coverImage;
    this.coverBorderImage = coverBorderImage;
    this.deleteIcon = deleteIcon;
    this.levelLayout = levelLayout;
    this.parentBookChoiceLayout = parentBookChoiceLayout;
    this.containerLayout = containerLayout;
    this.createBookText = createBookText;
    this.levelTwoText = levelTwoText;
    this.levelThreeText = levelThreeText;
    this.nameNumberText = nameNumberText;
    this.parentNameText = parentNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; the block
    // itself can only end by returning the binding.
    missingId: {
      id = R.id.cvParentContainer;
      CardView cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.etBookName;
      EditText bookNameInput = ViewBindings.findChildViewById(rootView, id);
      if (bookNameInput == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivCoverBorder;
      ImageView coverBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (coverBorderImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.llParentBookChoice;
      LinearLayout parentBookChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentBookChoiceLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvCreateBook;
      FontTextView createBookText = ViewBindings.findChildViewById(rootView, id);
      if (createBookText == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      TextView levelTwoText = ViewBindings.findChildViewById(rootView, id);
      if (levelTwoText == null) {
        break missingId;
      }

      id = R.id.tvLevel3;
      TextView levelThreeText = ViewBindings.findChildViewById(rootView, id);
      if (levelThreeText == null) {
        break missingId;
      }

      id = R.id.tvNameNumber;
      TextView nameNumberText = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberText == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView parentNameText = ViewBindings.findChildViewById(rootView, id);
      if (parentNameText == null) {
        break missingId;
      }

      return new ActivityAddBookBinding((LinearLayout) rootView, cardParentContainer, bookNameInput,
          coverImage, coverBorderImage, deleteIcon, levelLayout, parentBookChoiceLayout,
          containerLayout, createBookText, levelTwoText, levelThreeText, nameNumberText,
          parentNameText);
    }
    // Example: if etBookName is absent, id still equals R.id.etBookName at the break, so its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
