package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

/**
 * Binding for dialog_book_manager (BookManagerDialog): the owners' tabs, the book tree, the dimmed
 * outside area and the close button.
 */
public final class DialogBookManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBookManager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final RecyclerView rvBookTitle;

  private DialogBookManagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBookManager,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvBookList, @NonNull RecyclerView rvBookTitle) {
    this.rootView = rootView;
    this.flBookManager = flBookManager;
    this.ivClose = ivClose;
    this.rvBookList = rvBookList;
    this.rvBookTitle = rvBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBookManager;
      FrameLayout flBookManager = ViewBindings.findChildViewById(rootView, id);
      if (flBookManager == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.rvBookTitle;
      RecyclerView rvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTitle == null) {
        break missingId;
      }

      return new DialogBookManagerBinding((FrameLayout) rootView, flBookManager, ivClose, rvBookList,
          rvBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
