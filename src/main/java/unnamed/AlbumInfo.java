/*
 * Being Serializable, an album can be put whole into an Intent extra or a Bundle; photos and
 * selected are untyped lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One album of the phone's pictures: its name and the media ids of its photos. Entry 0 of photos
 * stands for the camera, the photos follow it; selected tells, by the same position, which ones
 * are picked.
 */
public class AlbumInfo implements Serializable {
	public String name = "";
	public ArrayList photos = new ArrayList();
	public ArrayList selected = new ArrayList();
}
