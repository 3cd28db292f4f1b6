/*
 * Represents a string-to-string map as a repeated list of ValueEntry key/value messages in field
 * 1. The outer message writes, sizes and appends entries, and each ValueEntry writes its key and
 * value only when they are non-empty. Entries keep their wire order and nothing checks for
 * repeated keys, so a key can appear more than once.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$StringMap
  extends ParcelableMessageNano
{
  public static final Parcelable.Creator<PreferenceProto$StringMap> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$StringMap.class);
  /**
   * Null slots are skipped by both writeTo and computeSerializedSize.
   */
  public ValueEntry[] entries;
  
  public PreferenceProto$StringMap()
  {
    reset();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.entries != null) && (this.entries.length > 0))
    {
      for (ValueEntry entry : this.entries)
      {
        if (entry != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
        }
      }
    }
    return size;
  }
  
  @Override
  public PreferenceProto$StringMap mergeFrom(CodedInputByteBufferNano input)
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
        // Counts the run of consecutive tag-10 entries. New entries go after the existing ones, so
        // merging two maps concatenates their lists.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        ValueEntry[] oldEntries = this.entries;
        int i = oldEntries == null ? 0 : oldEntries.length;
        ValueEntry[] newEntries = new ValueEntry[arrayLength + i];
        if (i != 0) {
          System.arraycopy(oldEntries, 0, newEntries, 0, i);
        }
        // Each entry is a fresh ValueEntry filled from a length-delimited block. The tag between
        // entries is consumed here, and the last entry is read after the loop.
        for (; i < newEntries.length - 1; i++)
        {
          newEntries[i] = new ValueEntry();
          input.readMessage(newEntries[i]);
          input.readTag();
        }
        newEntries[i] = new ValueEntry();
        input.readMessage(newEntries[i]);
        this.entries = newEntries;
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
  
  public PreferenceProto$StringMap reset()
  {
    // Uses the shared zero-length array from ValueEntry.emptyArray.
    this.entries = ValueEntry.emptyArray();
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.entries != null) && (this.entries.length > 0)) {
      for (int i = 0; i < this.entries.length; i++)
      {
        ValueEntry entry = this.entries[i];
        if (entry != null) {
          output.writeMessage(1, entry);
        }
      }
    }
    super.writeTo(output);
  }
  
  /**
   * Holds one key/value pair. Both fields default to "", and an empty string is not written.
   */
  public static final class ValueEntry
    extends ParcelableMessageNano
  {
    private static volatile ValueEntry[] _emptyArray;
    public static final Parcelable.Creator<ValueEntry> CREATOR = new ParcelableMessageNanoCreator<>(ValueEntry.class);
    public String key;
    public String value;
    
    public ValueEntry()
    {
      reset();
    }
    
    /**
     * Lazily creates one zero-length array under the library lock. The check is repeated inside
     * the lock so racing threads end up sharing one instance.
     */
    public static ValueEntry[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new ValueEntry[0];
          }
        }
      }
      return _emptyArray;
    }
    
    @Override
    protected int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // An empty key or value takes no bytes, so an entry with both empty serialises to an empty
      // block. When read back, both fields are "" again.
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }
    
    @Override
    public ValueEntry mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          return this;
        // Tag 10 is field 1 (key) and tag 18 is field 2 (value), both length-delimited. A repeated
        // field overwrites the earlier one.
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
    
    public ValueEntry reset()
    {
      this.key = "";
      this.value = "";
      this.cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }
  }
}
