/*
 * Inflates float_layout_category_choice and binds its FrameLayout root with a CardView, an
 * ImageView, a MagicIndicator and a ViewPager2. Lookups in bind run in a fixed order and stop at
 * the first missing id, which is reported by resource name in a NullPointerException. Otherwise
 * all four views are passed to the constructor.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FloatLayoutCategoryChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FloatLayoutCategoryChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CardView itemCard, @NonNull ImageView confirmIcon,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.confirmIcon = confirmIcon;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form; the root stays detached and gets no container layout params.
   */
  @NonNull
  public static FloatLayoutCategoryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attaching manually lets layout params match parent; attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FloatLayoutCategoryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_layout_category_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutCategoryChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Reporting follows the order cv_item, iv_confirm, magic_indicator, view_pager. If only
      // view_pager is missing, the three earlier lookups succeed and the message names view_pager.
      id = R.id.cv_item;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmIcon == null) {
        break missingId;
      }

      // A view under magic_indicator that is not a MagicIndicator leads to ClassCastException, not
      // to the missing-view message.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root class throws ClassCastException.
      return new FloatLayoutCategoryChoiceBinding((FrameLayout) rootView, itemCard, confirmIcon,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
