/*
 * Reads a zzi object from a field-tagged Parcel. After the object header gives the end position,
 * each int read at the top of the loop is a field header whose low 16 bits pick the field: 1 is a
 * Bundle, 2 a Feature array, 3 an int and 4 a ConnectionTelemetryConfiguration, and unknown ids
 * are skipped. Fields may arrive in any order, and any field never seen stays null or zero when
 * the object is built.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzi;

public final class ConfigCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(
			Parcel parcel) {
		// n is the end position reported by the header, and the loop reads fields until the data
		// position reaches it.
		int n = ParcelReader.validateObjectHeader(parcel);
		int n2 = 0;
		Bundle bundle = null;
		Feature[] featureArray = null;
		ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
		while (parcel.dataPosition() < n) {
			Feature[] featureArray2;
			Bundle bundle2;
			ConnectionTelemetryConfiguration connectionTelemetryConfiguration2;
			int n3 = parcel.readInt();
			// Casting to char keeps only the low 16 bits of the header, which select the field,
			// while the full header is still passed to each reader.
			switch ((char) n3) {
				default: {
					ParcelReader.skipUnknownField(parcel, n3);
					// continue skips the copy-back below, so all three object fields keep their
					// values.
					continue;
				}
				case 4: {
					Bundle bundle3 = bundle;
					Feature[] featureArray3 = featureArray;
					connectionTelemetryConfiguration2 = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, n3, ConnectionTelemetryConfiguration.CREATOR);
					bundle2 = bundle3;
					featureArray2 = featureArray3;
					break;
				}
				case 3: {
					Bundle bundle4 = bundle;
					Feature[] featureArray4 = featureArray;
					ConnectionTelemetryConfiguration connectionTelemetryConfiguration3 = connectionTelemetryConfiguration;
					n2 = ParcelReader.readInt(parcel, n3);
					bundle2 = bundle4;
					featureArray2 = featureArray4;
					connectionTelemetryConfiguration2 = connectionTelemetryConfiguration3;
					break;
				}
				case 2: {
					Bundle bundle5 = bundle;
					featureArray2 = ParcelReader.createTypedArray(parcel, n3, (Parcelable.Creator<Feature>) Feature.CREATOR);
					bundle2 = bundle5;
					connectionTelemetryConfiguration2 = connectionTelemetryConfiguration;
					break;
				}
				case 1: {
					Bundle bundle6 = ParcelReader.createBundle(parcel, n3);
					featureArray2 = featureArray;
					connectionTelemetryConfiguration2 = connectionTelemetryConfiguration;
					// Case 1 is last in the switch, so it falls out without a break and still
					// reaches the copy-back.
					bundle2 = bundle6;
				}
			}
			// Each case fills all three temporaries with either the new value or the current one,
			// so only the field just read changes, and a repeated field keeps its last value.
			bundle = bundle2;
			featureArray = featureArray2;
			connectionTelemetryConfiguration = connectionTelemetryConfiguration2;
		}
		ParcelReader.ensureAtEnd(parcel, n);
		return new zzi(bundle, featureArray, n2, connectionTelemetryConfiguration);
	}

	@Override
	public final Object[] newArray(int n) {
		return new zzi[n];
	}
}
