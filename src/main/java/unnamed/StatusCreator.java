/*
 * Reads a Status from a field-tagged Parcel, whose object header gives the end position. The low
 * 16 bits of each field header pick the field: 1000 is an int passed first to Status, 1 an int
 * passed second, 2 a string, 3 a PendingIntent and 4 a ConnectionResult, and unknown ids are
 * skipped. Fields can arrive in any order, and any field never seen stays zero or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(
            Parcel parcel) {
        String string = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        // n is the end position reported by the header, and the loop stops once the data position
        // reaches it.
        int n = ParcelReader.validateObjectHeader(parcel);
        int n2 = 0;
        int n3 = 0;
        while (parcel.dataPosition() < n) {
            PendingIntent pendingIntent2;
            ConnectionResult connectionResult2;
            String string2;
            int n4 = parcel.readInt();
            // The char cast keeps the header's low 16 bits, so ids up to 65535, such as 1000, fit,
            // while the whole header still goes to the readers.
            switch ((char) n4) {
                default: {
                    ParcelReader.skipUnknownField(parcel, n4);
                    continue;
                }
                case 1000: {
                    // Field 1000 writes n2 directly and continues past the copy-back, because the
                    // three object fields are not touched by it.
                    n2 = ParcelReader.readInt(parcel, n4);
                    continue;
                }
                case 4: {
                    String string3 = string;
                    PendingIntent pendingIntent3 = pendingIntent;
                    connectionResult2 = (ConnectionResult) ParcelReader.createParcelable(parcel, n4, ConnectionResult.CREATOR);
                    string2 = string3;
                    pendingIntent2 = pendingIntent3;
                    break;
                }
                case 3: {
                    String string4 = string;
                    pendingIntent2 = (PendingIntent) ParcelReader.createParcelable(parcel, n4, PendingIntent.CREATOR);
                    connectionResult2 = connectionResult;
                    string2 = string4;
                    break;
                }
                case 2: {
                    String string5 = ParcelReader.createString(parcel, n4);
                    PendingIntent pendingIntent4 = pendingIntent;
                    connectionResult2 = connectionResult;
                    string2 = string5;
                    pendingIntent2 = pendingIntent4;
                    break;
                }
                case 1: {
                    string2 = string;
                    PendingIntent pendingIntent5 = pendingIntent;
                    connectionResult2 = connectionResult;
                    // Case 1 is last in the switch, so it falls out without a break and still
                    // reaches the copy-back.
                    n3 = ParcelReader.readInt(parcel, n4);
                    pendingIntent2 = pendingIntent5;
                }
            }
            // Each case sets all three temporaries to either the new value or the current one, so
            // only the field just read changes, and a repeated field keeps its last value.
            connectionResult = connectionResult2;
            pendingIntent = pendingIntent2;
            string = string2;
        }
        ParcelReader.ensureAtEnd(parcel, n);
        // n2 comes from field 1000 and n3 from field 1, followed by the string, the PendingIntent
        // and the ConnectionResult.
        return new Status(n2, n3, string, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Status[n];
    }
}
