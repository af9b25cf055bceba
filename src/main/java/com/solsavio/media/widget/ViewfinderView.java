/*
 * Draws four L-shaped yellow corner marks at the edges of the view's own bounds and nothing else.
 * Each corner is two filled rectangles: a horizontal arm cornerLength long and STROKE_WIDTH pixels
 * thick, and a vertical arm of the same size. Because the frame is rebuilt from the current width
 * and height on every draw, the marks follow any resize.
 */
package com.solsavio.media.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation")
public class ViewfinderView extends View {

    /**
     * Thickness of each corner arm in pixels, not scaled by screen density.
     */
    public static final int STROKE_WIDTH = 1;

    public final Paint paint;
    public final int cornerLength;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // Converts 20 dp to pixels, so on a density of 3.0 each arm is 60 px long; the cast
        // truncates fractional results.
        cornerLength = (int) (context.getResources().getDisplayMetrics().density * 20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The frame starts at 0,0 in the view's own coordinates, so the marks sit in the view's
        // corners.
        Rect frame = new Rect(0, 0, getWidth(), getHeight());
        paint.setColor(Color.GREEN);
        // 四个角落的黄色线条
        paint.setColor(Color.YELLOW);
        // up left
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + STROKE_WIDTH, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + STROKE_WIDTH, frame.top + cornerLength, paint);
        // up right
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + STROKE_WIDTH, paint);
        canvas.drawRect(frame.right - STROKE_WIDTH, frame.top, frame.right, frame.top + cornerLength, paint);
        // bottom left
        canvas.drawRect(frame.left, frame.bottom - STROKE_WIDTH, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + STROKE_WIDTH, frame.bottom, paint);
        // bottom right
        canvas.drawRect(frame.right - cornerLength, frame.bottom - STROKE_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - STROKE_WIDTH, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
    }
}
