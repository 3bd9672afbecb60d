package com.ixlara.beijing.discovery.library.b;

import com.ixlara.beijing.discovery.library.entity.LibEntity;

/**
 * Library detail view: what its presenter reports.
 */
public interface a_2 {
    void showData(LibEntity entity);

    void showEmpty();

    void showError();
}
