/*
 * Serves a city read screen. GetCityData fetches the item through ContentServer and hands a
 * non-null result to the view, and loadImg draws one downloaded bitmap into two image views.
 * openPicInfoView builds a PicInfoView from the addresses the article widget found, adds it to the
 * activity's window and keeps it in picInfoView, which removePicView detaches and clears. Because
 * opening removes first, at most one overlay from this presenter is attached at a time.
 */
package com.ixlara.beijing.discovery.a.a;

import android.app.Activity;
import android.view.WindowManager;

import com.ixlara.beijing.discovery.a.CityReadPresenter;
import com.ixlara.beijing.discovery.b.CityReadView;
import com.ixlara.beijing.util.ContentServer;
import com.ixlara.corelibrary.d.LogUtil;
import com.ixlara.corelibrary.utils.VolleyQueue;
import com.ixlara.corelibrary.widget.NightImageView;

import info.bribelor.libraryinformation.article.SparkArticleWidget;
import info.bribelor.libraryinformation.image.PicInfoView;
import info.bribelor.libraryinformation.image.PicInfoListener;

/**
 * Loads a city read item for its view, and opens the article's pictures over the screen.
 */
public class CityReadPresenterImpl implements CityReadPresenter {
    private final Activity activity;
    private final CityReadView view;
    private final PicInfoListener listener;
    private final SparkArticleWidget articleView;
    private PicInfoView picInfoView;

    public CityReadPresenterImpl(Activity activity, CityReadView view, PicInfoListener listener,
               SparkArticleWidget articleView, PicInfoView picInfoView) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
        this.articleView = articleView;
        this.picInfoView = picInfoView;
    }

    @Override
    public void loadImg(String url, final NightImageView icon, final NightImageView backdrop) {
        VolleyQueue.loadImage(activity, url, bitmap -> {
            // The same bitmap goes to both the icon and the backdrop, from a single download.
            icon.setImageBitmap(bitmap);
            backdrop.setImageBitmap(bitmap);
        });
    }

    @Override
    public void GetCityData(final String id) {
        ContentServer.load(activity, id, entity -> {
            // A null item leaves the screen as it was, and a failed load is only logged, so the
            // view hears of neither.
            if (entity != null)
                view.showView(entity);
        }, error -> LogUtil.e("city read " + id + ": " + error));
    }

    @Override
    public PicInfoView openPicInfoView(int index) {
        removePicView();
        String[] images = articleView.getImages();
        // The overlay's count is the number of article images, and index must fall within it: for
        // example, index 1 of two images shows the second, labelled 2/2.
        picInfoView = new PicInfoView(activity, images.length, index, listener);
        picInfoView.setListImage(images);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so the back key still reaches the activity, which closes the pictures.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        activity.getWindowManager().addView(picInfoView, params);
        return picInfoView;
    }

    @Override
    public void removePicView() {
        // Clearing the field makes a second call do nothing instead of removing the view again.
        if (picInfoView != null) {
            activity.getWindowManager().removeView(picInfoView);
            picInfoView = null;
        }
    }
}
