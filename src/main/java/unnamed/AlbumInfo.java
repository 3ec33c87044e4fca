package unnamed;

import java.util.ArrayList;

/**
 * One album of the phone's pictures: its name and the media ids of its photos. Entry 0 of photos
 * stands for the camera, the photos follow it.
 */
public class AlbumInfo {
	public String name = "";
	public ArrayList photos = new ArrayList();
}
