/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable pace. smoothScrollToPosition
 * builds a LinearSmoothScroller that takes its per-pixel timing from speedFactor and its direction
 * from this manager. setSpeedFactor stores the given value plus a density-based amount, and it
 * only affects scrolls started after it is called.
 */
package com.miririo.mod_base.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    /**
     * This is the time budget per pixel before density is applied, so a larger value means a
     * slower scroll.
     */
    public float speedFactor = 25f;

    public Context context;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    public float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // This returns milliseconds per pixel. For example, the default 25 on a
                        // density-2 screen gives 12.5 ms per pixel.
                        return speedFactor
                                / displayMetrics.density;
                    }
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setSpeedFactor(float speedFactor) {
        // The stored value is not exactly the argument. For example, 10 on a density-3 screen
        // becomes 10 + 0.9 = 10.9.
        this.speedFactor = speedFactor+(0.3f*context.getResources().getDisplayMetrics().density);
    }
}
