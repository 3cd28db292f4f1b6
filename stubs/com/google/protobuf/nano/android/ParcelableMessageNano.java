// Stand-in for protobuf-nano's Android class com.google.protobuf.nano.android.ParcelableMessageNano,
// which no served protobuf-javanano artifact holds: a MessageNano that is Parcelable and writes
// itself to a Parcel as its serialized bytes.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Bytes only; protobuf-nano writes the class name before them.
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
