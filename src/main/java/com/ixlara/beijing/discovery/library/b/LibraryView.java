package com.ixlara.beijing.discovery.library.b;

import com.ixlara.beijing.discovery.library.entity.LibEntity;

/**
 * Library detail view: what its presenter reports.
 */
public interface LibraryView {
    void showData(LibEntity entity);

    void showEmpty();

    void showError();
}
