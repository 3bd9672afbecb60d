package info.bribelor.libraryinformation.article;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Close listener of {@link SparkArticleWidget}: its bar's back, share and close actions and its
 * input's editor action.
 */
public interface OnCloseListener {
    void OnViewClose();

    void doBack();

    void doShare();

    void OnEditorActionEnter(TextView v, int actionId, KeyEvent event);
}
