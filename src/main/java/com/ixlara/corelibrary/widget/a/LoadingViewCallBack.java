package com.ixlara.corelibrary.widget.a;

/**
 * Told when the user taps the empty or error state that covers a screen's loading target.
 */
public interface LoadingViewCallBack {
    void onEmptyCallBack();

    void onErrorCallBack();
}
