// Stand-in for protobuf-nano's Android class com.google.protobuf.nano.android.ParcelableMessageNanoCreator,
// which no served protobuf-javanano artifact holds: the Parcelable.Creator that reads the bytes a
// ParcelableMessageNano wrote back into a new message of the given class.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {

    private final Class<T> mClazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.mClazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel in) {
        try {
            // Reads only the bytes, into mClazz; protobuf-nano's creator first reads a class name
            // from the parcel and loads that class.
            return MessageNano.mergeFrom(mClazz.newInstance(), in.createByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + mClazz.getName() + " from parcel", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(mClazz, size);
    }
}
