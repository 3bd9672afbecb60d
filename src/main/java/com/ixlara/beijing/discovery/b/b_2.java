package com.ixlara.beijing.discovery.b;

import com.ixlara.beijing.discovery.library.entity.LibEntity;

/**
 * City read detail view.
 */
public interface b_2 {
    void showView(LibEntity entity);
}
