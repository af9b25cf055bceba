/*
 * A ViewFlipper that slides new pages in from the right and old ones out to the left, and fills
 * itself from layout resource ids. It moves one page at a time inside a fixed range. The caller
 * passes in the current index: moveByDirection advances only while that index is below 2 and goes
 * back only while it is above 0, so movement stays among indexes 0, 1 and 2.
 */
package com.solsavio.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.solsavio.account.R;

public class SwitchFlipper extends ViewFlipper {
    /**
     * Cached from getContext in initAnimations and used by addLayouts for inflation.
     */
    public Context context;

    public SwitchFlipper(Context context) {
        super(context);
        this.initAnimations();
    }

    public SwitchFlipper(Context context, AttributeSet set) {
        super(context, set);
        this.initAnimations();
    }

    public final void initAnimations() {
        this.context = this.getContext();
        this.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.set_translate_right_in));
        this.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.set_translate_left_out));
    }

    /**
     * Each id is inflated with no parent and appended in argument order, so the first id becomes
     * child 0. An empty argument list adds nothing.
     */
    public void addLayouts(final int... array) {
        View inflate;
        for (int length = array.length, i = 0; i < length; ++i) {
            inflate = LayoutInflater.from(this.context).inflate(array[i], null);
            this.addView(inflate);
        }
    }

    /**
     * Returns whether a move happened. Example: current 2 with forward true returns false and the
     * page stays; current 1 with forward true shows the next page and returns true. The index is
     * not tracked here, so the caller must keep its own count in step.
     */
    public boolean moveByDirection(final int current, final boolean forward) {
        if (forward) {
            if (current < 2) {
                this.showNext();
                return true;
            }
        } else if (current > 0) {
            this.showPrevious();
            return true;
        }
        return false;
    }
}
