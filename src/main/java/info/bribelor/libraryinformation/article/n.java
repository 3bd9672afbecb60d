package info.bribelor.libraryinformation.article;

import info.bribelor.libraryinformation.a.a_2;

/**
 * Recommend listener of {@link SparkArticleWidget}: a recommended item was tapped.
 */
public interface n {
    void OnItemClick(a_2 data);
}
