/*
 * Top-level container for a version number and a list of PreferenceItem messages, with parseFrom
 * as the entry point from raw bytes. parseFrom hands a fresh instance to the library's mergeFrom,
 * which drives this class's mergeFrom, and each item then parses itself. writeTo and
 * computeSerializedSize always emit version, and emit each non-null item as field 2.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$PreferenceStorage
  extends ParcelableMessageNano
{
  public static final Parcelable.Creator<PreferenceProto$PreferenceStorage> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceStorage.class);
  public PreferenceProto$PreferenceItem[] items;
  /**
   * Always serialised, even when it is 0.
   */
  public long version;
  
  public PreferenceProto$PreferenceStorage()
  {
    reset();
  }
  
  /**
   * Each call starts from a fresh instance, so nothing carries over between parses. Malformed
   * input surfaces as InvalidProtocolBufferNanoException.
   */
  public static PreferenceProto$PreferenceStorage parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new PreferenceProto$PreferenceStorage(), data);
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
    if ((this.items != null) && (this.items.length > 0))
    {
      // Null slots are skipped here and in writeTo, so they take no bytes and are gone after a
      // round trip.
      for (PreferenceProto$PreferenceItem item : this.items)
      {
        if (item != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, item);
        }
      }
    }
    return size;
  }
  
  @Override
  public PreferenceProto$PreferenceStorage mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        this.version = input.readInt64();
        break;
      case 18: 
      {
        // Counts the run of consecutive tag-18 items. New items are appended after any already
        // held, so merging twice concatenates the two lists.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        PreferenceProto$PreferenceItem[] oldItems = this.items;
        int i = oldItems == null ? 0 : oldItems.length;
        PreferenceProto$PreferenceItem[] newItems = new PreferenceProto$PreferenceItem[arrayLength + i];
        if (i != 0) {
          System.arraycopy(oldItems, 0, newItems, 0, i);
        }
        for (; i < newItems.length - 1; i++)
        {
          newItems[i] = new PreferenceProto$PreferenceItem();
          input.readMessage(newItems[i]);
          input.readTag();
        }
        // The last item is read without consuming another tag, which leaves the tag after the run
        // for the outer readTag.
        newItems[i] = new PreferenceProto$PreferenceItem();
        input.readMessage(newItems[i]);
        this.items = newItems;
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
  
  public PreferenceProto$PreferenceStorage reset()
  {
    this.version = 0L;
    // Shares the single zero-length array from emptyArray instead of allocating one per instance.
    this.items = PreferenceProto$PreferenceItem.emptyArray();
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    output.writeInt64(1, this.version);
    if ((this.items != null) && (this.items.length > 0)) {
      for (int i = 0; i < this.items.length; i++)
      {
        PreferenceProto$PreferenceItem item = this.items[i];
        if (item != null) {
          output.writeMessage(2, item);
        }
      }
    }
    super.writeTo(output);
  }
}
