/*
 * Draws a ring-shaped progress indicator: a full grey circle with a white arc over it, starting at
 * the top and sweeping clockwise in proportion to progress out of max. setProgress stores the
 * value, and invalidate schedules a redraw through onDraw.
 */
package com.velsavik.rn.sdk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {

    private Paint paint;
    private int progress = 0;
    private int max = 100;
    private int strokeWidth = 10;
    private int circleColor = Color.GRAY;
    private int progressColor = Color.WHITE;

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Half the stroke is subtracted because the stroke is centred on the path; for a 200x150
        // view with stroke 10 the radius is 75 - 5 = 70.
        int radius = Math.min(width, height) / 2 - strokeWidth / 2;

        paint.setColor(circleColor);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setColor(progressColor);

        RectF rectF = new RectF(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
        // The float cast avoids integer division: progress 25 of 100 gives 0.25 * 360 = 90
        // degrees, a quarter ring starting from -90, which is twelve o'clock.
        float sweepAngle = (float) progress / max * 360;
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);
    }

    public void setProgress(int value) {
        this.progress = value;
        invalidate();
    }
}
