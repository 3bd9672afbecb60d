package com.ixlara.beijing.discovery.activity;

import info.bribelor.libraryinformation.article.ParseHtmlImgHandlerCallBack;

/**
 * Hands an image tapped in the article to the screen, which opens it large.
 */
public class CityReadImgCallBack implements ParseHtmlImgHandlerCallBack {
    private final CityReadDetailActivity activity;

    public CityReadImgCallBack(CityReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImgLabelClick(String[] imgArr, int index) {
        activity.openImageView(index);
    }
}
