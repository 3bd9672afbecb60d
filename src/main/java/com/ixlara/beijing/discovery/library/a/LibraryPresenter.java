/*
 * Contract for loading a library entry into its view.
 */
package com.ixlara.beijing.discovery.library.a;

import com.ixlara.beijing.bean.ContentEntity;

/**
 * Library detail presenter.
 */
public interface LibraryPresenter {
    void loadLibData(ContentEntity entity);
}
