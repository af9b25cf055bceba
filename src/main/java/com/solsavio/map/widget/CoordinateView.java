/*
 * Shows a looping frame animation as this ImageView's background, loaded from a drawable resource
 * by each of the three constructors and again on attach if it was released. play and startMove
 * restart the animation from its first frame, while stopPlayback and stopMove halt it and leave
 * frame 0 showing. On detach the view stops the animation, clears the background, unhooks each
 * frame and drops the reference, so the view must be attached again before play or stopPlayback is
 * called.
 */
package com.solsavio.map.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.solsavio.map.R;

@SuppressLint("AppCompatCustomView")
public class CoordinateView extends ImageView {
    public AnimationDrawable frameAnimation;

    public CoordinateView(Context context) {
        super(context);
        initFrames();
    }

    public final void initFrames() {
        setBackgroundResource(R.drawable.animation_coordinate);
        // The cast expects the resource to be an AnimationDrawable; any other drawable type throws
        // ClassCastException here.
        frameAnimation = (AnimationDrawable) getBackground();
    }

    public void play() {
        // AnimationDrawable.start does nothing while the animation is already running, so stopping
        // and rewinding first makes every call restart from frame 0.
        stopPlayback();
        frameAnimation.start();
    }

    public void stopPlayback() {
        frameAnimation.stop();
        frameAnimation.selectDrawable(0);
    }

    public void startMove() {
        play();
    }

    public void stopMove() {
        stopPlayback();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is null only after onDetachedFromWindow, so re-attaching reloads the animation
        // instead of keeping the released one.
        if (frameAnimation == null) {
            initFrames();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
        setBackgroundResource(0);
        // Clearing each frame's callback, then the animation's own, leaves no drawable pointing
        // back at this view once it is off screen.
        for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
            Drawable frame = frameAnimation.getFrame(i);
            frame.setCallback(null);
        }
        frameAnimation.setCallback(null);
        frameAnimation = null;
    }

    public CoordinateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFrames();
    }

    public CoordinateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFrames();
    }
}
