/*
 * Holds a list of 32-bit integers as protobuf field 1 and converts it to and from the wire format.
 * writeTo emits each element under its own tag, and computeSerializedSize predicts that same byte
 * count. mergeFrom accepts both the one-tag-per-element form and the packed form, and appends to
 * whatever values already holds. reset, which the constructor runs, starts values as an empty
 * array.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$IntArray
  extends ParcelableMessageNano
{
  public static final Parcelable.Creator<PreferenceProto$IntArray> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$IntArray.class);
  public int[] values;
  
  public PreferenceProto$IntArray()
  {
    reset();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.values != null) && (this.values.length > 0))
    {
      int dataSize = 0;
      for (int value : this.values)
      {
        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
      }
      // Each element carries its own one-byte tag (8), so the tag cost is one byte per element.
      // For values {1, 300}: 1 + 2 varint bytes plus 2 tag bytes = 5.
      size = size + dataSize + this.values.length * 1;
    }
    return size;
  }
  
  @Override
  public PreferenceProto$IntArray mergeFrom(CodedInputByteBufferNano input)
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
      {
        // The first tag 8 has already been consumed. This counts the run of consecutive tag-8
        // fields so the array is grown once instead of once per element.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
        int[] oldValues = this.values;
        int i = oldValues == null ? 0 : oldValues.length;
        int[] newValues = new int[arrayLength + i];
        if (i != 0) {
          System.arraycopy(oldValues, 0, newValues, 0, i);
        }
        // Each pass reads one value and then consumes the next tag of the run. The last value is
        // read after the loop, so the tag that follows the run is left for the outer readTag.
        for (; i < newValues.length - 1; i++)
        {
          newValues[i] = input.readInt32();
          input.readTag();
        }
        newValues[i] = input.readInt32();
        this.values = newValues;
        break;
      }
      case 10: 
      {
        // packed encoding: count the elements first, then read them
        int limit = input.pushLimit(input.readRawVarint32());
        // Counting inside the limit and then rewinding here lets the array be sized exactly. For
        // example, a 3-byte payload holding the varints for 1 and 300 gives count 2.
        int startPosition = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readInt32();
          count++;
        }
        input.rewindToPosition(startPosition);
        int[] oldValues = this.values;
        int i = oldValues == null ? 0 : oldValues.length;
        int[] newValues = new int[count + i];
        if (i != 0) {
          System.arraycopy(oldValues, 0, newValues, 0, i);
        }
        for (; i < newValues.length; i++) {
          newValues[i] = input.readInt32();
        }
        this.values = newValues;
        // Restores the outer limit so parsing can continue past the packed block to later fields.
        input.popLimit(limit);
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
  
  public PreferenceProto$IntArray reset()
  {
    this.values = WireFormatNano.EMPTY_INT_ARRAY;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes the unpacked form, one tag per element. The one-byte-per-element term in
    // computeSerializedSize depends on this.
    if ((this.values != null) && (this.values.length > 0)) {
      for (int i = 0; i < this.values.length; i++)
      {
        output.writeInt32(1, this.values[i]);
      }
    }
    super.writeTo(output);
  }
}
