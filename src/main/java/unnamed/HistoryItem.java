/*
 * A plain mutable record of one history entry. The two flags are set independently by the caller,
 * and nothing here keeps them exclusive of each other.
 */
package unnamed;

/**
 * One entry of an inner web view's back history: the page's own HTML content (loaded with
 * loadDataWithBaseURL) or a web address the view visited.
 */
public final class HistoryItem {
	public String url;
	public boolean isContent;
	public boolean isWebPage;

	public HistoryItem(String url, boolean isContent, boolean isWebPage) {
		this.url = url;
		this.isContent = isContent;
		this.isWebPage = isWebPage;
	}
}
