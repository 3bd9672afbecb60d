package com.ixlara.corelibrary.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh host that a screen may hand to its base activity. Both screens here have none.
 */
public class SwipeToLoadLayout extends FrameLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
