/*
 * Both counts stay 0 when the object is null or lacks a key, because optInt falls back to 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The paging part of a list answer: {"CurrentPage": n, "PageCount": m}, pages counted from 1.
 */
public class PageInfo implements Serializable {
	public int currentPage;
	public int pageCount;

	public PageInfo(JSONObject json) {
		if (json != null) {
			currentPage = json.optInt("CurrentPage");
			pageCount = json.optInt("PageCount");
		}
	}
}
