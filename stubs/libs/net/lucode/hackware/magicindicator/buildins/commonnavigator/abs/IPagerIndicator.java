// A small stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the mark
// the CommonNavigator draws over its titles (a View); it is given the title views and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onTitleViewsProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
