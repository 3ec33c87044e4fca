/*
 * Holds the URL of one picture as a serializable value, empty until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * One picture of a post, a dynamic or a comment, as LayoutImageView shows it.
 */
public class PictureItem implements Serializable {
	public String url = "";
}
