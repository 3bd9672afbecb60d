/*
 * Contract of the city read presenter: loading the header pictures and the item, and opening or
 * closing the article's pictures overlay.
 */
package com.ixlara.beijing.discovery.a;

import com.ixlara.corelibrary.widget.NightImageView;

import info.bribelor.libraryinformation.image.PicInfoView;

/**
 * City read detail presenter.
 */
public interface CityReadPresenter {
    void loadImg(String url, NightImageView icon, NightImageView backdrop);

    void GetCityData(String id);

    PicInfoView openPicInfoView(int index);

    void removePicView();
}
