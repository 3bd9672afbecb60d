/*
 * Fetches a library through ContentServer by the entry's id and reports exactly one outcome to the
 * view: data, empty or error.
 */
package com.ixlara.beijing.discovery.library.a.a;

import android.content.Context;

import com.ixlara.beijing.bean.ContentEntity;
import com.ixlara.beijing.discovery.library.a.LibraryPresenter;
import com.ixlara.beijing.discovery.library.b.LibraryView;
import com.ixlara.beijing.util.ContentServer;

/**
 * Loads a library for its view.
 */
public class LibraryPresenterImpl implements LibraryPresenter {
    private final Context context;
    private final LibraryView view;

    public LibraryPresenterImpl(Context context, LibraryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadLibData(ContentEntity entity) {
        // A missing entry is shown as empty without any request.
        if (entity == null) {
            view.showEmpty();
            return;
        }
        ContentServer.load(context, entity.getId(), lib -> {
            // A successful load with no library also counts as empty, not as an error.
            if (lib == null)
                view.showEmpty();
            else
                view.showData(lib);
        }, error -> view.showError());
    }
}
