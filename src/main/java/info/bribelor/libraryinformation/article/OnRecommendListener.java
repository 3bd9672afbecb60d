package info.bribelor.libraryinformation.article;

import info.bribelor.libraryinformation.a.RecommendItem;

/**
 * Recommend listener of {@link SparkArticleWidget}: a recommended item was tapped.
 */
public interface OnRecommendListener {
    void OnItemClick(RecommendItem data);
}
