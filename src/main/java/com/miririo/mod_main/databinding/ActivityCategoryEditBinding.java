/*
 * Binds the activity_category_edit layout to typed fields: a FrameLayout root holding a back
 * image, title and finish labels, a MagicIndicator and a ViewPager2. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the five children in order and returns a
 * binding only when all of them are found. A missing child stops the lookup and raises a
 * NullPointerException whose message carries that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miririo.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Strongly-typed ViewBinding for the category editor screen (`activity_category_edit.xml`). */
public final class ActivityCategoryEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivBack;

    /**
     * Indicator widget from the MagicIndicator library; the layout must place a view of this class
     * under magic_indicator.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityCategoryEditBinding(@NonNull FrameLayout root, @NonNull ImageView ivBack,
            @NonNull MagicIndicator magicIndicator, @NonNull TextView tvFinish,
            @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; attaching happens in addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_category_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryEditBinding bind(@NonNull View rootView) {
        // Records the ID being resolved, so the error path after the labeled block can name the
        // one that was missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            // The generic lookup checks the type at this assignment, so a view of another class
            // under this ID throws ClassCastException rather than returning null.
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root cast throws ClassCastException
            // if the layout's top view is not a FrameLayout.
            return new ActivityCategoryEditBinding((FrameLayout) rootView,
                    ivBack, magicIndicator, tvFinish, tvTitle, viewPager);
        }
        // getResourceName maps the stored ID to a readable name; for example, if view_pager is the
        // first one absent, the message ends in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
