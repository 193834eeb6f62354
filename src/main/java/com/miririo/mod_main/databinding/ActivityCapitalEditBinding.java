/*
 * Binds the views of the activity_capital_edit layout to typed, final fields so screen code can
 * reach each row, input and label without doing its own lookups. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which resolves every required child by resource ID in a fixed order. If any child
 * is absent, bind throws a NullPointerException that names the first missing ID, so a binding that
 * is returned holds a non-null reference in every field.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

/** Strongly-typed ViewBinding for the capital edit screen (`activity_capital_edit.xml`). */
public final class ActivityCapitalEditBinding implements ViewBinding {
    /**
     * Top-level view of the layout and the value getRoot returns; bind fills it by casting the
     * inflated root to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etBalance;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flCommonTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIconMain;

    /**
     * Same object as root: bind casts rootView once for this field and again for root, so both
     * refer to the one top-level LinearLayout.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout rowBalance;

    @NonNull
    public final LinearLayout rowBillDay;

    @NonNull
    public final LinearLayout rowCreditLimit;

    @NonNull
    public final LinearLayout rowName;

    @NonNull
    public final LinearLayout rowRemainLimit;

    @NonNull
    public final LinearLayout rowRemark;

    @NonNull
    public final LinearLayout rowRepayDay;

    /**
     * An editable field despite the tv prefix, as are tvRemainLimit, tvRemark and tvTotalLimit, so
     * its content is read and written through the EditText API.
     */
    @NonNull
    public final EditText tvCapitalName;

    @NonNull
    public final TextView tvCapitalType;

    /**
     * Declared as a LinearLayout rather than a TextView; a TextView is held separately in
     * tvEndCalendarText, and tvStartCalendar pairs the same way with tvStartCalendarText.
     */
    @NonNull
    public final LinearLayout tvEndCalendar;

    @NonNull
    public final TextView tvEndCalendarText;

    @NonNull
    public final TextView tvIconName;

    @NonNull
    public final EditText tvRemainLimit;

    @NonNull
    public final EditText tvRemark;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final LinearLayout tvStartCalendar;

    @NonNull
    public final TextView tvStartCalendarText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText tvTotalLimit;

    /**
     * Typed only as View, like viewRemainLimit, so only View-level operations such as visibility
     * are available without a cast.
     */
    @NonNull
    public final View viewLineCredit;

    @NonNull
    public final View viewRemainLimit;

    /**
     * Only stores the views it is given and does no lookups or checks of its own; bind is the path
     * that ensures every argument was found in the inflated layout.
     */
    public ActivityCapitalEditBinding(@NonNull LinearLayout root, @NonNull EditText etBalance,
            @NonNull FrameLayout flBack, @NonNull FrameLayout flCommonTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivIconMain,
            @NonNull LinearLayout rootContainer, @NonNull LinearLayout rowBalance,
            @NonNull LinearLayout rowBillDay, @NonNull LinearLayout rowCreditLimit,
            @NonNull LinearLayout rowName, @NonNull LinearLayout rowRemainLimit,
            @NonNull LinearLayout rowRemark, @NonNull LinearLayout rowRepayDay,
            @NonNull EditText tvCapitalName, @NonNull TextView tvCapitalType,
            @NonNull LinearLayout tvEndCalendar, @NonNull TextView tvEndCalendarText,
            @NonNull TextView tvIconName, @NonNull EditText tvRemainLimit,
            @NonNull EditText tvRemark, @NonNull TextView tvSave,
            @NonNull LinearLayout tvStartCalendar, @NonNull TextView tvStartCalendarText,
            @NonNull TextView tvTitle, @NonNull EditText tvTotalLimit,
            @NonNull View viewLineCredit, @NonNull View viewRemainLimit) {
        this.root = root;
        this.etBalance = etBalance;
        this.flBack = flBack;
        this.flCommonTitle = flCommonTitle;
        this.ivBack = ivBack;
        this.ivIconMain = ivIconMain;
        this.rootContainer = rootContainer;
        this.rowBalance = rowBalance;
        this.rowBillDay = rowBillDay;
        this.rowCreditLimit = rowCreditLimit;
        this.rowName = rowName;
        this.rowRemainLimit = rowRemainLimit;
        this.rowRemark = rowRemark;
        this.rowRepayDay = rowRepayDay;
        this.tvCapitalName = tvCapitalName;
        this.tvCapitalType = tvCapitalType;
        this.tvEndCalendar = tvEndCalendar;
        this.tvEndCalendarText = tvEndCalendarText;
        this.tvIconName = tvIconName;
        this.tvRemainLimit = tvRemainLimit;
        this.tvRemark = tvRemark;
        this.tvSave = tvSave;
        this.tvStartCalendar = tvStartCalendar;
        this.tvStartCalendarText = tvStartCalendarText;
        this.tvTitle = tvTitle;
        this.tvTotalLimit = tvTotalLimit;
        this.viewLineCredit = viewLineCredit;
        this.viewRemainLimit = viewRemainLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as rootContainer; this is the view to hand to the host as
        // its content.
        return root;
    }

