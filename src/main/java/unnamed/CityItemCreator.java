/*
 * The creator behind CityItem.CREATOR: createFromParcel builds a fresh item and reads an int, a
 * string and an int, matching writeToParcel, so a reordering on either side shifts every field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CityItem back from a parcel, in the order writeToParcel wrote it.
 */
final class CityItemCreator implements Parcelable.Creator<CityItem> {

	CityItemCreator() {
	}

	@Override
	public final CityItem createFromParcel(Parcel in) {
		CityItem item = new CityItem();
		item.id = in.readInt();
		item.name = in.readString();
		item.code = in.readInt();
		return item;
	}

	@Override
	public final CityItem[] newArray(int size) {
		return new CityItem[size];
	}
}
