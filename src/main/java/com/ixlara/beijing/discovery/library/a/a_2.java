/*
 * The one operation the library screen asks of its presenter: load the item that the entity names.
 */
package com.ixlara.beijing.discovery.library.a;

import com.ixlara.beijing.bean.ContentEntity;

/**
 * Library detail presenter.
 */
public interface a_2 {
    void loadLibData(ContentEntity entity);
}
