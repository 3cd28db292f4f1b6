/*
 * Encodes five app values as protobuf nano fields 1 to 5 and decodes them again.
 * computeSerializedSize and writeTo must test the same fields under the same conditions, because
 * the byte array is sized from the computed size before writeTo fills it. mergeFrom maps each wire
 * tag back to its field. clear restores the defaults that the writers skip.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message of the app values sent with every matrix request. String fields must
 * stay non-null; each field is left off the wire while it holds its default.
 */
public final class MatrixProto$ClientInfo extends ParcelableMessageNano {

    public static final Parcelable.Creator<MatrixProto$ClientInfo> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$ClientInfo.class);

    public String channel;
    public int versionCode;
    public String packageName;
    public String versionName;
    public long installTime;

    public MatrixProto$ClientInfo() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each string costs a tag, a length varint and its UTF-8 bytes. For example, a 5-character
        // ASCII channel at field 1 costs 1 + 1 + 5 = 7 bytes.
        if (!this.channel.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
        if (this.versionCode != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
        if (!this.packageName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.packageName);
        if (!this.versionName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, this.versionName);
        // An int64 is written as a varint of 7 bits per byte. A value near 2^40 needs 6 bytes,
        // plus 1 byte for the tag.
        if (this.installTime != 0L)
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.installTime);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.channel.equals(""))
            output.writeString(1, this.channel);
        if (this.versionCode != 0)
            output.writeInt32(2, this.versionCode);
        if (!this.packageName.equals(""))
            output.writeString(3, this.packageName);
        if (!this.versionName.equals(""))
            output.writeString(4, this.versionName);
        if (this.installTime != 0L)
            output.writeInt64(5, this.installTime);
        super.writeTo(output);
    }

    public MatrixProto$ClientInfo clear() {
        this.channel = "";
        this.versionCode = 0;
        this.packageName = "";
        this.versionName = "";
        this.installTime = 0L;
        // -1 marks the cached size as stale, so the next getSerializedSize counts it again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MatrixProto$ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tag by tag until readTag returns 0, which marks the end of the input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number times 8 plus the wire type. So 10 is field 1
                // length-delimited, 16 is field 2 varint, and 40 is field 5 varint.
                case 10:
                    this.channel = input.readString();
                    break;
                case 16:
                    this.versionCode = input.readInt32();
                    break;
                case 26:
                    this.packageName = input.readString();
                    break;
                case 34:
                    this.versionName = input.readString();
                    break;
                case 40:
                    this.installTime = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped, so a sender with more fields can still be read.
                    // parseUnknownField returns false only for an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