    @NonNull
    public static ActivityCapitalEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCapitalEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the inflater build layout params
        // suited to parent's type, while attaching is left to the explicit addView below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_capital_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and the detached result go through bind, so a layout missing a
        // required ID fails here rather than at first use.
        return bind(root);
    }

    @NonNull
    public static ActivityCapitalEditBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        // Each break leaves this labeled block early and falls through to the error path below;
        // only a pass in which every view is found reaches the return inside it.
        missingId: {
            id = R.id.et_balance;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when none of them has the ID. A view of another type under that ID throws
            // ClassCastException at the assignment.
            EditText etBalance = ViewBindings.findChildViewById(rootView, id);
            if (etBalance == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_common_title;
            FrameLayout flCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (flCommonTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_icon_main;
            ImageView ivIconMain = ViewBindings.findChildViewById(rootView, id);
            if (ivIconMain == null) {
                break missingId;
            }

            // Taken by casting rather than by lookup, because the child search does not match
            // rootView itself; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.row_balance;
            LinearLayout rowBalance = ViewBindings.findChildViewById(rootView, id);
            if (rowBalance == null) {
                break missingId;
            }

            id = R.id.row_bill_day;
            LinearLayout rowBillDay = ViewBindings.findChildViewById(rootView, id);
            if (rowBillDay == null) {
                break missingId;
            }

            id = R.id.row_credit_limit;
            LinearLayout rowCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (rowCreditLimit == null) {
                break missingId;
            }

            id = R.id.row_name;
            LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
            if (rowName == null) {
                break missingId;
            }

            id = R.id.row_remain_limit;
            LinearLayout rowRemainLimit = ViewBindings.findChildViewById(rootView, id);
            if (rowRemainLimit == null) {
                break missingId;
            }

            id = R.id.row_remark;
            LinearLayout rowRemark = ViewBindings.findChildViewById(rootView, id);
            if (rowRemark == null) {
                break missingId;
            }

            id = R.id.row_repay_day;
            LinearLayout rowRepayDay = ViewBindings.findChildViewById(rootView, id);
            if (rowRepayDay == null) {
                break missingId;
            }

            id = R.id.tv_capital_name;
            EditText tvCapitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvCapitalName == null) {
                break missingId;
            }

            // This ID is camelCase while most others here use underscores; the R.id name must
            // match the layout's ID exactly.
            id = R.id.tvCapitalType;
            TextView tvCapitalType = ViewBindings.findChildViewById(rootView, id);
            if (tvCapitalType == null) {
                break missingId;
            }

            id = R.id.tv_end_calendar;
            LinearLayout tvEndCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCalendar == null) {
                break missingId;
            }

            id = R.id.tv_end_calendar_text;
            TextView tvEndCalendarText = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCalendarText == null) {
                break missingId;
            }

            id = R.id.tvIconName;
            TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
            if (tvIconName == null) {
                break missingId;
            }

            id = R.id.tv_remain_limit;
            EditText tvRemainLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainLimit == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_start_calendar;
            LinearLayout tvStartCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCalendar == null) {
                break missingId;
            }

            id = R.id.tv_start_calendar_text;
            TextView tvStartCalendarText = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCalendarText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_limit;
            EditText tvTotalLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLimit == null) {
                break missingId;
            }

            // This lookup and the next one use camelCase IDs; the last lookup to pass completes
            // the set.
            id = R.id.viewLineCredit;
            View viewLineCredit = ViewBindings.findChildViewById(rootView, id);
            if (viewLineCredit == null) {
                break missingId;
            }

            id = R.id.viewRemainLimit;
            View viewRemainLimit = ViewBindings.findChildViewById(rootView, id);
            if (viewRemainLimit == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. This cast repeats
            // the rootContainer cast, so root and rootContainer receive the same view.
            return new ActivityCapitalEditBinding((LinearLayout) rootView, etBalance, flBack,
                    flCommonTitle, ivBack, ivIconMain, rootContainer, rowBalance, rowBillDay,
                    rowCreditLimit, rowName, rowRemainLimit, rowRemark, rowRepayDay, tvCapitalName,
                    tvCapitalType, tvEndCalendar, tvEndCalendarText, tvIconName, tvRemainLimit,
                    tvRemark, tvSave, tvStartCalendar, tvStartCalendarText, tvTitle, tvTotalLimit,
                    viewLineCredit, viewRemainLimit);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:id/entry, so if fl_back is the first one missing, the message ends in
        // id/fl_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
