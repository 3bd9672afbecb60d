package com.ixlara.beijing.discovery.b;

import com.ixlara.beijing.discovery.library.entity.LibEntity;

/**
 * City read detail view.
 */
public interface CityReadView {
    void showView(LibEntity entity);
}
