// A small stand-in for EasyPopup (com.zyyoona7.popup), written for this project: a PopupWindow whose content
// is inflated from a layout by apply(), with focus and outside-touch dismissal switched together.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Holds the context, layout and focus flag until apply() inflates the layout into a
 * transparent-backed PopupWindow; before apply(), findViewById gives null and dismiss does
 * nothing.
 */
public class EasyPopup {
    private Context mContext;
    private int mLayoutRes;
    private boolean mFocusAndOutsideEnable = true;
    private PopupWindow mPopupWindow;
    private View mContentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutRes, null, false);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView != null ? mContentView.<T>findViewById(id) : null;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
