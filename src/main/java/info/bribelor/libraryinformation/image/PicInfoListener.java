package info.bribelor.libraryinformation.image;

import android.graphics.Bitmap;

/**
 * Listener of {@link PicInfoView}: a tap on the picture, its download and its close action.
 */
public interface PicInfoListener {
    void OnImageClick(int position);

    void OnDownload(String url, Bitmap bitmap);

    void doFinish();
}
