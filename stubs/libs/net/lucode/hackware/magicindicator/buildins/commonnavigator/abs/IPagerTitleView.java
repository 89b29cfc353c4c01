// A small stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: a title
// of the CommonNavigator (a View), told when its page becomes or stops being the selected one, and, while the
// pager scrolls, how far its page is leaving (the page scrolled from) or entering (the next page).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
