package info.bribelor.libraryinformation.article;

/**
 * Told which image of an article was tapped: all the article's image addresses and the tapped one's
 * index among them.
 */
public interface ParseHtmlImgHandlerCallBack {
    void onImgLabelClick(String[] imgArr, int index);
}
