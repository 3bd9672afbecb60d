/*
 * Presenter for the library screen. loadLibData asks ContentServer for the item with the entity's
 * id and reports each outcome to the view as data, as empty, or as an error.
 */
package com.ixlara.beijing.discovery.library.a.a;

import android.content.Context;

import com.ixlara.beijing.bean.ContentEntity;
import com.ixlara.beijing.util.ContentServer;

/**
 * Loads a library for its view.
 */
public class a_2 implements com.ixlara.beijing.discovery.library.a.a_2 {
    private final Context context;
    private final com.ixlara.beijing.discovery.library.b.a_2 view;

    public a_2(Context context, com.ixlara.beijing.discovery.library.b.a_2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadLibData(ContentEntity entity) {
        // A missing entity counts as empty, and no request is sent.
        if (entity == null) {
            view.showEmpty();
            return;
        }
        ContentServer.load(context, entity.getId(), lib -> {
            // An empty answer parses to null and shows as empty rather than as an error.
            if (lib == null)
                view.showEmpty();
            else
                view.showData(lib);
        }, error -> view.showError());
    }
}
