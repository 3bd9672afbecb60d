package com.ixlara.beijing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Holds a map inside a scroll view: while a finger is on the map, the scroll view leaves the drag
 * to the map.
 */
public class MapContainer extends FrameLayout {
    private ScrollView scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (scrollView != null)
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
