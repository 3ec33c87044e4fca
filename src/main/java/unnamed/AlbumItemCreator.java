/*
 * Parcelable factory for AlbumItem, reached through AlbumItem.CREATOR. It rebuilds an item field
 * by field, so a field added to writeToParcel needs a matching read here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an AlbumItem back from a parcel, in the order writeToParcel wrote it.
 */
final class AlbumItemCreator implements Parcelable.Creator<AlbumItem> {

	AlbumItemCreator() {
	}

	@Override
	public final AlbumItem createFromParcel(Parcel in) {
		AlbumItem item = new AlbumItem();
		item.id = in.readString();
		item.type = in.readInt();
		item.status = in.readInt();
		return item;
	}

	@Override
	public final AlbumItem[] newArray(int size) {
		return new AlbumItem[size];
	}
}
