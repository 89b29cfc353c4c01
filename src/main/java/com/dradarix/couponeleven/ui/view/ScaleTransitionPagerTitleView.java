/*
 * Driven by MagicIndicator callbacks. onSelected and onDeselected set the settled states, and
 * onLeave and onEnter blend between them with a 0 to 1 fraction while swiping. Colour is
 * interpolated by one shared ArgbEvaluator and scale changes linearly between minScale and 1.
 * minScale is fixed at construction, while the two colours come from the setters and must be set
 * before the callbacks run.
 */
package com.dradarix.couponeleven.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A MagicIndicator title that changes colour between normalColor and selectedColor and shrinks
 * to minScale when it is not the selected page, following the swipe.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * One evaluator is reused for every colour blend of this title.
     */
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final float minScale;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context, float minScale) {
        super(context, null);
        this.minScale = minScale;
        setGravity(Gravity.CENTER);
        // Ten dp of horizontal padding on each side; at density 3 this is 30 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applies the normal colour at once, so the title has a colour before any callback runs.
        // setSelectedColor only stores its value.
        setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setScaleX(minScale);
        setScaleY(minScale);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 gives selectedColor and 1 gives normalColor.
        setTextColor((Integer) evaluator.evaluate(leavePercent, selectedColor, normalColor));
        // With minScale 0.8, leavePercent 0.5 gives 1 + (-0.2 × 0.5) = 0.9.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) evaluator.evaluate(enterPercent, normalColor, selectedColor));
        // The reverse of onLeave: with minScale 0.8, enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
