// A small stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: gives
// the CommonNavigator its number of titles, each title view and the indicator (either may be null).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
