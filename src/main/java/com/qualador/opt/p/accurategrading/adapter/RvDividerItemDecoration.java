/*
 * Paints the theme's android:listDivider drawable between RecyclerView items. getItemOffsets
 * reserves the divider's size below each item when orientation is 1, or to its right when it is 0.
 * onDraw passes the canvas to the helper for that orientation. The horizontal helper paints the
 * divider in the reserved space to the right of each child, across the parent's padded height. The
 * orientation is limited to 0 or 1.
 */
package com.qualador.opt.p.accurategrading.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
* RecyclerView分割线
*
* */
public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final String TAG = getClass().getSimpleName();
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;


    public RvDividerItemDecoration(Context context, int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray has to be recycled after the drawable is read from it, and must not be
        // read again afterwards.
        styledAttributes.recycle();

        // The constructor validates through setOrientation, so any value other than 0 or 1 throws
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    private void drawForVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
    }

    private void drawForHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's right margin: right 200, margin 8 and
            // intrinsic width 2 give the bounds 208 to 210.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The values 1 and 0 match RecyclerView.VERTICAL and RecyclerView.HORIZONTAL.
        if (orientation == 1) {
            drawForVertical(c, parent);
        } else {
            drawForHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            // Every item, the last one included, gets a bottom offset equal to the drawable's
            // intrinsic height, for example 2 px under each row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * RecyclerView 方向
     */
    public void setOrientation(int orientation) {
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
