/*
 * Wraps a MediaPlayer in a compound view made of a play button, a seek bar counted in whole
 * seconds, elapsed and total time labels and a SoundView indicator. Child views and listeners are
 * set up only on the first draw, so every view field is null before then. setDataSource prepares
 * the player asynchronously, and onPrepared sizes the seek bar and, with autoPlay set, starts
 * playback. play starts a one-second Timer whose ticks go through the handler to
 * handleProgressMessage, which moves the labels and bar. The shared tracking flag keeps those
 * ticks off the bar while the user drags it, and completion stops the ticks and resets the
 * display.
 */
package com.solsavio.media.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsavio.base.utils.DateUtils;
import com.solsavio.base.utils.LogUtil;
import com.solsavio.base.utils.MainThreadHandler;
import com.solsavio.base.widget.SimpleViewGroup;

import java.util.Timer;
import java.util.TimerTask;

import com.solsavio.media.R;

@SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
public class PlayerView extends SimpleViewGroup {
    public SoundView soundView;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView durationView;
    public TextView timeView;

    // Set by setDataSource and read in onPrepared to decide whether playback starts once
    // preparation finishes.
    public boolean autoPlay;
    // True from the start to the end of a seek bar drag, so timer ticks do not move the thumb
    // under the user's finger.
    public boolean tracking;
    // Non-null only while ticks are scheduled, and start and stop use that as their running flag,
    // so at most one timer is active.
    public Timer progressTimer;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    // Timer ticks are sent through this handler to handleProgressMessage.
    public final MainThreadHandler handler = new MainThreadHandler(this::handleProgressMessage);

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawView() {
        // Inflation and listener wiring happen once, and until then every child view field is
        // null.
        if (isFirstDraw()) {
            initViews();
        }
    }

