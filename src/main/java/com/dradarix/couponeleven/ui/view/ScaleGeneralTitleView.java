package com.dradarix.couponeleven.ui.view;

import android.content.Context;

/**
 * A MagicIndicator title shown in selectedColor and bold while its page is selected, and in
 * normalColor otherwise; it does not follow the swipe.
 */
public class ScaleGeneralTitleView extends ScaleTransitionPagerTitleView {

    public ScaleGeneralTitleView(Context context) {
        super(context, 1.0f);
    }

    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
