/*
 * Maps the integer codes 0, 1 and 2 to TOP, BOTTOM and BOTH, for example when read back from a
 * stored int.
 */
package com.solsavio.common.widget.xrecyclerview.refresh.callback;

public enum SwipeRefreshLayoutDirection {
    TOP(0),
    BOTTOM(1),
    BOTH(2);

    private int mValue;

    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // Any unmatched code, such as 7 or -1, yields BOTH rather than null.
        return BOTH;
    }
}
