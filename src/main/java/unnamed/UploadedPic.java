/*
 * Plain data holder; url starts empty rather than null.
 */
package unnamed;

/** A picture stored on the server: the id that requests name and where it is. */
public class UploadedPic {
	public long picId;
	public String url = "";
}
