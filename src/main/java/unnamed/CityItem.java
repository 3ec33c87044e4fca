/*
 * A city entry that can be serialized or parcelled; writeToParcel writes id, name and code in an
 * order that CityItemCreator reads back field for field, so both must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One city or district: its id, name and code. The city picker hands the chosen chain on as a
 * parcelable list ("preCity"); the sub-cities of a city are asked for by its code.
 */
public class CityItem implements Serializable, Parcelable {
	public int id;
	public String name = "";
	public int code;

	public static final Parcelable.Creator<CityItem> CREATOR = new CityItemCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
		out.writeInt(code);
	}
}
