/*
 * Binds the activity_category_move layout to typed fields: a ConstraintLayout root holding two
 * FrameLayouts, a MagicIndicator and a ViewPager2. Inflation through either overload, or a root
 * passed in directly, goes through bind. bind resolves the four children in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Strongly-typed ViewBinding for the category move screen (`activity_category_move.xml`). */
public final class ActivityCategoryMoveBinding implements ViewBinding {
    /**
     * The top-level view returned by getRoot; bind fills it by casting rootView, so the layout's
     * root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flConfirm;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityCategoryMoveBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout flConfirm, @NonNull FrameLayout flTitle,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.flConfirm = flConfirm;
        this.flTitle = flTitle;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCategoryMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater only borrows parent for layout params; the
        // addView below does the attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_category_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryMoveBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID that could not be resolved.
        int id;
        missingId: {
            // Lookups run in the order flConfirm, flTitle, magic_indicator, view_pager, and the
            // first one absent is the one reported.
            id = R.id.flConfirm;
            FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
            if (flConfirm == null) {
                break missingId;
            }

            id = R.id.flTitle;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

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

            // Reached only when all four lookups return non-null views; the root cast throws
            // ClassCastException for a root of any other type.
            return new ActivityCategoryMoveBinding((ConstraintLayout) rootView,
                    flConfirm, flTitle, magicIndicator, viewPager);
        }
        // The stored ID is turned into its package:id/entry resource name so the message says
        // which view is missing, for example id/flTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
