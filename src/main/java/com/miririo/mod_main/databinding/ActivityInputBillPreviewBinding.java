/*
 * Binds the activity_input_bill_preview layout to typed fields, covering its summary card, tab
 * indicator, pager and amount and count texts. inflate builds the tree and delegates to bind. bind
 * checks thirteen children in a fixed order and, when all are present, passes them with the root
 * to the constructor. If any child is absent, bind throws a NullPointerException that names the
 * first missing resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_base.widgets.FontTextView;
import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are built only through the constructor. All fields are final, so the binding stays
 * tied to the tree it was built from.
 */
public final class ActivityInputBillPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final FrameLayout flImport;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llIncomeSummary;

  @NonNull
  public final LinearLayout llPaySummary;

  /**
   * Typed as the third-party MagicIndicator class, so the layout must declare that class or a
   * subclass of it under magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFileDesc;

  /**
   * The three FontTextView fields require that project class in the layout. The count fields are
   * plain TextView, so a plain TextView is enough for those ids.
   */
  @NonNull
  public final FontTextView tvImport;

  @NonNull
  public final FontTextView tvIncomeAmount;

  @NonNull
  public final TextView tvIncomeCount;

  @NonNull
  public final FontTextView tvPayAmount;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityInputBillPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSummary, @NonNull FrameLayout flImport, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llIncomeSummary, @NonNull LinearLayout llPaySummary,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvFileDesc, @NonNull FontTextView tvImport,
      @NonNull FontTextView tvIncomeAmount, @NonNull TextView tvIncomeCount,
      @NonNull FontTextView tvPayAmount, @NonNull TextView tvPayCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardSummary = cardSummary;
    this.flImport = flImport;
    this.ivHelp = ivHelp;
    this.llIncomeSummary = llIncomeSummary;
    this.llPaySummary = llPaySummary;
    this.magicIndicator = magicIndicator;
    this.rootLayout = rootLayout;
    this.tvFileDesc = tvFileDesc;
    this.tvImport = tvImport;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeCount = tvIncomeCount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCount = tvPayCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBillPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root. It must be non-null if attachToParent
   * is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityInputBillPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. The optional
    // attach happens separately below.
    View root = inflater.inflate(R.layout.activity_input_bill_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBillPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Control leaves this block only through a break, so the code after it runs only when a lookup
    // returned null, with id set to that lookup's id.
    missingId: {
      id = R.id.cardSummary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.flImport;
      FrameLayout flImport = ViewBindings.findChildViewById(rootView, id);
      if (flImport == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llIncomeSummary;
      LinearLayout llIncomeSummary = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeSummary == null) {
        break missingId;
      }

      id = R.id.llPaySummary;
      LinearLayout llPaySummary = ViewBindings.findChildViewById(rootView, id);
      if (llPaySummary == null) {
        break missingId;
      }

      // The id is magic_indicator, not a camel-case name, and any error message uses this resource
      // spelling.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // No id is assigned here, so a root that is not a LinearLayout fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvFileDesc;
      TextView tvFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDesc == null) {
        break missingId;
      }

      id = R.id.tvImport;
      FontTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvIncomeAmount;
      FontTextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tvIncomeCount;
      TextView tvIncomeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeCount == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      FontTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayCount;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      // Last lookup in the chain. If both this and an earlier view were missing, only the earlier
      // one would be reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is known to be non-null here, because each lookup above would otherwise
      // have broken out.
      return new ActivityInputBillPreviewBinding((LinearLayout) rootView, cardSummary, flImport,
          ivHelp, llIncomeSummary, llPaySummary, magicIndicator, rootLayout, tvFileDesc, tvImport,
          tvIncomeAmount, tvIncomeCount, tvPayAmount, tvPayCount, viewPager);
    }
    // getResourceName maps the id to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
