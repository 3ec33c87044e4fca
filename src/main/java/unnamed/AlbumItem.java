/*
 * Parcelable form of a picked photo, so items can pass between activities in Intents. Its fields
 * go into a parcel in one order and AlbumItemCreator reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo picked from the phone's albums: its media store id, its type (1 a photo; the entry
 * that ends every pick list has type 0) and its upload status (100 once uploaded).
 */
public class AlbumItem implements Parcelable {
	public String id = "";
	public int type;
	public int status;

	public AlbumItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order id, type, status must match the reads in AlbumItemCreator.createFromParcel.
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(status);
	}

	public static final Parcelable.Creator<AlbumItem> CREATOR = new AlbumItemCreator();
}
