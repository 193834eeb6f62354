/*
 * Holds typed references to the views of the activity_input_bill layout, so callers can skip
 * repeated id lookups. A binding comes either from inflate, which inflates the layout and passes
 * the new root to bind, or from calling bind on a root that is already inflated. bind finds each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. When every child is found, the constructor stores each view in a final field. The
 * root must be a LinearLayout and is exposed twice, as rootView and as rootLayout.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.miririo.mod_main.widget.chart.RoundedProgressBar;

/**
 * Each public field is final and set once by the constructor, so a binding always refers to one
 * inflated view tree. A new tree needs a new inflate or bind call.
 */
public final class ActivityInputBillBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind stores the same object in rootLayout
   * as well.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAddFile;

  @NonNull
  public final FrameLayout flInputAnalysis;

  @NonNull
  public final FrameLayout flInputBill;

  @NonNull
  public final FrameLayout flViewResult;

  @NonNull
  public final ImageView ivSelectedSourceIcon;

  @NonNull
  public final ImageView ivStepAnalysisBill;

  @NonNull
  public final ImageView ivStepChoiceResource;

  @NonNull
  public final ImageView ivStepInputBill;

  @NonNull
  public final LinearLayout llChoiceDefault;

  @NonNull
  public final LinearLayout llInputAdd;

  @NonNull
  public final LinearLayout llInputAnalysis;

  @NonNull
  public final LinearLayout llInputResource;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A project widget type, so the view in the layout under this id must be a RoundedProgressBar or
   * a subclass of it for bind to succeed.
   */
  @NonNull
  public final RoundedProgressBar progressAnalysis;

  @NonNull
  public final RecyclerView rvBillSource;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvAddFileSupportHint;

  @NonNull
  public final TextView tvAnalysisBillHint;

  @NonNull
  public final TextView tvAnalysisFileName;

  @NonNull
  public final TextView tvAnalysisStatus;

  @NonNull
  public final TextView tvHowToGet;

  @NonNull
  public final TextView tvInputBillHint;

  @NonNull
  public final TextView tvInputNotify;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSelectedSourceLabel;

  @NonNull
  public final TextView tvViewResult;

  /**
   * Stores the views as given, without checking them; bind passes only views it has already found
   * non-null.
   */
  public ActivityInputBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAddFile, @NonNull FrameLayout flInputAnalysis,
      @NonNull FrameLayout flInputBill, @NonNull FrameLayout flViewResult,
      @NonNull ImageView ivSelectedSourceIcon, @NonNull ImageView ivStepAnalysisBill,
      @NonNull ImageView ivStepChoiceResource, @NonNull ImageView ivStepInputBill,
      @NonNull LinearLayout llChoiceDefault, @NonNull LinearLayout llInputAdd,
      @NonNull LinearLayout llInputAnalysis, @NonNull LinearLayout llInputResource,
      @NonNull LinearLayout rootLayout, @NonNull RoundedProgressBar progressAnalysis,
      @NonNull RecyclerView rvBillSource, @NonNull TextView tvAddFile,
      @NonNull TextView tvAddFileSupportHint, @NonNull TextView tvAnalysisBillHint,
      @NonNull TextView tvAnalysisFileName, @NonNull TextView tvAnalysisStatus,
      @NonNull TextView tvHowToGet, @NonNull TextView tvInputBillHint,
      @NonNull TextView tvInputNotify, @NonNull TextView tvRecord,
      @NonNull TextView tvSelectedSourceLabel, @NonNull TextView tvViewResult) {
    this.rootView = rootView;
    this.flAddFile = flAddFile;
    this.flInputAnalysis = flInputAnalysis;
    this.flInputBill = flInputBill;
    this.flViewResult = flViewResult;
    this.ivSelectedSourceIcon = ivSelectedSourceIcon;
    this.ivStepAnalysisBill = ivStepAnalysisBill;
    this.ivStepChoiceResource = ivStepChoiceResource;
    this.ivStepInputBill = ivStepInputBill;
    this.llChoiceDefault = llChoiceDefault;
    this.llInputAdd = llInputAdd;
    this.llInputAnalysis = llInputAnalysis;
    this.llInputResource = llInputResource;
    this.rootLayout = rootLayout;
    this.progressAnalysis = progressAnalysis;
    this.rvBillSource = rvBillSource;
    this.tvAddFile = tvAddFile;
    this.tvAddFileSupportHint = tvAddFileSupportHint;
    this.tvAnalysisBillHint = tvAnalysisBillHint;
    this.tvAnalysisFileName = tvAnalysisFileName;
    this.tvAnalysisStatus = tvAnalysisStatus;
    this.tvHowToGet = tvHowToGet;
    this.tvInputBillHint = tvInputBillHint;
    this.tvInputNotify = tvInputNotify;
    this.tvRecord = tvRecord;
    this.tvSelectedSourceLabel = tvSelectedSourceLabel;
    this.tvViewResult = tvViewResult;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost view, which is the one to install as
   * content or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityInputBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * with no null check.
   */
  @NonNull
  public static ActivityInputBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always false here: with true the inflater would return the parent, and bind
    // would then be given the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_input_bill, parent, false);
    // The root is added after inflation so that bind below still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout. Each lookup result is assigned to the
   * field's declared type, so a view of another class under an id fails with a ClassCastException
   * and is not reported as missing.
   */
  @NonNull
  public static ActivityInputBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break, and id then holds the id that failed.
    missingId: {
      id = R.id.flAddFile;
      FrameLayout flAddFile = ViewBindings.findChildViewById(rootView, id);
      if (flAddFile == null) {
        break missingId;
      }

      id = R.id.flInputAnalysis;
      FrameLayout flInputAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (flInputAnalysis == null) {
        break missingId;
      }

      id = R.id.flInputBill;
      FrameLayout flInputBill = ViewBindings.findChildViewById(rootView, id);
      if (flInputBill == null) {
        break missingId;
      }

      id = R.id.flViewResult;
      FrameLayout flViewResult = ViewBindings.findChildViewById(rootView, id);
      if (flViewResult == null) {
        break missingId;
      }

      id = R.id.ivSelectedSourceIcon;
      ImageView ivSelectedSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSourceIcon == null) {
        break missingId;
      }

      id = R.id.ivStepAnalysisBill;
      ImageView ivStepAnalysisBill = ViewBindings.findChildViewById(rootView, id);
      if (ivStepAnalysisBill == null) {
        break missingId;
      }

      // Resource ids are not always spelled like the fields. This one is iv_step_choice_resource,
      // and the error message shows that spelling.
      id = R.id.iv_step_choice_resource;
      ImageView ivStepChoiceResource = ViewBindings.findChildViewById(rootView, id);
      if (ivStepChoiceResource == null) {
        break missingId;
      }

      id = R.id.iv_step_input_bill;
      ImageView ivStepInputBill = ViewBindings.findChildViewById(rootView, id);
      if (ivStepInputBill == null) {
        break missingId;
      }

      id = R.id.llChoiceDefault;
      LinearLayout llChoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceDefault == null) {
        break missingId;
      }

      id = R.id.llInputAdd;
      LinearLayout llInputAdd = ViewBindings.findChildViewById(rootView, id);
      if (llInputAdd == null) {
        break missingId;
      }

      id = R.id.llInputAnalysis;
      LinearLayout llInputAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llInputAnalysis == null) {
        break missingId;
      }

      id = R.id.llInputResource;
      LinearLayout llInputResource = ViewBindings.findChildViewById(rootView, id);
      if (llInputResource == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. If the root is not a LinearLayout, this cast throws
      // ClassCastException even though every child looked up before it was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.progressAnalysis;
      RoundedProgressBar progressAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (progressAnalysis == null) {
        break missingId;
      }

      id = R.id.rvBillSource;
      RecyclerView rvBillSource = ViewBindings.findChildViewById(rootView, id);
      if (rvBillSource == null) {
        break missingId;
      }

      id = R.id.tvAddFile;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tvAddFileSupportHint;
      TextView tvAddFileSupportHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFileSupportHint == null) {
        break missingId;
      }

      id = R.id.tvAnalysisBillHint;
      TextView tvAnalysisBillHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisBillHint == null) {
        break missingId;
      }

      id = R.id.tvAnalysisFileName;
      TextView tvAnalysisFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisFileName == null) {
        break missingId;
      }

      id = R.id.tvAnalysisStatus;
      TextView tvAnalysisStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisStatus == null) {
        break missingId;
      }

      id = R.id.tvHowToGet;
      TextView tvHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGet == null) {
        break missingId;
      }

      id = R.id.tvInputBillHint;
      TextView tvInputBillHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBillHint == null) {
        break missingId;
      }

      id = R.id.tvInputNotify;
      TextView tvInputNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNotify == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSelectedSourceLabel;
      TextView tvSelectedSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSourceLabel == null) {
        break missingId;
      }

      id = R.id.tvViewResult;
      TextView tvViewResult = ViewBindings.findChildViewById(rootView, id);
      if (tvViewResult == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed, so every argument is non-null; the
      // root is cast once more for the rootView parameter.
      return new ActivityInputBillBinding((LinearLayout) rootView, flAddFile, flInputAnalysis,
          flInputBill, flViewResult, ivSelectedSourceIcon, ivStepAnalysisBill, ivStepChoiceResource,
          ivStepInputBill, llChoiceDefault, llInputAdd, llInputAnalysis, llInputResource,
          rootLayout, progressAnalysis, rvBillSource, tvAddFile, tvAddFileSupportHint,
          tvAnalysisBillHint, tvAnalysisFileName, tvAnalysisStatus, tvHowToGet, tvInputBillHint,
          tvInputNotify, tvRecord, tvSelectedSourceLabel, tvViewResult);
    }
    // Converts the numeric id into its full resource name in package:type/entry form. For example,
    // a layout without tvRecord produces a message that ends in its entry name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time, not when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
