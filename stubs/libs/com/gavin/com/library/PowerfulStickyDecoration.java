// A small stand-in for StickyDecoration (com.gavin.com.library), written for this project.
// Consecutive positions with the same group name form a group. Room is left above the first item of each
// group for the group's header view (from the listener, measured to the list's width, kept until
// clearCache()), which is drawn there over the group background colour; the header of the group at the top
// of the list stays pinned to the top until the next group's header pushes it up.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener mListener;
    private final Paint mBackground = new Paint();
    private final SparseArray<View> mHeaders = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener, int groupBackground) {
        mListener = listener;
        mBackground.setColor(groupBackground);
    }

    public void clearCache() {
        mHeaders.clear();
    }

    private String groupName(int position) {
        return position < 0 ? null : mListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        return name != null && (position == 0 || !name.equals(groupName(position - 1)));
    }

    /** The header view of the group starting at position, measured and laid out to the list's width. */
    private View header(RecyclerView parent, int position) {
        View view = mHeaders.get(position);
        if (view == null) {
            view = mListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    view.getLayoutParams().height >= 0 ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            if (width > 0) {
                mHeaders.put(position, view);
            }
        }
        return view;
    }

    private int groupStart(int position) {
        String name = groupName(position);
        while (position > 0 && name != null && name.equals(groupName(position - 1))) {
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            View header = header(parent, position);
            outRect.top = header != null ? header.getMeasuredHeight() : 0;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            if (i != 0 && !first) {
                continue;
            }
            int start = first ? position : groupStart(position);
            View header = header(parent, start);
            if (header == null) {
                continue;
            }
            int height = header.getMeasuredHeight();
            int bottom;
            if (i == 0) {
                // pinned to the top; pushed up by the next group's header when this is its group's last item
                bottom = Math.max(height, child.getTop());
                String name = groupName(position);
                if (position + 1 < state.getItemCount() && !name.equals(groupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else {
                bottom = child.getTop();
            }
            canvas.drawRect(left, bottom - height, right, bottom, mBackground);
            canvas.save();
            canvas.translate(left, bottom - height);
            header.draw(canvas);
            canvas.restore();
        }
    }

    public static class Builder {
        private final PowerGroupListener mListener;
        private int mGroupBackground = 0xFF48BDFF;

        private Builder(PowerGroupListener listener) {
            mListener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int color) {
            mGroupBackground = color;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(mListener, mGroupBackground);
        }
    }
}
