package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message for the attribute request. Every string field must stay non-null: clear()
 * sets them to "" and the size and write paths call equals on each one.
 */
public final class AttributeProto$AttributeRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<AttributeProto$AttributeRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(AttributeProto$AttributeRequest.class);

    public String appId;
    public String sessionId;
    public String deviceModel;
    public String osVersion;
    public boolean debugMode;
    public String channel;
    public String locale;
    public String packageName;
    public String versionName;
    public String extraData;

    public AttributeProto$AttributeRequest() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // appId is counted and written even when empty, so field 1 is always on the wire. The
        // other fields are left out while they hold their default.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
        if (!this.sessionId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionId);
        if (!this.deviceModel.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceModel);
        if (!this.osVersion.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, this.osVersion);
        if (this.debugMode != false)
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.debugMode);
        if (!this.channel.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, this.channel);
        if (!this.locale.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, this.locale);
        if (!this.packageName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(8, this.packageName);
        if (!this.versionName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(9, this.versionName);
        if (!this.extraData.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(10, this.extraData);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeString(1, this.appId);
        if (!this.sessionId.equals(""))
            output.writeString(2, this.sessionId);
        if (!this.deviceModel.equals(""))
            output.writeString(3, this.deviceModel);
        if (!this.osVersion.equals(""))
            output.writeString(4, this.osVersion);
        if (this.debugMode != false)
            output.writeBool(5, this.debugMode);
        if (!this.channel.equals(""))
            output.writeString(6, this.channel);
        if (!this.locale.equals(""))
            output.writeString(7, this.locale);
        if (!this.packageName.equals(""))
            output.writeString(8, this.packageName);
        if (!this.versionName.equals(""))
            output.writeString(9, this.versionName);
        if (!this.extraData.equals(""))
            output.writeString(10, this.extraData);
        super.writeTo(output);
    }

    public AttributeProto$AttributeRequest clear() {
        this.appId = "";
        this.sessionId = "";
        this.deviceModel = "";
        this.osVersion = "";
        this.debugMode = false;
        this.channel = "";
        this.locale = "";
        this.packageName = "";
        this.versionName = "";
        this.extraData = "";
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AttributeProto$AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left 3, ORed with the wire type. For appId that is
            // 1<<3|2 = 10; for debugMode, a varint, it is 5<<3|0 = 40.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 10:
                    // A field seen twice keeps its last value. No clear() is done first, so fields
                    // absent from the input keep their current values.
                    this.appId = input.readString();
                    break;
                case 18:
                    this.sessionId = input.readString();
                    break;
                case 26:
                    this.deviceModel = input.readString();
                    break;
                case 34:
                    this.osVersion = input.readString();
                    break;
                case 40:
                    this.debugMode = input.readBool();
                    break;
                case 50:
                    this.channel = input.readString();
                    break;
                case 58:
                    this.locale = input.readString();
                    break;
                case 66:
                    this.packageName = input.readString();
                    break;
                case 74:
                    this.versionName = input.readString();
                    break;
                case 82:
                    this.extraData = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; a false result ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
