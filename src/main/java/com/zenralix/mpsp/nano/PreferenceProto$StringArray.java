/*
 * Holds a list of strings as repeated protobuf field 1. writeTo writes each non-null string under
 * its own tag, and computeSerializedSize counts the same bytes. mergeFrom appends the strings it
 * reads to those already present.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$StringArray
  extends ParcelableMessageNano
{
  public static final Parcelable.Creator<PreferenceProto$StringArray> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$StringArray.class);
  public String[] values;
  
  public PreferenceProto$StringArray()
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
      int count = 0;
      for (String str : this.values)
      {
        if (str != null)
        {
          count++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
        }
      }
      // count takes only non-null strings, since nulls get no tag. For {"a", null, "bc"}: (1+1) +
      // (1+2) = 5 bytes of length-prefixed data plus 2 tag bytes = 7.
      size = size + dataSize + count * 1;
    }
    return size;
  }
  
  @Override
  public PreferenceProto$StringArray mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 10: 
      {
        // Counts the consecutive tag-10 strings (the first tag has already been read) so the array
        // is grown once. Existing strings are copied to the front.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        String[] oldValues = this.values;
        int i = oldValues == null ? 0 : oldValues.length;
        String[] newValues = new String[arrayLength + i];
        if (i != 0) {
          System.arraycopy(oldValues, 0, newValues, 0, i);
        }
        // Consumes the tag between strings. The last string is read after the loop, so the tag
        // that follows is left for the outer readTag.
        for (; i < newValues.length - 1; i++)
        {
          newValues[i] = input.readString();
          input.readTag();
        }
        newValues[i] = input.readString();
        this.values = newValues;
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
  
  public PreferenceProto$StringArray reset()
  {
    // Starts from the library's shared empty array, so an empty message writes no bytes.
    this.values = WireFormatNano.EMPTY_STRING_ARRAY;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.values != null) && (this.values.length > 0)) {
      for (int i = 0; i < this.values.length; i++)
      {
        String str = this.values[i];
        // Skipping nulls here must match the count in computeSerializedSize. A null present before
        // a round trip is gone after it.
        if (str != null) {
          output.writeString(1, str);
        }
      }
    }
    super.writeTo(output);
  }
}
