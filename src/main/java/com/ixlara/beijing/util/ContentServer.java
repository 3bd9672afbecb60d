package com.ixlara.beijing.util;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.ixlara.beijing.R;
import com.ixlara.beijing.discovery.library.entity.LibEntity;
import com.ixlara.corelibrary.utils.VolleyQueue;

/**
 * The content server, at the address of the setting "server_url".
 */
public final class ContentServer {

    /** Asks for the item with this id; an empty answer gives null. */
    public static void load(Context context, String id, final Response.Listener<LibEntity> listener,
                            Response.ErrorListener errorListener) {
        String server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_url", context.getString(R.string.server_url));
        VolleyQueue.get(context).add(new StringRequest(server + "content?id=" + Uri.encode(id),
                json -> listener.onResponse(new Gson().fromJson(json, LibEntity.class)), errorListener));
    }
}
