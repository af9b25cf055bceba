// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here.
// A video renderer is not rebuilt: this is a plain view that takes the player's place in the layouts, and keeps the
// address it was set up with and whether it is playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video to play (a local path or a URL); false when there is none. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return url != null && !url.isEmpty();
    }

    public void startPlayLogic() {
        playing = url != null && !url.isEmpty();
    }

    public void onVideoPause() {
        playing = false;
    }

    public void release() {
        playing = false;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}
