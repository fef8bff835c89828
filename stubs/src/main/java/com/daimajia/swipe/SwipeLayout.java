// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): a FrameLayout whose last child is the
// surface and whose other child is the bottom view. Dragging the surface sideways (or open()/close())
// reveals/hides the bottom view. The bottom view sits at the right edge (drag left to open) unless its
// layout_gravity is start/left.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status { Middle, Open, Close }

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private DragEdge dragEdge;
    private ShowMode showMode = ShowMode.LayDown;
    private int surfaceOffset;
    private Status lastStatus = Status.Close;
    private float downX, downY;
    private boolean tapToClose;
    private Boolean pendingOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only FrameLayout reads the XML attributes here, so the library's own SwipeLayout attributes,
     * such as drag edge and show mode, have no effect on this stub and must be set in code.
     */
    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    // ------------------------------------------------------------------ public API

    public void addSwipeListener(SwipeListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        listeners.remove(l);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
        requestLayout();
    }

    public DragEdge getDragEdge() {
        return resolveEdge();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    public Status getOpenStatus() {
        return statusOf(surfaceOffset);
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(true, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(false, smooth);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (getOpenStatus() == Status.Open) close(smooth);
        else open(smooth);
    }

    // ------------------------------------------------------------------ geometry

    private DragEdge resolveEdge() {
        if (dragEdge != null) return dragEdge;
        View bottom = getCurrentBottomView();
        if (bottom != null && bottom.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            int g = ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity;
            if (g != -1) {
                int abs = Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (abs == Gravity.LEFT) return DragEdge.Left;
            }
        }
        return DragEdge.Right;
    }

    private int dragRange() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openOffset() {
        // Any edge other than Left, Top and Bottom included, is treated as Right here: the surface
        // moves left and the bottom view sits at the right. The library's SwipeLayout also swipes
        // vertically for the Top and Bottom edges.
        return resolveEdge() == DragEdge.Left ? dragRange() : -dragRange();
    }

    private Status statusOf(int offset) {
        if (offset == 0) return Status.Close;
        if (offset == openOffset()) return Status.Open;
        return Status.Middle;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        View bottomView = getCurrentBottomView();
        if (surface == null) return;
        int w = right - left;
        if (pendingOpen != null) {
            surfaceOffset = pendingOpen ? openOffset() : 0;
            lastStatus = statusOf(surfaceOffset);
            pendingOpen = null;
        }
        int lo = Math.min(0, openOffset()), hi = Math.max(0, openOffset());
        surfaceOffset = Math.max(lo, Math.min(hi, surfaceOffset));
        if (bottomView != null) {
            int bw = bottomView.getMeasuredWidth();
            int bt = bottomView.getTop(), bb = bottomView.getBottom();
            boolean leftEdge = resolveEdge() == DragEdge.Left;
            if (showMode == ShowMode.PullOut) {
                int l = leftEdge ? surfaceOffset - bw : w + surfaceOffset;
                bottomView.layout(l, bt, l + bw, bb);
            } else if (leftEdge) {
                bottomView.layout(getPaddingLeft(), bt, getPaddingLeft() + bw, bb);
            } else {
                bottomView.layout(w - getPaddingRight() - bw, bt, w - getPaddingRight(), bb);
            }
        }
        int sl = getPaddingLeft() + surfaceOffset;
        surface.layout(sl, surface.getTop(), sl + surface.getMeasuredWidth(), surface.getBottom());
    }

    private void moveTo(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (!isLaidOut() || dragRange() == 0) {
            // Not laid out yet: apply the open/closed state at the next layout.
            pendingOpen = open;
            requestLayout();
            return;
        }
        int offset = open ? openOffset() : 0;
        if (smooth && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            surface.offsetLeftAndRight(offset - surfaceOffset);
            positionChanged(offset, surface.getTop());
            requestLayout();
        }
    }

    private void positionChanged(int offset, int top) {
        int delta = offset - surfaceOffset;
        surfaceOffset = offset;
        if (showMode == ShowMode.PullOut) {
            View bottom = getCurrentBottomView();
            if (bottom != null) bottom.offsetLeftAndRight(delta);
        }
        Status now = statusOf(offset);
        List<SwipeListener> ls = new ArrayList<>(listeners);
        if (lastStatus == Status.Close && now != Status.Close) for (SwipeListener l : ls) l.onStartOpen(this);
        if (lastStatus == Status.Open && now != Status.Open) for (SwipeListener l : ls) l.onStartClose(this);
        for (SwipeListener l : ls) l.onUpdate(this, offset, top);
        if (now == Status.Open && lastStatus != Status.Open) for (SwipeListener l : ls) l.onOpen(this);
        if (now == Status.Close && lastStatus != Status.Close) for (SwipeListener l : ls) l.onClose(this);
        lastStatus = now;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getSurfaceView() == null || getCurrentBottomView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A tap on the surface of an open layout always closes it in this stub, with no
                // setting to turn that off. The library's SwipeLayout does this only when
                // click-to-close is switched on, and it is off by default.
                tapToClose = getOpenStatus() == Status.Open && isOnSurface(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return intercept || tapToClose;
    }

    private boolean isOnSurface(MotionEvent ev) {
        View s = getSurfaceView();
        return s != null && ev.getX() >= s.getLeft() && ev.getX() < s.getRight()
                && ev.getY() >= s.getTop() && ev.getY() < s.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && tapToClose
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            close();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) tapToClose = false;
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView() && getCurrentBottomView() != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragRange();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() + Math.min(0, openOffset());
            int max = getPaddingLeft() + Math.max(0, openOffset());
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            positionChanged(left - getPaddingLeft(), top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(SwipeLayout.this, xvel, yvel);
            int open = openOffset();
            float minVel = dragHelper.getMinVelocity();
            boolean toOpen;
            if (open < 0) toOpen = xvel < -minVel || (xvel <= minVel && surfaceOffset < open / 2);
            else toOpen = xvel > minVel || (xvel >= -minVel && surfaceOffset > open / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (toOpen ? open : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
