/*
 * Models a response carrying attribution values and a repeated list of key/value ExtraEntry
 * messages as protobuf nano messages that can also travel through an Android Parcel. The eight
 * string fields are written only when non-empty, as fields 1 to 8. Each extra is written as its
 * own length-delimited field 10. mergeFrom fills the strings last-value-wins and appends parsed
 * extras to any already present. clear puts the strings back to "" and extras back to the shared
 * empty array from ExtraEntry.emptyArray.
 */
package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AttributeProto$AttributeResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<AttributeProto$AttributeResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(AttributeProto$AttributeResponse.class);

    public String mediaSource;
    public String installTime;
    public String clickTime;
    public String adSiteId;
    public String adPlanId;
    public String adCampaignId;
    public String adCreativeId;
    public String mtParams;
    /**
     * Never null after clear, but it may contain null elements. Size and write code skip those
     * elements, so fewer entries than extras.length can reach the wire.
     */
    public ExtraEntry[] extras;

    public AttributeProto$AttributeResponse() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.mediaSource.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mediaSource);
        if (!this.installTime.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, this.installTime);
        if (!this.clickTime.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, this.clickTime);
        if (!this.adSiteId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, this.adSiteId);
        if (!this.adPlanId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(5, this.adPlanId);
        if (!this.adCampaignId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, this.adCampaignId);
        if (!this.adCreativeId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, this.adCreativeId);
        if (!this.mtParams.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(8, this.mtParams);
        // Each non-null element counts as tag plus length prefix plus the element's own size. The
        // same null skipping in writeTo keeps both totals equal.
        if (this.extras != null && this.extras.length > 0) {
            for (int i = 0; i < this.extras.length; i++) {
                ExtraEntry element = this.extras[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.mediaSource.equals(""))
            output.writeString(1, this.mediaSource);
        if (!this.installTime.equals(""))
            output.writeString(2, this.installTime);
        if (!this.clickTime.equals(""))
            output.writeString(3, this.clickTime);
        if (!this.adSiteId.equals(""))
            output.writeString(4, this.adSiteId);
        if (!this.adPlanId.equals(""))
            output.writeString(5, this.adPlanId);
        if (!this.adCampaignId.equals(""))
            output.writeString(6, this.adCampaignId);
        if (!this.adCreativeId.equals(""))
            output.writeString(7, this.adCreativeId);
        if (!this.mtParams.equals(""))
            output.writeString(8, this.mtParams);
        if (this.extras != null && this.extras.length > 0) {
            for (int i = 0; i < this.extras.length; i++) {
                ExtraEntry element = this.extras[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        super.writeTo(output);
    }

    public AttributeProto$AttributeResponse clear() {
        this.mediaSource = "";
        this.installTime = "";
        this.clickTime = "";
        this.adSiteId = "";
        this.adPlanId = "";
        this.adCampaignId = "";
        this.adCreativeId = "";
        this.mtParams = "";
        this.extras = ExtraEntry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AttributeProto$AttributeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.mediaSource = input.readString();
                    break;
                case 18:
                    this.installTime = input.readString();
                    break;
                case 26:
                    this.clickTime = input.readString();
                    break;
                case 34:
                    this.adSiteId = input.readString();
                    break;
                case 42:
                    this.adPlanId = input.readString();
                    break;
                case 50:
                    this.adCampaignId = input.readString();
                    break;
                case 58:
                    this.adCreativeId = input.readString();
                    break;
                case 66:
                    this.mtParams = input.readString();
                    break;
                // Reads a run of consecutive field-10 entries in one pass and appends them after
                // the existing extras rather than replacing them. Only clear drops earlier
                // entries.
                case 82: {
                    // Counts how many tag-82 entries follow in a row, including the current one,
                    // and leaves the input positioned at the first of them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    // For example, with 2 existing extras and 3 incoming, i starts at 2 and
                    // newArray has 5 slots. The old entries are copied to slots 0 and 1.
                    int i = this.extras == null ? 0 : this.extras.length;
                    ExtraEntry[] newArray = new ExtraEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.extras, 0, newArray, 0, i);
                    }
                    // Fills every new slot but the last. After each message, readTag consumes the
                    // next tag-82, which the length count already confirmed is there. With the
                    // example above, slots 2 and 3 are filled here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ExtraEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last slot (4 in the example) is read without a following readTag. The
                    // outer loop then reads whatever tag comes next.
                    newArray[i] = new ExtraEntry();
                    input.readMessage(newArray[i]);
                    this.extras = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Holds a single key/value pair. Either part is left off the wire when it is empty, and
     * mergeFrom reads key from tag 10 and value from tag 18.
     */
    public static final class ExtraEntry extends ParcelableMessageNano {

        /**
         * Volatile, so a thread that sees the array set also sees it fully constructed during the
         * lazy check in emptyArray.
         */
        private volatile static ExtraEntry[] emptyArrayCache;

        public static final Parcelable.Creator<ExtraEntry> CREATOR =
                new ParcelableMessageNanoCreator<>(ExtraEntry.class);

        /**
         * Creates the zero-length array at most once, using a check, a lock on the library's
         * shared lazy-init lock, then a second check. Every caller gets the same instance, which
         * is harmless to share because it holds no elements.
         */
        public static ExtraEntry[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ExtraEntry[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public String key;
        public String value;

        public ExtraEntry() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            if (!this.value.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.key.equals(""))
                output.writeString(1, this.key);
            if (!this.value.equals(""))
                output.writeString(2, this.value);
            super.writeTo(output);
        }

        /**
         * Clears both strings to "" so the equals checks never see null, and sets cachedSize to -1
         * to force the size to be recomputed.
         */
        public ExtraEntry clear() {
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.readString();
                        break;
                    case 18:
                        this.value = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
