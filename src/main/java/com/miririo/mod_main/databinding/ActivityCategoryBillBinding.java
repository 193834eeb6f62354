/*
 * Binds the activity_category_bill layout, whose LinearLayout root holds a RecyclerView, to typed
 * fields. Both inflate overloads end in bind, which requires the rvList child and throws a
 * NullPointerException naming its ID when that child is absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

/** Strongly-typed ViewBinding for the category bill screen (`activity_category_bill.xml`). */
public final class ActivityCategoryBillBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Refers to the same LinearLayout as root, because bind passes rootLayout for both arguments.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final RecyclerView rvList;

    public ActivityCategoryBillBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout contentRoot, @NonNull RecyclerView rvList) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCategoryBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is left to addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_category_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBillBinding bind(@NonNull View rootView) {
        // Cast instead of looked up, because the child search never matches rootView itself; a
        // root of any other type throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int id = R.id.rvList;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // getResourceName converts the numeric ID to a readable package:id/rvList form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityCategoryBillBinding(rootLayout, rootLayout, rvList);
    }
}
