/*
 * Binds the image-selector screen, exposing its folder panel, folder RecyclerView, progress bar,
 * toolbar, navigator bar and two TextViews through final fields. Both inflate overloads funnel
 * into bind after inflating R.layout.activity_imageselector. bind also accepts a root inflated
 * elsewhere. Seven child lookups run in a fixed order, and the first one that returns null aborts
 * binding. The exception names that view's id, so a binding exists only when all seven were found.
 * The fields are assigned once in the constructor and never change, so the same view references
 * stay valid for as long as the binding is kept.
 */
package com.torvinor.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvinor.imagepicker.R;
import com.torvinor.ui.widget.ToolBarPro;

public final class ActivityImageselectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Points at the same LinearLayout as rootView, since bind derives both from the root argument.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolBarPro toolBar;

  /**
   * navigatorLayout is the RelativeLayout with id rl_navigator. folderNameText and originText come
   * from tvFolderName and tvOrigin.
   */
  @NonNull
  public final RelativeLayout navigatorLayout;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final TextView originText;

  public ActivityImageselectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout folderLayout,
      @NonNull RecyclerView folderList, @NonNull ProgressBar progressBar,
      @NonNull ToolBarPro toolBar, @NonNull RelativeLayout navigatorLayout,
      @NonNull TextView folderNameText, @NonNull TextView originText) {
    this.rootView = rootView;
    this.container = container;
    this.folderLayout = folderLayout;
    this.folderList = folderList;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.navigatorLayout = navigatorLayout;
    this.folderNameText = folderNameText;
    this.originText = originText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; passing true would return
    // parent and break the cast in bind. The parent argument only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_imageselector, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout; a different root type throws ClassCastException instead
      // of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      // Each step first stores the id it is about to look up. Worked case: if folder_list and
      // tvOrigin were both absent, the loop breaks at the second step with id equal to
      // folder_list, and tvOrigin is never checked.
      id = R.id.folder_layout;
      LinearLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      ToolBarPro toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.rl_navigator;
      RelativeLayout navigatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLayout == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      return new ActivityImageselectorBinding((LinearLayout) rootView, container, folderLayout,
          folderList, progressBar, toolBar, navigatorLayout, folderNameText, originText);
    }
    // getResourceName turns the failing id into its full resource name, so the message identifies
    // which view is missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
