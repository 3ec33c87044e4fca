/*
 * Builds a whole block in one constructor. Each nested class parses its own sub-object, and the
 * static action and strings helpers serve Post, Dynamic and Section. User, Post, Dynamic and Album
 * are always created, whereas a Section field is null when its key is absent, so only sections
 * need a null check. For a block to be serialized, every object its fields reach must be
 * serializable too.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a user's pages: a row of a home page's list (type 3 a post, type 4 a dynamic, or an
 * album of photos, with the user and the time), or the profile of the user's own page (the user
 * and the shop sections it shows).
 */
public class PageItem implements Serializable {
	public int type;
	public String name;
	public String time;
	public User user;
	public Post post;
	public Dynamic dynamic;
	public Album album;
	public Section topSection;
	public Section listSection;
	public Section bannerSection;
	public Section titleSection;
	public Section footerSection;

	public PageItem(JSONObject json) {
		// Missing keys give type 0 and an empty name and time.
		type = json.optInt("Type");
		name = json.optString("Name");
		time = json.optString("Time");
		// These four constructors accept null and keep their defaults, so these fields are never
		// null.
		user = new User(json.optJSONObject("User"));
		post = new Post(json.optJSONObject("Post"));
		dynamic = new Dynamic(json.optJSONObject("Dynamic"));
		album = new Album(json.optJSONObject("Album"));
		topSection = Section.of(json.optJSONObject("TopSection"));
		listSection = Section.of(json.optJSONObject("ListSection"));
		bannerSection = Section.of(json.optJSONObject("BannerSection"));
		titleSection = Section.of(json.optJSONObject("TitleSection"));
		footerSection = Section.of(json.optJSONObject("FooterSection"));
	}

	/**
	 * Returns null both for a null object and for one without an Action object; otherwise it wraps
	 * that object in a new ActionItem.
	 */
	static ActionItem action(JSONObject json) {
		JSONObject action = json == null ? null : json.optJSONObject("Action");
		return action == null ? null : new ActionItem(action);
	}

	/**
	 * Keeps null apart from empty: a missing array gives null, an empty one gives an empty list.
	 * Entries go through optString, so the number 3 becomes "3".
	 */
	static ArrayList strings(JSONArray array) {
		if (array == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/** A user as pages show him; on a home page also whether one follows him, and his fans. */
	public static class User implements Serializable {
		public String uid = "";
		public String name = "";
		public String avatarUrl = "";
		public boolean followed;
		public int fansCount;
		public String followId;
		public Link link = new Link();

		public User(JSONObject json) {
			// A null object keeps the defaults: empty strings, false, 0, a null followId and an
			// empty link.
			if (json == null) {
				return;
			}
			uid = json.optString("Uid");
			name = json.optString("Name");
			avatarUrl = json.optString("Avatar");
			followed = json.optBoolean("Followed");
			fansCount = json.optInt("FansCount");
			// has() separates an absent key, which gives null, from one present with an empty
			// value, which gives an empty string.
			followId = json.has("FollowId") ? json.optString("FollowId") : null;
			JSONObject linkJson = json.optJSONObject("Link");
			// The Link object always exists; without a Link entry its url just stays empty.
			if (linkJson != null) {
				link.url = linkJson.optString("Url");
			}
		}
	}

	/** A server page the app requests, given as its path and query. */
	public static class Link implements Serializable {
		public String url = "";
	}

	/** A post: its text (null when it has none), its pictures and the action opening it. */
	public static class Post implements Serializable {
		public String content;
		public ArrayList imageUrls;
		public ActionItem action;

		Post(JSONObject json) {
			if (json == null) {
				return;
			}
			// Same has() check as for followId: an absent Content gives null, an empty one an
			// empty string.
			content = json.has("Content") ? json.optString("Content") : null;
			imageUrls = strings(json.optJSONArray("ImageUrls"));
			action = action(json);
		}
	}

	/** A dynamic: its text, its pictures (null for none), whether it shows an arrow, its action. */
	public static class Dynamic implements Serializable {
		public String text;
		public boolean showArrow;
		public ArrayList imageUrls;
		public ActionItem action;

		Dynamic(JSONObject json) {
			if (json == null) {
				return;
			}
			// Unlike Post's content, a missing Text gives an empty string rather than null.
			text = json.optString("Text");
			showArrow = json.optBoolean("ShowArrow");
			imageUrls = strings(json.optJSONArray("ImageUrls"));
			action = action(json);
		}
	}

	/** An album: its photos, as items. */
	public static class Album implements Serializable {
		public ArrayList photos = new ArrayList();

		Album(JSONObject json) {
			JSONArray array = json == null ? null : json.optJSONArray("Photos");
			for (int i = 0; array != null && i < array.length(); i++) {
				photos.add(new ItemInfo(array.optJSONObject(i)));
			}
		}
	}

	/** A section of the user's page: its items, the action it opens and its "more" action. */
	public static class Section implements Serializable {
		public ActionItem action;
		public ActionItem moreAction;
		public ArrayList items = new ArrayList();

		/**
		 * Returns null only for a null object. Otherwise either action may be null, while items is
		 * always a list, empty when Items is missing.
		 */
		static Section of(JSONObject json) {
			if (json == null) {
				return null;
			}
			Section section = new Section();
			section.action = action(json);
			// MoreAction is read as the object itself, whereas action goes through action() and
			// looks for an Action key inside.
			JSONObject more = json.optJSONObject("MoreAction");
			section.moreAction = more == null ? null : new ActionItem(more);
			JSONArray array = json.optJSONArray("Items");
			for (int i = 0; array != null && i < array.length(); i++) {
				section.items.add(new ItemInfo(array.optJSONObject(i)));
			}
			return section;
		}
	}
}
