/*
 * Packs a message and details string pair into an Android Parcel as a SafeParcelable, writing each
 * string under its own numeric field id; CREATOR must read the same ids back.
 */
package com.google.android.gms.internal.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzk extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzk> CREATOR = new CrashReportCreator();

    public String message;
    public String details;

    public zzk(String msg, String details){
        this.message = msg;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The offset returned here must go to finishObjectHeader, and every field write must come
        // between the two calls.
        int start =SafeParcelWriter.beginObjectHeader(dest);
        // The false flag skips a null string, so no entry is written for its id.
        SafeParcelWriter.writeString(dest, 2, this.message, false);
        SafeParcelWriter.writeString(dest, 3, this.details, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
