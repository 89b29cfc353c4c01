// A small stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written for this project.
// It holds its content child (or the target view set on it); pulling down past the header height calls
// onRefresh, pulling up past the footer height calls onLoadMore (and, with auto load-more, scrolling the
// target to its end does too); finishRefreshing()/finishLoadmore() end that state. The header and bottom
// views are shown above/below the content while their state lasts.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Moves the content at once with setTranslationY and switches straight between states, where
 * TwinklingRefreshLayout animates the content into place and back.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int mHeaderHeight;
    private final int mMaxDragHeight;
    private final int mTouchSlop;
    private RefreshListenerAdapter mListener;
    private View mHeaderView;
    private View mBottomView;
    private View mTargetView;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mFloatRefresh;
    private boolean mAutoLoadMore;
    /**
     * This flag is stored but never read here, so flinging past an edge gives no bounce, unlike
     * TwinklingRefreshLayout, where it turns that overscroll bounce on.
     */
    private boolean mEnableOverScroll = true;
    private int mState = IDLE;
    private boolean mDragging;
    private float mDownY;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = getTarget();
            if (mAutoLoadMore && mEnableLoadmore && mState == IDLE && target != null
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mMaxDragHeight = mHeaderHeight * 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = replaceEdge(mHeaderView, headerView, Gravity.TOP);
    }

    public void setBottomView(View bottomView) {
        mBottomView = replaceEdge(mBottomView, bottomView, Gravity.BOTTOM);
    }

    private View replaceEdge(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, gravity));
        }
        return view;
    }

    /**
     * The content jumps back to rest as soon as this is called, where the library animates it
     * back.
     */
    public void finishRefreshing() {
        if (mState == REFRESHING) {
            reset();
        }
    }

    public void finishLoadmore() {
        if (mState == LOADING) {
            reset();
        }
    }

    /** The content: the target view if one is set, otherwise the first child that isn't the header or bottom view. */
    private View getTarget() {
        if (mTargetView != null) {
            return mTargetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mBottomView) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(int offset) {
        if (mFloatRefresh && offset > 0) {
            offset = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mBottomView) {
                child.setTranslationY(offset);
            }
        }
        if (mHeaderView != null) {
            mHeaderView.setVisibility(mState == PULL_DOWN || mState == REFRESHING ? View.VISIBLE : View.GONE);
        }
        if (mBottomView != null) {
            mBottomView.setVisibility(mState == PULL_UP || mState == LOADING ? View.VISIBLE : View.GONE);
        }
    }

    private void reset() {
        mState = IDLE;
        moveContent(0);
    }

    private void startRefresh() {
        mState = REFRESHING;
        moveContent(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        moveContent(-mHeaderHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private boolean tryStartDrag(float y) {
        if (mState != IDLE) {
            return false;
        }
        View target = getTarget();
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && (target == null || !target.canScrollVertically(-1))) {
            mState = PULL_DOWN;
        } else if (dy < -mTouchSlop && mEnableLoadmore && (target == null || !target.canScrollVertically(1))) {
            mState = PULL_UP;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || tryStartDrag(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || tryStartDrag(ev.getY())) {
                    int pulled = (int) Math.min(Math.abs(ev.getY() - mDownY) / 2, mMaxDragHeight);
                    if (mState == PULL_DOWN) {
                        moveContent(ev.getY() > mDownY ? pulled : 0);
                    } else {
                        moveContent(ev.getY() < mDownY ? -pulled : 0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int pulled = (int) Math.min(Math.abs(ev.getY() - mDownY) / 2, mMaxDragHeight);
                    boolean far = pulled >= mHeaderHeight && (mState == PULL_DOWN ? ev.getY() > mDownY : ev.getY() < mDownY);
                    if (!far) {
                        reset();
                    } else if (mState == PULL_DOWN) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }
}
