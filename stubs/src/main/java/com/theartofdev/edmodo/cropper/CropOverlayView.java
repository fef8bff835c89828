// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): draws the crop window over the
// image (dimmed outside, framed inside) and lets the user move it or drag its corners / edges.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the dimmed surround, the frame and the corner marks from rectangles the host supplies. It
 * turns a drag on an edge, on a corner or inside the window into a new window, which it reports
 * back through onCropWindowChanged. Unlike the library, the window is always a free rectangle:
 * there is no oval shape, fixed aspect ratio or guideline grid.
 */
public class CropOverlayView extends View {
    interface Host {
        /** Image bounds in this view's coordinates, or null without an image. */
        RectF imageRectInView();

        /** Crop window in view coordinates (mutable copy). */
        RectF cropRectInView();

        void onCropWindowChanged(RectF viewRect);
    }

    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint corner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Host host;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        dim.setColor(0x99000000);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xAAFFFFFF);
        border.setStrokeWidth(1 * density);
        corner.setStyle(Paint.Style.STROKE);
        corner.setColor(0xFFFFFFFF);
        corner.setStrokeWidth(3 * density);
    }

    void setHost(Host host) {
        this.host = host;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (host == null) return;
        RectF image = host.imageRectInView();
        if (image == null) return;
        RectF crop = host.cropRectInView();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(crop, Path.Direction.CW);
        canvas.drawPath(outside, dim);
        canvas.drawRect(crop, border);
        float len = 16 * density;
        float[][] corners = {{crop.left, crop.top, 1, 1}, {crop.right, crop.top, -1, 1},
                {crop.left, crop.bottom, 1, -1}, {crop.right, crop.bottom, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * len, c[1], corner);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * len, corner);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (host == null || host.imageRectInView() == null || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF crop = host.cropRectInView();
                float slop = 24 * density;
                int mode = NONE;
                if (Math.abs(x - crop.left) < slop && y > crop.top - slop && y < crop.bottom + slop) mode |= LEFT;
                if (Math.abs(x - crop.right) < slop && y > crop.top - slop && y < crop.bottom + slop) mode |= RIGHT;
                if (Math.abs(y - crop.top) < slop && x > crop.left - slop && x < crop.right + slop) mode |= TOP;
                if (Math.abs(y - crop.bottom) < slop && x > crop.left - slop && x < crop.right + slop) mode |= BOTTOM;
                if (mode == NONE && crop.contains(x, y)) mode = MOVE;
                dragMode = mode;
                lastX = x;
                lastY = y;
                if (mode != NONE && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return mode != NONE;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragMode == NONE) return false;
                RectF image = host.imageRectInView();
                RectF crop = host.cropRectInView();
                float dx = x - lastX, dy = y - lastY;
                float min = 40 * density;
                if (dragMode == MOVE) {
                    dx = Math.max(image.left - crop.left, Math.min(image.right - crop.right, dx));
                    dy = Math.max(image.top - crop.top, Math.min(image.bottom - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else {
                    if ((dragMode & LEFT) != 0) crop.left = clamp(crop.left + dx, image.left, crop.right - min);
                    if ((dragMode & RIGHT) != 0) crop.right = clamp(crop.right + dx, crop.left + min, image.right);
                    if ((dragMode & TOP) != 0) crop.top = clamp(crop.top + dy, image.top, crop.bottom - min);
                    if ((dragMode & BOTTOM) != 0) crop.bottom = clamp(crop.bottom + dy, crop.top + min, image.bottom);
                }
                lastX = x;
                lastY = y;
                host.onCropWindowChanged(crop);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return false;
        }
    }

    private static float clamp(float v, float lo, float hi) {
        return hi < lo ? lo : Math.max(lo, Math.min(hi, v));
    }
}
