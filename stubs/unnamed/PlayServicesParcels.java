// Stand-in for Play services' SafeParcelReader, declaring only what the copied parcel creators in
// package unnamed use. The served Play services basement holds the real one, but the Status,
// BinderWrapper and zzi constructors those creators call are not public there, so the basement's
// classes are stand-ins here too. A field header holds the field id in its low
// 16 bits and the size in its high 16 bits, or 0xffff there and the size in the following int.
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

final class ParcelReader {
    static final int OBJECT_HEADER = 0x4f45;

    static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
    }

    static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if ((char) header != OBJECT_HEADER || end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Invalid object header " + Integer.toHexString(header));
        }
        return end;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new BadParcelableException("Expected int field of size 4, got " + size);
        }
        return parcel.readInt();
    }

    static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, creator::createFromParcel);
    }

    static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, p -> p.createTypedArray(creator));
    }

    static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readBundle);
    }

    static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
