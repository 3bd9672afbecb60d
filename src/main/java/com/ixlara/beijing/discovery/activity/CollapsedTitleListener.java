/*
 * Keeps the collapsing toolbar's title in step with the app bar's scroll.
 */
package com.ixlara.beijing.discovery.activity;

import android.support.design.widget.AppBarLayout;

/**
 * Titles the collapsed bar with the item's name; the expanded bar has none.
 */
public class CollapsedTitleListener implements AppBarLayout.OnOffsetChangedListener {
    private final CityReadDetailActivity activity;

    public CollapsedTitleListener(CityReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when expanded and minus the scroll range when fully collapsed. With a
        // range of 300, -300 shows the name and -299 clears it; a null entity before the item
        // loads also clears it.
        boolean collapsed = -verticalOffset >= appBarLayout.getTotalScrollRange();
        activity.collapsingToolbar.setTitle(collapsed && activity.entity != null ? activity.entity.getName() : "");
    }
}
