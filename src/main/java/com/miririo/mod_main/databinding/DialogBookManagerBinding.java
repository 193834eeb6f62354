package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

/**
 * Binds dialog_book_manager, the book chooser.
 */
public final class DialogBookManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBookTitle;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final FrameLayout flBookManager;

  @NonNull
  public final ImageView ivClose;

  public DialogBookManagerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBookTitle, @NonNull RecyclerView rvBookList, @NonNull FrameLayout flBookManager, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.rvBookTitle = rvBookTitle;
    this.rvBookList = rvBookList;
    this.flBookManager = flBookManager;
    this.ivClose = ivClose;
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
      id = R.id.rvBookTitle;
      RecyclerView rvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTitle == null) {
        break missingId;
      }

      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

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

      return new DialogBookManagerBinding((FrameLayout) rootView, rvBookTitle, rvBookList, flBookManager, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
