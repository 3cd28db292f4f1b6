/*
 * Wraps the two info messages and an opaque byte payload in one protobuf nano message. Nested
 * messages are written length-delimited, with their own serialized size in front, so
 * computeSerializedSize asks each of them for its size. parseFrom builds a fresh envelope and
 * merges the bytes into it. Presence, not content, decides whether a nested message is written, so
 * a non-null DeviceInfo holding only defaults still costs a tag byte and a zero length byte.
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
 * Protobuf nano envelope of every matrix request: deviceInfo is field 1, clientInfo field 2 and
 * the serialized inner request (data) field 3. Null messages and empty data are left off the wire.
 */
public final class MatrixProto$HttpProtoRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<MatrixProto$HttpProtoRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$HttpProtoRequest.class);

    public MatrixProto$DeviceInfo deviceInfo;
    public MatrixProto$ClientInfo clientInfo;
    public byte[] data;

    public MatrixProto$HttpProtoRequest() {
        clear();
    }

    public static MatrixProto$HttpProtoRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed or truncated input.
        return MessageNano.mergeFrom(new MatrixProto$HttpProtoRequest(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.deviceInfo != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.deviceInfo);
        if (this.clientInfo != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.clientInfo);
        // data must stay non-null: clear puts the shared empty array here, and length is read
        // without a null check.
        if (this.data.length > 0)
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.data);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.deviceInfo != null)
            output.writeMessage(1, this.deviceInfo);
        if (this.clientInfo != null)
            output.writeMessage(2, this.clientInfo);
        if (this.data.length > 0)
            output.writeBytes(3, this.data);
        super.writeTo(output);
    }

    public MatrixProto$HttpProtoRequest clear() {
        this.deviceInfo = null;
        this.clientInfo = null;
        this.data = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MatrixProto$HttpProtoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing nested message is merged into rather than replaced. So two
                    // copies of field 1 in one input combine, with later values winning field by
                    // field.
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new MatrixProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    break;
                case 18:
                    if (this.clientInfo == null) {
                        this.clientInfo = new MatrixProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    break;
                case 26:
                    // If field 3 appears again, its bytes replace the earlier payload rather than
                    // being appended to it.
                    this.data = input.readBytes();
                    break;
                default:
                    // Unknown fields are skipped; a false return means an end-group tag and stops
                    // reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
