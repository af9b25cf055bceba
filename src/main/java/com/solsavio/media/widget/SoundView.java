/*
 * Shows an animated GIF while audio plays and a static icon while it is paused, switching between
 * them by visibility. The layout is inflated and the GIF loaded on the first draw only, so
 * showPlaying and showPaused need that draw to have happened first. PlayerView calls these two
 * methods as it starts, pauses and releases playback.
 */
package com.solsavio.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsavio.base.widget.SimpleViewGroup;

import com.solsavio.media.R;

public class SoundView extends SimpleViewGroup {
    public ImageView stopIcon;
    public ImageView startIcon;

    public SoundView(Context context) {
        super(context);
    }

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawView() {
        if (isFirstDraw()) {
            initViews();
        }
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sound, null);
        startIcon = view.findViewById(R.id.iv_sound_start);
        stopIcon = view.findViewById(R.id.iv_sound_stop);
        // Glide decodes the drawable as an animated GIF into the start icon, so the animation runs
        // whenever that icon is visible.
        Glide.with(getContext()).asGif()
                .load(R.drawable.img_media_sound)
                .into(startIcon);
        addView(view);
    }

    /**
     * Exactly one of the two icons is visible after either method runs; GONE also frees the hidden
     * icon's layout space.
     */
    public void showPlaying() {
        startIcon.setVisibility(View.VISIBLE);
        stopIcon.setVisibility(View.GONE);
    }

    public void showPaused() {
        startIcon.setVisibility(View.GONE);
        stopIcon.setVisibility(View.VISIBLE);
    }
}
