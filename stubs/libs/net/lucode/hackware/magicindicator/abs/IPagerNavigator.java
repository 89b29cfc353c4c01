// A small stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: what a
// MagicIndicator forwards the ViewPager's events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onAttachToMagicIndicator();
}
