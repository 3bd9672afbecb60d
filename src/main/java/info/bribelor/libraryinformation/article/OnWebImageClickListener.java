package info.bribelor.libraryinformation.article;

/**
 * Web image click listener of {@link SparkArticleWidget}: an article image at this index is to be
 * shown large.
 */
public interface OnWebImageClickListener {
    void openImageView(int index);
}
