// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written for this project.
// It holds its content child; pulling the content down past the header height asks the listener to refresh,
// pulling it up past the footer height asks it to load more, and the finish methods end that state.
// After finishLoadMoreWithNoMoreData() loading more stays off until resetNoMoreData().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Jumps the content to each offset and changes state within the touch or finish call, where
 * SmartRefreshLayout animates every move, so the moving, released and start-animator callbacks
 * fire here with no animation behind them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The header and footer handed to the callbacks; this stand-in draws none. */
    private static final class Edge implements RefreshHeader, RefreshFooter {
    }

    private final Edge mEdge = new Edge();
    private final int mHeaderHeight;
    private final int mMaxDragHeight;
    private final int mTouchSlop;
    private OnMultiPurposeListener mListener;
    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private boolean mDragging;
    private boolean mFooterSide;
    private float mDownX;
    private float mDownY;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mMaxDragHeight = mHeaderHeight * 5 / 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    if (mListener != null) {
                        mListener.onHeaderFinish(mEdge, true);
                    }
                    setState(RefreshState.RefreshFinish);
                    moveTo(0);
                    setState(RefreshState.None);
                }
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    if (mListener != null) {
                        mListener.onFooterFinish(mEdge, true);
                    }
                    setState(RefreshState.LoadFinish);
                    moveTo(0);
                    setState(RefreshState.None);
                }
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore(0);
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (old != state && mListener != null) {
            mListener.onStateChanged(this, old, state);
        }
    }

    /** Moves the content by offset pixels (positive: header side, negative: footer side). */
    private void moveTo(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (mListener == null) {
            return;
        }
        if (mFooterSide) {
            mListener.onFooterMoving(mEdge, mDragging, -offset / (float) mHeaderHeight, -offset, mHeaderHeight, mMaxDragHeight);
        } else {
            mListener.onHeaderMoving(mEdge, mDragging, offset / (float) mHeaderHeight, offset, mHeaderHeight, mMaxDragHeight);
        }
    }

    /** True when a view under (x, y) can still scroll its content in the given direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (canScroll(child, direction, mDownX - child.getLeft(), mDownY - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    /** Starts a pull when the finger has moved far enough and the content can't scroll that way. */
    private boolean tryStartDrag(float y) {
        if (mState != RefreshState.None) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && !contentCanScroll(-1)) {
            mFooterSide = false;
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < -mTouchSlop && !mNoMoreData && !contentCanScroll(1)) {
            mFooterSide = true;
            setState(RefreshState.PullUpToLoad);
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
                mDownX = ev.getX();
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
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || tryStartDrag(ev.getY())) {
                    int pulled = (int) Math.min(Math.abs(ev.getY() - mDownY) / 2, mMaxDragHeight);
                    if (mFooterSide) {
                        pulled = ev.getY() < mDownY ? pulled : 0;
                        moveTo(-pulled);
                        setState(pulled >= mHeaderHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    } else {
                        pulled = ev.getY() > mDownY ? pulled : 0;
                        moveTo(pulled);
                        setState(pulled >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        boolean far = Math.abs(mOffset) >= mHeaderHeight;
        if (!far) {
            moveTo(0);
            setState(RefreshState.None);
            return;
        }
        if (mFooterSide) {
            if (mListener != null) {
                mListener.onFooterReleased(mEdge, mHeaderHeight, mMaxDragHeight);
            }
            setState(RefreshState.Loading);
            moveTo(-mHeaderHeight);
            if (mListener != null) {
                mListener.onFooterStartAnimator(mEdge, mHeaderHeight, mMaxDragHeight);
                mListener.onLoadMore(this);
            }
        } else {
            if (mListener != null) {
                mListener.onHeaderReleased(mEdge, mHeaderHeight, mMaxDragHeight);
            }
            // The state becomes Refreshing and onRefresh runs at once on release, where the
            // library first animates the content to the header height.
            setState(RefreshState.Refreshing);
            moveTo(mHeaderHeight);
            if (mListener != null) {
                mListener.onHeaderStartAnimator(mEdge, mHeaderHeight, mMaxDragHeight);
                mListener.onRefresh(this);
            }
        }
    }
}
