// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, served by no registry):
// a title a CommonNavigator shows; it learns which part of it the indicator covers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** left to right, in the title's own coordinates, is covered by the indicator (nothing when right <= 0 or left >= width). */
    void onCovered(float left, float right);
}
