package info.bribelor.libraryinformation.a;

/**
 * An item that an article recommends. These screens hand the article none.
 */
public class RecommendItem {
}
