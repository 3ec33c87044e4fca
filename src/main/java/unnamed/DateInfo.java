package unnamed;

import java.io.Serializable;

/**
 * A time as the server sends it ("yyyy-MM-dd HH:mm:ss"); format gives it as lists show it, without
 * the year and the seconds.
 */
public class DateInfo implements Serializable {
	private String text;

	public DateInfo(String text) {
		this.text = text;
	}

	public String format() {
		// Only a text of 16 or more characters with '-' at index 4 is cut; from "yyyy-MM-dd
		// HH:mm:ss", characters 5 to 15 give "MM-dd HH:mm". Any other text comes back unchanged.
		if (text.length() >= 16 && text.charAt(4) == '-') {
			return text.substring(5, 16);
		}
		return text;
	}
}
