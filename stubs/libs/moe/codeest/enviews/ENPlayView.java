// Stand-in for ENViews' ENPlayView (moe.codeest.enviews, shipped with GSYVideoPlayer), not served by any registry here:
// a plain view in the player layout's place for the animated play button.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