    public final void initViews() {
        // Inflated without a parent and added to this view by the addView call at the end of this
        // method.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_player, null);
        soundView = view.findViewById(R.id.sv_sound);
        playButton = view.findViewById(R.id.iv_play);
        seekBar = view.findViewById(R.id.sb_progress);
        durationView = view.findViewById(R.id.tv_count_time);
        timeView = view.findViewById(R.id.tv_time);
        playButton.setOnClickListener(this::onPlayClick);
        FrameLayout flParent = view.findViewById(R.id.fl_parent);
        // Touches anywhere in the fl_parent container are redirected to the seek bar, which
        // enlarges the area that can drag it.
        flParent.setOnTouchListener((v, event) -> forwardTouchToSeekBar(v, event));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Progress is in seconds and seekTo takes milliseconds, so progress 42 seeks to
                // 42000 ms.
                mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                if (mediaPlayer.isPlaying()) {
                    play();
                } else {
                    pause();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls made by the tick handler, so the
                // label follows the thumb in both cases.
                timeView.setText(DateUtils.formatMillis(seekBar.getProgress() * 1000L));
            }
        });
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(this::onCompletion);
        addView(view);
    }

    // reset returns the player to its idle state so a new source can be set, and prepareAsync
    // returns at once, with onPrepared continuing the work. Any exception is dropped, and if one
    // occurs before prepareAsync, onPrepared does not run for this path.
    public void setDataSource(String path, boolean autoPlay) {
        this.autoPlay = autoPlay;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    // Acts only while playing: it pauses, shows the paused indicator and play icon, and stops the
    // ticks.
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            soundView.showPaused();
            playButton.setImageResource(R.mipmap.ic_play);
            stopProgressTimer();
        }
    }

    public void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    // Counterpart of pause: acts only when not playing, then shows the playing indicator and stop
    // icon and starts the ticks.
    public void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            soundView.showPlaying();
            playButton.setImageResource(R.mipmap.ic_stop);
            startProgressTimer();
        }
    }

    // After MediaPlayer.release the final mediaPlayer field cannot be prepared again, so this view
    // cannot play after this call. Exceptions from stop, reset or release are dropped.
    public void release() {
        stopProgressTimer();
        soundView.showPaused();
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }

    // Touches more than 500 px above or below the bar's hit rectangle are left unhandled. Other
    // touches are copied with y moved to the bar's vertical middle and x shifted into the bar's
    // own coordinates and clamped to its width.
    private boolean forwardTouchToSeekBar(View v, MotionEvent event) {
        Rect seekbarRect = new Rect();
        seekBar.getHitRect(seekbarRect);
        if (event.getY() < seekbarRect.top - 500 || event.getY() > seekbarRect.bottom + 500) return false;
        // 随便设置个y坐标，防止意外的y坐标把seekbar搞乱了
        float middleY = seekbarRect.top + seekbarRect.height() / 2f;
        // 这里是seekBar可获取的x轴的最小值和最大值
        float min = 0;
        float max = seekbarRect.width();
        // 这里的坐标是基于父容器的，所以要减去seekBar距离父容器的x getLeft()
        float eventX = event.getX() - seekbarRect.left;
        // With the bar at left 40 and width 600, a touch at x 20 gives -20 and clamps to 0, and a
        // touch at x 700 gives 660 and clamps to 600.
        if (eventX < min) {
            eventX = min;
        } else if (eventX > max) {
            eventX = max;
        }
        // Keeping the original down time, event time and action lets the seek bar follow the
        // gesture as its own drag.
        MotionEvent copiedEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), eventX, middleY, event.getMetaState());
        boolean handled = seekBar.onTouchEvent(copiedEvent);
        // The copy comes from MotionEvent's pool, so it is returned once the seek bar has handled
        // it.
        copiedEvent.recycle();
        return handled;
    }

    // Integer division truncates the bar's maximum to whole seconds, so 125900 ms gives 125, while
    // the total label uses the full milliseconds. A freshly prepared player is not playing, so
    // togglePlayback here calls play.
    private void onPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration() / 1000;
        seekBar.setMax(duration);
        LogUtil.d("PlayerView", "时长:" + duration);
        durationView.setText(DateUtils.formatMillis(mediaPlayer.getDuration()));
        if (autoPlay) {
            togglePlayback();
        }
    }

    private boolean handleProgressMessage(Message msg) {
        if (mediaPlayer.isPlaying()) {
            // Adding 0.5 before rounding moves the value to the next whole second: 12300 ms gives
            // round(12.8) = 13, so 13000, and an exact 12000 gives round(12.5) = 13, also 13000.
            int time = (int)(Math.round(((double) mediaPlayer.getCurrentPosition()) / 1000d + 0.5d) * 1000L);
            // Caps the rounded value so the label never shows more than the total length, for
            // example 59000 when the duration is 58400.
            if (time > mediaPlayer.getDuration()) {
                time = mediaPlayer.getDuration();
            }
            String buffer = "多媒体参数"
                    + "\n播放器毫秒：" + mediaPlayer.getCurrentPosition()
                    + "\n修正毫秒：" + time;
            LogUtil.d("PlayerView", buffer);
            timeView.setText(DateUtils.formatMillis(time));
            // The time label still updates during a drag, but the bar is left alone until
            // onStopTrackingTouch clears tracking.
            if (!tracking) {
                seekBar.setProgress(time / 1000);
            }
        }
        return false;
    }

    // Stops the ticks and resets the labels, bar and button icon to the start; the player's own
    // position is not moved here.
    private void onCompletion(MediaPlayer mediaPlayer) {
        stopProgressTimer();
        tracking = false;
        timeView.setText("00:00");
        seekBar.setProgress(0);
        playButton.setImageResource(R.mipmap.ic_play);
    }

    // Does nothing if a timer already exists. The first tick runs at once and later ones every
    // 1000 ms on the Timer's own thread.
    public final void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendEmpty(0);
                    }
                }
            }, 0, 1000);
        }
    }

    // A cancelled Timer cannot be scheduled again, so the field is cleared to let
    // startProgressTimer create a new one.
    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }
}
