/*
 * Refresh layout that, in both constructors, sets one scheme color read through ContextCompat from
 * blue_3d81f2, and offers stopRefreshing as shorthand for setRefreshing(false).
 */
package com.solsavio.common.widget.xrecyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.solsavio.common.R;

public class XRefreshLayout extends SwipeRefreshLayout {

    public XRefreshLayout(Context context) {
        super(context);
        initColors();
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Final so no subclass can override it while it runs from the constructors.
     */
    public final void initColors() {
        setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue_3d81f2));
    }
}
