/*
 * Models a request carrying device and app identifiers as a protobuf nano message that can also be
 * passed through an Android Parcel via CREATOR. The constructor calls clear, so every string field
 * starts as "" and firstInstall starts false. computeSerializedSize and writeTo apply the same
 * skip rules in the same field order, so the computed size matches the bytes written. mergeFrom
 * reads tag after tag into the matching field until the input ends or an unparseable unknown field
 * is met.
 */
package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AttributeProto$AttributeRequest extends ParcelableMessageNano {

    /**
     * Lets Parcel code rebuild this message by class. The creator works from the serialized form,
     * so it relies on the same writeTo and mergeFrom as the wire path.
     */
    public static final Parcelable.Creator<AttributeProto$AttributeRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(AttributeProto$AttributeRequest.class);

    public String androidId;
    public String gaid;
    public String oaid;
    public String imei;
    /**
     * Written only when true, because a false bool is the protobuf default and is left off the
     * wire.
     */
    public boolean firstInstall;
    public String installTime;
    public String userAgent;
    public String packageName;
    public String versionName;
    public String httpAgent;

    /**
     * String fields must never hold null. Both computeSerializedSize and writeTo call equals on
     * them, and field 1 is written unconditionally.
     */
    public AttributeProto$AttributeRequest() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // androidId is counted and written even when empty, so field 1 is always on the wire. The
        // other fields are left out while they hold their default.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.androidId);
        if (!this.gaid.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gaid);
        if (!this.oaid.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.oaid);
        if (!this.imei.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, this.imei);
        if (this.firstInstall != false)
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.firstInstall);
        if (!this.installTime.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, this.installTime);
        if (!this.userAgent.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, this.userAgent);
        if (!this.packageName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(8, this.packageName);
        if (!this.versionName.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(9, this.versionName);
        if (!this.httpAgent.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(10, this.httpAgent);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Field writes must keep the same skip conditions as computeSerializedSize. Otherwise the
        // cached size would not match the bytes actually written.
        output.writeString(1, this.androidId);
        if (!this.gaid.equals(""))
            output.writeString(2, this.gaid);
        if (!this.oaid.equals(""))
            output.writeString(3, this.oaid);
        if (!this.imei.equals(""))
            output.writeString(4, this.imei);
        if (this.firstInstall != false)
            output.writeBool(5, this.firstInstall);
        if (!this.installTime.equals(""))
            output.writeString(6, this.installTime);
        if (!this.userAgent.equals(""))
            output.writeString(7, this.userAgent);
        if (!this.packageName.equals(""))
            output.writeString(8, this.packageName);
        if (!this.versionName.equals(""))
            output.writeString(9, this.versionName);
        if (!this.httpAgent.equals(""))
            output.writeString(10, this.httpAgent);
        super.writeTo(output);
    }

    /**
     * Resets each field to its wire default and sets cachedSize to -1, so the next size request
     * recomputes it instead of reusing a stale value. It returns this, so a reset can be chained.
     */
    public AttributeProto$AttributeRequest clear() {
        this.androidId = "";
        this.gaid = "";
        this.oaid = "";
        this.imei = "";
        this.firstInstall = false;
        this.installTime = "";
        this.userAgent = "";
        this.packageName = "";
        this.versionName = "";
        this.httpAgent = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AttributeProto$AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left 3, ORed with the wire type. For androidId that
            // is 1<<3|2 = 10; for firstInstall, a varint, it is 5<<3|0 = 40.
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the merge normally.
                case 0:
                    return this;
                // A repeated tag overwrites the field, so when a value appears twice the last one
                // in the input wins.
                case 10:
                    this.androidId = input.readString();
                    break;
                // Tag 18 is field 2 with wire type 2: 2<<3|2 = 18. Each later string field adds 8,
                // up to 10<<3|2 = 82 for httpAgent.
                case 18:
                    this.gaid = input.readString();
                    break;
                case 26:
                    this.oaid = input.readString();
                    break;
                case 34:
                    this.imei = input.readString();
                    break;
                case 40:
                    this.firstInstall = input.readBool();
                    break;
                case 50:
                    this.installTime = input.readString();
                    break;
                case 58:
                    this.userAgent = input.readString();
                    break;
                case 66:
                    this.packageName = input.readString();
                    break;
                case 74:
                    this.versionName = input.readString();
                    break;
                case 82:
                    this.httpAgent = input.readString();
                    break;
                // parseUnknownField skips a field this class does not know and returns true to
                // keep reading. A false return, such as for an end-group tag, stops the merge and
                // keeps the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
