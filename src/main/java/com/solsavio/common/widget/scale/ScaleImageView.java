/*
 * An image view that fits its drawable to the view, zooms between 1x and 4x with a pinch, and pans
 * while zoomed. All transforms go through one Matrix: fitCenter resets it, and the scale listener
 * and touch drags post changes onto it. After each change applyMatrix shifts the image so it is
 * centred on any axis where it fits and leaves no gap at the edges on any axis where it overflows.
 * canScrollBy lets an enclosing pager ask whether a horizontal drag should move the image instead
 * of the page.
 */
package com.solsavio.common.widget.scale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、放大后可拖动的图片；放大后先由图片自己横向滑动（ScaleViewPager 询问 canScrollBy）
 */
public class ScaleImageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, kept within [1, 4] by onScale and reset to 1 by fitCenter.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom and converts it back to a step: at scale 3.5 with a
                // gesture factor of 1.5 the target 5.25 clamps to 4, so the step is 4 / 3.5 ≈
                // 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Waits until there is a drawable with a positive width and the view has a size;
        // onSizeChanged calls it again, so a drawable set before layout is fitted later.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        scale = 1f;
        imageMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        RectF rect = imageRect();
        float dx = 0, dy = 0;
        // Horizontal correction: centre the image if it is no wider than the view, else pull a gap
        // at the left or right back to the edge; e.g. view 1000, image 1500 wide with left at 100
        // gives dx = -100.
        if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
        else if (rect.left > 0) dx = -rect.left;
        else if (rect.right < getWidth()) dx = getWidth() - rect.right;
        // The same rule applied vertically, using the top and bottom edges.
        if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
        else if (rect.top > 0) dy = -rect.top;
        else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /**
     * 图片还能否按 dx 横向移动（dx > 0 向右移动内容）
     */
    public boolean canScrollBy(int dx) {
        RectF rect = imageRect();
        if (rect.width() <= getWidth()) return false;
        // Content can move right only while the image's left edge is off-screen, and left only
        // while its right edge lies beyond the view.
        return dx > 0 ? rect.left < 0 : rect.right > getWidth();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags pan only while no pinch is in progress and the image is zoomed in; at 1x it stays
        // fitted.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        // Updated on every event, including the first touch, so the first move measures its delta
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Always consumes the event, so the view receives the whole gesture.
        return true;
    }
}
