// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, served by no registry):
// a row of the adapter's titles over its indicator, which follows the pager and marks the selected title.
// The row is built from the adapter when the navigator is first measured, so a screen may fill its titles
// after setting the adapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout titleRow;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected;
    private int position;
    private float offset;
    private int scrollState;
    private boolean built;

    public CommonNavigator(Context context) {
        super(context);
        titleRow = new LinearLayout(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (built) rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Adjust mode gives every title an equal share of the width; otherwise titles take their own width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (built) rebuild();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!built) rebuild();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void rebuild() {
        built = true;
        removeAllViews();
        titleRow.removeAllViews();
        indicator = null;
        if (adapter == null) return;
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleRow.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(titleRow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        update();
    }

    public void onPageSelected(int position) {
        selected = position;
        if (scrollState == 0) onPageScrolled(position, 0f);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == 0) onPageScrolled(selected, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        update();
    }

    /** Moves the indicator between the titles at position and position + 1, and tells each title what it covers. */
    private void update() {
        int count = titleRow.getChildCount();
        if (indicator == null || count == 0 || titleRow.getWidth() == 0) return;
        int from = Math.max(0, Math.min(position, count - 1));
        int to = Math.min(from + 1, count - 1);
        RectF mark = indicator.onMove(bounds(from), bounds(to), offset);
        for (int i = 0; i < count; i++) {
            View title = titleRow.getChildAt(i);
            title.setSelected(i == selected);
            if (title instanceof IPagerTitleView) {
                ((IPagerTitleView) title).onCovered(mark.left - title.getLeft(), mark.right - title.getLeft());
            }
        }
    }

    private Rect bounds(int index) {
        View v = titleRow.getChildAt(index);
        return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
