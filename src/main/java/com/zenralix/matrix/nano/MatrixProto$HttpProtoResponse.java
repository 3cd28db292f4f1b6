/*
 * Holds a server answer as a status code, a text message and an opaque payload. parseFrom decodes
 * it from bytes and writeTo encodes it. Because a code of 0 is the default, it is never written.
 * So a success reply with no message and no data serializes to zero bytes, and parsing zero bytes
 * gives code 0 back.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano envelope of every matrix response: code (int32, field 1; 0 success, 100
 * processing, else error), message (field 2) and the serialized inner response (data, field 3).
 */
public final class MatrixProto$HttpProtoResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<MatrixProto$HttpProtoResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$HttpProtoResponse.class);

    public int code;
    public String message;
    public byte[] data;

    public MatrixProto$HttpProtoResponse() {
        clear();
    }

    public static MatrixProto$HttpProtoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Merges into a new instance, so fields absent from the bytes keep clear's defaults: code
        // 0, an empty message and an empty data array.
        return MessageNano.mergeFrom(new MatrixProto$HttpProtoResponse(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative code takes ten varint bytes, because int32 negatives are sign-extended to 64
        // bits. A code of 100 takes one byte.
        if (this.code != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (!this.message.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        if (this.data.length > 0)
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.data);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0)
            output.writeInt32(1, this.code);
        if (!this.message.equals(""))
            output.writeString(2, this.message);
        if (this.data.length > 0)
            output.writeBytes(3, this.data);
        super.writeTo(output);
    }

    public MatrixProto$HttpProtoResponse clear() {
        this.code = 0;
        this.message = "";
        this.data = WireFormatNano.EMPTY_BYTES;
        // Resets the cached size so getSerializedSize recounts after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MatrixProto$HttpProtoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 = (1 << 3) | 0, the varint code. 18 and 26 are fields 2 and 3, both
                // length-delimited.
                case 8:
                    this.code = input.readInt32();
                    break;
                case 18:
                    this.message = input.readString();
                    break;
                case 26:
                    this.data = input.readBytes();
                    break;
                default:
                    // An unrecognized tag is skipped; a false return means an end-group tag and
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
