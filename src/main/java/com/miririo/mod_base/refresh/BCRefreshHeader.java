/*
 * A SmartRefreshLayout header that shows the iv_hand image while the list is pulled and swaps to
 * an animated GIF, loaded by Glide from the app assets, once refreshing starts. init inflates and
 * centres the layout and hides the GIF. onMoving and onStateChanged then toggle the two images,
 * and onFinish sets a 100 ms finish time. Several callbacks are left empty because the header
 * needs no extra animation.
 */
package com.miririo.mod_base.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanrotro.basicmodule.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class BCRefreshHeader extends RelativeLayout implements RefreshHeader {

    public ImageView headImage;
    public ImageView handImage;
    /**
     * Set by init to 50 dp in pixels.
     */
    public int headerHeight = 0;

    public BCRefreshHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BCRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BCRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // The minimum and recorded height are both 50 dp, which is 150 px on a density-3 screen.
        this.setMinimumHeight(dp2px(context, 50));
        headerHeight = dp2px(context, 50);  // 头部视图高度
        LayoutParams rlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The layout is inflated with no root, so its layout params come from rlp when it is added
        // below.
        View view = inflate(context, R.layout.refresh_header, null);
        headImage = view.findViewById(R.id.iv_head);
        // Glide loads the GIF asynchronously into a view that starts out hidden, so it is only
        // seen once refreshing begins.
        Glide.with(this).load("file:///android_asset/refresh.gif").into(headImage);
        handImage = view.findViewById(R.id.iv_hand);
        headImage.setVisibility(View.GONE);
        addView(view, rlp);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only the Refreshing state is handled. Every other state leaves visibility as it is, so
        // the GIF stays visible until the next onMoving call.
        switch (newState) {
            case Refreshing:
                headImage.setVisibility(View.VISIBLE);
                handImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, final int height, final int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout treats this value as the milliseconds to wait before closing the
        // header after a refresh finishes.
        return 100;
    }

    @Override
    public void onMoving(boolean varIndent, float varPercent, int varOffset, int footerHeight, int extendHeight) {
        // This runs on each drag offset change and puts back the iv_hand image, so a new pull
        // hides the GIF again.
        headImage.setVisibility(View.GONE);
        handImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in front of the content instead of moving it along
        // with the drag.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The colors passed in are ignored, and the background is always set to the transparent
        // resource.
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * applyDimension multiplies by density and the cast truncates. For example, 50 dp at density
     * 2.75 is 137.5, which becomes 137.
     */
    public final int dp2px(Context mContext, float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                mContext.getResources().getDisplayMetrics());
    }
}
