package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the app, and picture loading through it.
 */
public final class VolleyQueue {
    private static RequestQueue queue;

    public static synchronized RequestQueue get(Context context) {
        if (queue == null)
            queue = Volley.newRequestQueue(context.getApplicationContext());
        return queue;
    }

    /** Loads the picture at url; a failed load leaves whatever was shown. */
    public static Request<Bitmap> loadImage(Context context, String url, Response.Listener<Bitmap> listener) {
        return get(context).add(new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE,
                Bitmap.Config.ARGB_8888, null));
    }
}
