// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, served by no registry):
// the mark a CommonNavigator moves between its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import android.graphics.RectF;

public interface IPagerIndicator {
    /** Places the mark fraction of the way from title bounds from to title bounds to; returns the area it covers. */
    RectF onMove(Rect from, Rect to, float fraction);
}
