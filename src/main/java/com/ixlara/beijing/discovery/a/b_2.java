package com.ixlara.beijing.discovery.a;

import com.ixlara.corelibrary.widget.NightImageView;

/**
 * City read detail presenter.
 */
public interface b_2 {
    void loadImg(String url, NightImageView icon, NightImageView backdrop);

    void GetCityData(String id);

    void openPicInfoView(int index);

    void removePicView();
}
