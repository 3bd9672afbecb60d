package com.ixlara.corelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that the screens fill with pictures loaded for the day or night theme.
 */
public class NightImageView extends ImageView {

    public NightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
