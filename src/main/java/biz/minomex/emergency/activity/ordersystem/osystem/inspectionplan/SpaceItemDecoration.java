/*
 * Adds gaps around items in a two-column grid and paints those gaps light grey. getItemOffsets
 * spaces only items whose view type equals ITEM_VIEW_TYPE. Even positions get a full gap on the
 * left and odd positions a full gap on the right, with half a gap on the side between columns and
 * a full gap below. onDraw fills the gap strips for each visible child, but only when the layout
 * manager is a GridLayoutManager with two spans.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int ITEM_VIEW_TYPE = 0x163;

    /**
     * Gap size in pixels, used both for the offsets and for the painted strips.
     */
    private int space;

    Paint mPaint;

    public SpaceItemDecoration(int space) {
        this.space = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xffededed);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getLayoutManager().getItemViewType(view) != ITEM_VIEW_TYPE) {
            return;
        }

        outRect.bottom = space;

        // With space 20, position 0 gets left 20 and right 10, and position 1 gets left 10 and
        // right 20, so the middle gap totals 20 like the outer edges; integer division makes space
        // 15 give halves of 7.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = space/2;
            outRect.left = space;
        } else {
            outRect.right = space;
            outRect.left = space/2;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // save and restore leave the canvas state as it was for later drawing.
        c.save();

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if (((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 2) {
                draw(c, parent);
            }
        }

        c.restore();
    }

    private void draw(Canvas c, RecyclerView parent) {

        View view;
        RecyclerView.LayoutParams layoutParams;
        int left, top, right, bottom;

        // 计算出这个parent包含了多少个view
        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++) {

            view = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            left = view.getLeft();
            right = view.getRight();
            // The bottom strip starts below the item's bottom margin, is space tall and spans the
            // item's width.
            top = view.getBottom() + layoutParams.bottomMargin;
            bottom = top + space;

            if (null != mPaint) {
                c.drawRect(left, top, right, bottom, mPaint);
            }

            // For left-column items, also fills from the RecyclerView's left edge up to the item,
            // down through its bottom gap.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                c.drawRect(0, view.getTop(), left, view.getBottom() + space, mPaint);
            }

            top = view.getTop();
            bottom = view.getBottom() + space;
            // The right strip starts past the right margin, is space wide and runs from the item's
            // top through its bottom gap.
            left = view.getRight() + layoutParams.rightMargin;
            right = left + space;

            if (null != mPaint) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
