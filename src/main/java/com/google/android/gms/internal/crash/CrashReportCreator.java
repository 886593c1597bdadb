/*
 * Rebuilds a zzk by walking the parcel's fields up to the end position read from the object
 * header. A field that never appears stays null.
 */
package com.google.android.gms.internal.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a zzk back from the safe-parcel form that zzk.writeToParcel writes: field 2 its message,
 * field 3 its details; unknown fields are skipped.
 */
public final class CrashReportCreator implements Parcelable.Creator<zzk> {
    @Override
    public zzk createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String msg = null;
        String details = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    msg = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    details = SafeParcelReader.createString(in, header);
                    break;
                default:
                    // Skipping by the header's length keeps the position aligned for the next
                    // field.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Checks that reading stopped exactly at the object's end, and throws otherwise.
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzk(msg, details);
    }

    @Override
    public zzk[] newArray(int size) {
        // The Parcelable machinery uses this for arrays; the entries start null.
        return new zzk[size];
    }
}
