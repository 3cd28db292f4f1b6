/*
 * Encodes twenty-two device values as protobuf nano fields 1 to 22 and decodes them again. clear
 * sets every string to empty and every int to zero, the same defaults the writers skip. So a
 * freshly built message serializes to zero bytes, and a field set back to its default disappears
 * from the wire. computeSerializedSize, writeTo and mergeFrom each walk the fields in number order
 * and must agree field for field. Adding a field means changing all three, plus clear.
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
 * Protobuf nano message of the device values sent with every matrix request. String fields must
 * stay non-null; each field is left off the wire while it holds its default.
 */
public final class MatrixProto$DeviceInfo extends ParcelableMessageNano {

    public static final Parcelable.Creator<MatrixProto$DeviceInfo> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$DeviceInfo.class);

    /**
     * Each field's number is its position in this list: protocolVersion is 1 and distinctId is 22.
     */
    public String protocolVersion;
    public String osVersion;
    public String imei;
    /**
     * randomId, networkType, cpuCount, ramSize, telephonyState and simState are int32 varints. A
     * negative value is sign-extended and takes ten bytes on the wire.
     */
    public int randomId;
    public String macAddress;
    public String androidId;
    public int networkType;
    public String manufacturer;
    public String model;
    public String product;
    public String brand;
    public String fingerprint;
    public int cpuCount;
    /**
     * Being int32, ramSize must stay below 2^31 in whatever unit the sender fills it with.
     */
    public int ramSize;
    public String deviceUuid;
    public String deviceTag;
    public String sdkVersion;
    public String publicIp;
    public String simCountry;
    public int telephonyState;
    public int simState;
    public String distinctId;

    /**
     * Calling clear means every string field starts as an empty string, so the equals checks in
     * the writers never meet null on a new message.
     */
    public MatrixProto$DeviceInfo() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        // Fields 1 to 15 take a one-byte tag, while fields 16 to 22 take two bytes. For example,
        // field 16 as a string gives (16 << 3) | 2 = 130, which is above 127 and so needs a second
        // varint byte.
        int size = super.computeSerializedSize();
        if (!this.protocolVersion.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.protocolVersion);
        if (!this.osVersion.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.osVersion);
        if (!this.imei.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imei);
        // A randomId of 300 needs 9 bits, and each varint byte carries 7, so it costs 1 tag byte
        // plus 2 value bytes.
        if (this.randomId != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.randomId);
        if (!this.macAddress.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(5, this.macAddress);
        if (!this.androidId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, this.androidId);
        if (this.networkType != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.networkType);
        if (!this.manufacturer.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(8, this.manufacturer);
        if (!this.model.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(9, this.model);
        if (!this.product.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(10, this.product);
        if (!this.brand.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(11, this.brand);
        if (!this.fingerprint.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(12, this.fingerprint);
        if (this.cpuCount != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.cpuCount);
        if (this.ramSize != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.ramSize);
        if (!this.deviceUuid.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(15, this.deviceUuid);
        if (!this.deviceTag.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(16, this.deviceTag);
        if (!this.sdkVersion.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(17, this.sdkVersion);
        // A 13-character publicIp at field 18 costs 2 tag bytes + 1 length byte + 13 = 16 bytes.
        if (!this.publicIp.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(18, this.publicIp);
        if (!this.simCountry.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(19, this.simCountry);
        if (this.telephonyState != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.telephonyState);
        if (this.simState != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.simState);
        if (!this.distinctId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(22, this.distinctId);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in the same field-number order that computeSerializedSize counted. Every byte
        // written must have been counted there.
        if (!this.protocolVersion.equals(""))
            output.writeString(1, this.protocolVersion);
        if (!this.osVersion.equals(""))
            output.writeString(2, this.osVersion);
        if (!this.imei.equals(""))
            output.writeString(3, this.imei);
        if (this.randomId != 0)
            output.writeInt32(4, this.randomId);
        if (!this.macAddress.equals(""))
            output.writeString(5, this.macAddress);
        if (!this.androidId.equals(""))
            output.writeString(6, this.androidId);
        if (this.networkType != 0)
            output.writeInt32(7, this.networkType);
        if (!this.manufacturer.equals(""))
            output.writeString(8, this.manufacturer);
        if (!this.model.equals(""))
            output.writeString(9, this.model);
        if (!this.product.equals(""))
            output.writeString(10, this.product);
        if (!this.brand.equals(""))
            output.writeString(11, this.brand);
        if (!this.fingerprint.equals(""))
            output.writeString(12, this.fingerprint);
        if (this.cpuCount != 0)
            output.writeInt32(13, this.cpuCount);
        if (this.ramSize != 0)
            output.writeInt32(14, this.ramSize);
        if (!this.deviceUuid.equals(""))
            output.writeString(15, this.deviceUuid);
        if (!this.deviceTag.equals(""))
            output.writeString(16, this.deviceTag);
        if (!this.sdkVersion.equals(""))
            output.writeString(17, this.sdkVersion);
        if (!this.publicIp.equals(""))
            output.writeString(18, this.publicIp);
        if (!this.simCountry.equals(""))
            output.writeString(19, this.simCountry);
        if (this.telephonyState != 0)
            output.writeInt32(20, this.telephonyState);
        if (this.simState != 0)
            output.writeInt32(21, this.simState);
        if (!this.distinctId.equals(""))
            output.writeString(22, this.distinctId);
        super.writeTo(output);
    }

    /**
     * Returns this, so one instance can be reused by clearing it and setting only the wanted
     * fields.
     */
    public MatrixProto$DeviceInfo clear() {
        this.protocolVersion = "";
        this.osVersion = "";
        this.imei = "";
        this.randomId = 0;
        this.macAddress = "";
        this.androidId = "";
        this.networkType = 0;
        this.manufacturer = "";
        this.model = "";
        this.product = "";
        this.brand = "";
        this.fingerprint = "";
        this.cpuCount = 0;
        this.ramSize = 0;
        this.deviceUuid = "";
        this.deviceTag = "";
        this.sdkVersion = "";
        this.publicIp = "";
        this.simCountry = "";
        this.telephonyState = 0;
        this.simState = 0;
        this.distinctId = "";
        // Marks the cached size as stale, so getSerializedSize recounts after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MatrixProto$DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type, where wire type 0 is a varint int and 2
            // is a length-delimited string.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // When a field number appears twice in the input, the later value overwrites
                    // the earlier one.
                    this.protocolVersion = input.readString();
                    break;
                case 18:
                    this.osVersion = input.readString();
                    break;
                case 26:
                    this.imei = input.readString();
                    break;
                // 32 = (4 << 3) | 0: field 4, randomId, read as a varint.
                case 32:
                    this.randomId = input.readInt32();
                    break;
                case 42:
                    this.macAddress = input.readString();
                    break;
                case 50:
                    this.androidId = input.readString();
                    break;
                case 56:
                    this.networkType = input.readInt32();
                    break;
                case 66:
                    this.manufacturer = input.readString();
                    break;
                case 74:
                    this.model = input.readString();
                    break;
                case 82:
                    this.product = input.readString();
                    break;
                case 90:
                    this.brand = input.readString();
                    break;
                case 98:
                    this.fingerprint = input.readString();
                    break;
                case 104:
                    this.cpuCount = input.readInt32();
                    break;
                case 112:
                    this.ramSize = input.readInt32();
                    break;
                case 122:
                    this.deviceUuid = input.readString();
                    break;
                case 130:
                    this.deviceTag = input.readString();
                    break;
                case 138:
                    this.sdkVersion = input.readString();
                    break;
                case 146:
                    this.publicIp = input.readString();
                    break;
                case 154:
                    this.simCountry = input.readString();
                    break;
                // 160 = (20 << 3) | 0: telephonyState is a varint, so its tag ends in wire type 0
                // rather than 2.
                case 160:
                    this.telephonyState = input.readInt32();
                    break;
                case 168:
                    this.simState = input.readInt32();
                    break;
                // 178 = (22 << 3) | 2: distinctId, the highest field number.
                case 178:
                    this.distinctId = input.readString();
                    break;
                default:
                    // A tag not listed here is skipped along with its value. A false return means
                    // an end-group tag, which stops reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
