/*
 * Rebuilds a MediaContainer from a parcel, reading an int type, a title, two typed lists and a
 * duration by field id until the object's end, then passing them to the constructor in field-id
 * order.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.image.ImageInfo;

import app.parcel.SafeParcelReader;

public final class MediaQueueCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int objectEnd = SafeParcelReader.readObjectEnd(in);

		// Lists stay null, not empty, when fields 4 or 5 are absent; type stays 0 and duration
		// 0.0.
		ArrayList imageInfoList = null;
		double duration = 0.0;
		ArrayList breakInfoList = null;
		String title = null;

		int type = 0;

		while (in.dataPosition() < objectEnd) {
			int fieldHeader = SafeParcelReader.readHeader(in);
			int fieldId = SafeParcelReader.getFieldId(fieldHeader);
			switch (fieldId) {
				case 2:
					type = SafeParcelReader.readInt(in, fieldHeader);
					break;
				case 3:
					title = SafeParcelReader.createString(in, fieldHeader);
					break;
				case 4:

					// Each list element is built through BreakInfo.CREATOR, and field 5 does the
					// same through ImageInfo.CREATOR.
					breakInfoList = SafeParcelReader.createTypedArrayList(in, fieldHeader, BreakInfo.CREATOR);
					break;
				case 5:

					imageInfoList = SafeParcelReader.createTypedArrayList(in, fieldHeader, ImageInfo.CREATOR);
					break;
				case 6:
					duration = SafeParcelReader.readDouble(in, fieldHeader);
					break;
				default:
					SafeParcelReader.skipUnknownField(in, fieldHeader);
					break;
			}
		}

		SafeParcelReader.checkNoOverread(in, objectEnd);
		return new MediaContainer(type, title, breakInfoList, imageInfoList, duration);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MediaContainer[size];
	}
}
