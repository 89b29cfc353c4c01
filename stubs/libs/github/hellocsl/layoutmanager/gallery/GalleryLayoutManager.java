// A small stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery), written for this project.
// It lays the items out in one horizontal row (every item as wide as the first), centred vertically, with the
// selected item in the middle of the RecyclerView. Scrolling moves the row; when a scroll comes to rest the
// item nearest the middle is snapped to it and becomes the selected position. After every layout and scroll
// the ItemTransformer is given each visible item with its distance from the middle in item widths.
package github.hellocsl.layoutmanager.gallery;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GalleryLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 0;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final int mOrientation;
    private ItemTransformer mItemTransformer;
    private RecyclerView mRecyclerView;
    private int mCurSelectedPosition;
    /** Distance, in pixels along the row, from the first item's left edge to the middle of the view. */
    private int mScrollOffset;
    private int mItemWidth;
    private boolean mPendingSelect = true;

    public GalleryLayoutManager(int orientation) {
        // The orientation is stored but never read, so rows are always horizontal and
        // canScrollHorizontally always answers true. GalleryLayoutManager lays items out in a
        // column and scrolls vertically when given VERTICAL.
        mOrientation = orientation;
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        mCurSelectedPosition = Math.max(0, selectedPosition);
        mPendingSelect = true;
        recyclerView.setLayoutManager(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mItemWidth > 0 && getItemCount() > 0) {
                    int dx = centreOf(nearestPosition()) - mScrollOffset;
                    if (dx != 0) {
                        rv.smoothScrollBy(dx, 0);
                    }
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public int getCurSelectedPosition() {
        return mCurSelectedPosition;
    }

    private int centreOf(int position) {
        return position * mItemWidth + mItemWidth / 2;
    }

    private int nearestPosition() {
        int position = mItemWidth > 0 ? mScrollOffset / mItemWidth : 0;
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
        // Every item gets the first item's width here, so wider or narrower items are squeezed or
        // stretched into that slot. GalleryLayoutManager measures and places each child at its own
        // width.
        mItemWidth = Math.max(1, getDecoratedMeasuredWidth(first) + lp.leftMargin + lp.rightMargin);
        recycler.recycleView(first);
        mCurSelectedPosition = Math.min(mCurSelectedPosition, state.getItemCount() - 1);
        if (mPendingSelect) {
            mPendingSelect = false;
            mScrollOffset = centreOf(mCurSelectedPosition);
        }
        mScrollOffset = Math.max(centreOf(0), Math.min(centreOf(state.getItemCount() - 1), mScrollOffset));
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int middle = getWidth() / 2;
        int firstLeft = middle - mScrollOffset;
        int start = Math.max(0, -firstLeft / mItemWidth - 1);
        for (int i = start; i < state.getItemCount(); i++) {
            int left = firstLeft + i * mItemWidth;
            if (left >= getWidth()) {
                break;
            }
            if (left + mItemWidth <= 0) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int height = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + height);
            if (mItemTransformer != null) {
                mItemTransformer.transformItem(this, child, (left + mItemWidth / 2f - middle) / mItemWidth);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
        mCurSelectedPosition = nearestPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        int target = Math.max(centreOf(0), Math.min(centreOf(state.getItemCount() - 1), mScrollOffset + dx));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mCurSelectedPosition = position;
        mPendingSelect = true;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= state.getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(centreOf(targetPosition) < mScrollOffset ? -1 : 1, 0);
    }
}
