/*
 * Describes one stored preference: a key, a type number, an enabled flag, a page name and a single
 * value held in a oneof. value and valueCase always change together: each setter and each value
 * case in mergeFrom sets both, and the getters check valueCase before casting value. writeTo and
 * computeSerializedSize emit only the field whose number equals valueCase. Setting one value
 * replaces any other, and clearValue drops it. The numbers that type accepts are the same ones
 * valueCase uses.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$PreferenceItem
  extends ParcelableMessageNano
{
  /**
   * Shared zero-length array handed out by emptyArray. It is volatile so that a thread which sees
   * it non-null also sees the finished array.
   */
  private static volatile PreferenceProto$PreferenceItem[] _emptyArray;
  public static final Parcelable.Creator<PreferenceProto$PreferenceItem> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceItem.class);
  public boolean enabled;
  public String key;
  public String pageName;
  public int type;
  /**
   * Boxed value of the active oneof case, or null when valueCase is 0.
   */
  private Object value = null;
  /**
   * Field number of the value currently held (11–17 or 31–34), or 0 for none. Every cast of value
   * is keyed on this number.
   */
  private int valueCase = 0;
  
  public PreferenceProto$PreferenceItem()
  {
    reset();
  }
  
  /**
   * Builds the array at most once under the library's shared lock. The check is repeated inside
   * the lock so two racing threads don't each create one.
   */
  public static PreferenceProto$PreferenceItem[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new PreferenceProto$PreferenceItem[0];
        }
      }
    }
    return _emptyArray;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    // key and type are counted unconditionally, matching writeTo, which always writes them even
    // when they hold their defaults.
    int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key) + CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    // enabled defaults to true, so only false takes space. In the same way, pageName takes space
    // only when it differs from "page_default".
    if (!this.enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
    }
    if (!this.pageName.equals("page_default")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.pageName);
    }
    // At most one of these branches runs, since valueCase holds a single number. This must stay in
    // step with writeTo, or the computed size and the bytes written will disagree.
    if (this.valueCase == 11) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, ((Boolean)this.value).booleanValue());
    }
    if (this.valueCase == 12) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, ((Integer)this.value).intValue());
    }
    if (this.valueCase == 13) {
      size += CodedOutputByteBufferNano.computeInt64Size(13, ((Long)this.value).longValue());
    }
    if (this.valueCase == 14) {
      size += CodedOutputByteBufferNano.computeDoubleSize(14, ((Double)this.value).doubleValue());
    }
    if (this.valueCase == 15) {
      size += CodedOutputByteBufferNano.computeStringSize(15, (String)this.value);
    }
    if (this.valueCase == 16) {
      size += CodedOutputByteBufferNano.computeBytesSize(16, (byte[])this.value);
    }
    if (this.valueCase == 17) {
      size += CodedOutputByteBufferNano.computeFloatSize(17, ((Float)this.value).floatValue());
    }
    if (this.valueCase == 31) {
      size += CodedOutputByteBufferNano.computeMessageSize(31, (MessageNano)this.value);
    }
    if (this.valueCase == 32) {
      size += CodedOutputByteBufferNano.computeMessageSize(32, (MessageNano)this.value);
    }
    if (this.valueCase == 33) {
      size += CodedOutputByteBufferNano.computeMessageSize(33, (MessageNano)this.value);
    }
    if (this.valueCase == 34) {
      size += CodedOutputByteBufferNano.computeMessageSize(34, (MessageNano)this.value);
    }
    return size;
  }
  
  /**
   * The typed getters return their type's default (false, 0, an empty string or empty bytes) when
   * another case or no case is set. For most kinds, a stored zero and an absent value therefore
   * read the same; only long and time-interval values have has-checks here.
   */
  public boolean getBoolValue()
  {
    if (this.valueCase == 11) {
      return ((Boolean)this.value).booleanValue();
    }
    return false;
  }
  
  public byte[] getBytesValue()
  {
    if (this.valueCase == 16) {
      return (byte[])this.value;
    }
    return WireFormatNano.EMPTY_BYTES;
  }
  
  public double getDoubleValue()
  {
    if (this.valueCase == 14) {
      return ((Double)this.value).doubleValue();
    }
    return 0.0D;
  }
  
  public float getFloatValue()
  {
    if (this.valueCase == 17) {
      return ((Float)this.value).floatValue();
    }
    return 0.0F;
  }
  
  public int getIntValue()
  {
    if (this.valueCase == 12) {
      return ((Integer)this.value).intValue();
    }
    return 0;
  }
  
  /**
   * Message-valued getters return null rather than an empty message when the case doesn't match.
   */
  public PreferenceProto$IntArray getIntArray()
  {
    if (this.valueCase == 33) {
      return (PreferenceProto$IntArray)this.value;
    }
    return null;
  }
  
  public long getLongValue()
  {
    if (this.valueCase == 13) {
      return ((Long)this.value).longValue();
    }
    return 0L;
  }
  
  public PreferenceProto$StringArray getStringArray()
  {
    if (this.valueCase == 32) {
      return (PreferenceProto$StringArray)this.value;
    }
    return null;
  }
  
  public PreferenceProto$StringMap getStringMap()
  {
    if (this.valueCase == 34) {
      return (PreferenceProto$StringMap)this.value;
    }
    return null;
  }
  
  public String getStringValue()
  {
    if (this.valueCase == 15) {
      return (String)this.value;
    }
    return "";
  }
  
  public PreferenceProto$TimeInterval getTimeInterval()
  {
    if (this.valueCase == 31) {
      return (PreferenceProto$TimeInterval)this.value;
    }
    return null;
  }
  
  public boolean hasLongValue()
  {
    return this.valueCase == 13;
  }
  
  public boolean hasTimeInterval()
  {
    return this.valueCase == 31;
  }
  
  @Override
  public PreferenceProto$PreferenceItem mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // Each tag is the field number times 8 plus the wire type. For example, 88 is field 11 as a
      // varint, 113 is field 14 as 64-bit, 141 is field 17 as 32-bit, and 250 is field 31 as
      // length-delimited.
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 10: 
        this.key = input.readString();
        break;
      case 16: 
      {
        int typeValue = input.readInt32();
        // values outside the known value types are ignored
        switch (typeValue)
        {
        case 11: 
        case 12: 
        case 13: 
        case 14: 
        case 15: 
        case 16: 
        case 17: 
        case 31: 
        case 32: 
        case 33: 
        case 34: 
          // A number outside this list leaves type at its previous value, which is 11 after reset.
          this.type = typeValue;
          break;
        }
        break;
      }
      case 24: 
        this.enabled = input.readBool();
        break;
      case 34: 
        this.pageName = input.readString();
        break;
      // Scalar cases overwrite. If several value fields appear, the last one read wins and
      // valueCase follows it.
      case 88: 
        this.value = Boolean.valueOf(input.readBool());
        this.valueCase = 11;
        break;
      case 96: 
        this.value = Integer.valueOf(input.readInt32());
        this.valueCase = 12;
        break;
      case 104: 
        this.value = Long.valueOf(input.readInt64());
        this.valueCase = 13;
        break;
      case 113: 
        this.value = Double.valueOf(input.readDouble());
        this.valueCase = 14;
        break;
      case 122: 
        this.value = input.readString();
        this.valueCase = 15;
        break;
      case 130: 
        this.value = input.readBytes();
        this.valueCase = 16;
        break;
      case 141: 
        this.value = Float.valueOf(input.readFloat());
        this.valueCase = 17;
        break;
      case 250: 
        // When the same message case appears again, the new bytes merge into the existing message.
        // Any other prior case is replaced by a fresh message.
        if (this.valueCase != 31) {
          this.value = new PreferenceProto$TimeInterval();
        }
        input.readMessage((MessageNano)this.value);
        this.valueCase = 31;
        break;
      case 258: 
        if (this.valueCase != 32) {
          this.value = new PreferenceProto$StringArray();
        }
        input.readMessage((MessageNano)this.value);
        this.valueCase = 32;
        break;
      case 266: 
        if (this.valueCase != 33) {
          this.value = new PreferenceProto$IntArray();
        }
        input.readMessage((MessageNano)this.value);
        this.valueCase = 33;
        break;
      case 274: 
        if (this.valueCase != 34) {
          this.value = new PreferenceProto$StringMap();
        }
        input.readMessage((MessageNano)this.value);
        this.valueCase = 34;
        break;
      // Unrecognised tags are skipped. A false return stops parsing and keeps what was read so
      // far.
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  /**
   * Sets the defaults that writeTo and computeSerializedSize compare against. Setting cachedSize
   * to -1 marks the size as not yet computed.
   */
  public PreferenceProto$PreferenceItem reset()
  {
    this.key = "";
    this.type = 11;
    this.enabled = true;
    this.pageName = "page_default";
    clearValue();
    this.cachedSize = -1;
    return this;
  }
  
  /**
   * Clears only the oneof; key, type, enabled and pageName are kept.
   */
  public PreferenceProto$PreferenceItem clearValue()
  {
    this.valueCase = 0;
    this.value = null;
    return this;
  }
  
  public PreferenceProto$PreferenceItem setBoolValue(boolean value)
  {
    this.valueCase = 11;
    this.value = Boolean.valueOf(value);
    return this;
  }
  
  public PreferenceProto$PreferenceItem setBytesValue(byte[] value)
  {
    this.valueCase = 16;
    this.value = value;
    return this;
  }
  
  public PreferenceProto$PreferenceItem setDoubleValue(double value)
  {
    this.valueCase = 14;
    this.value = Double.valueOf(value);
    return this;
  }
  
  public PreferenceProto$PreferenceItem setFloatValue(float value)
  {
    this.valueCase = 17;
    this.value = Float.valueOf(value);
    return this;
  }
  
  /**
   * The message setters reject null with a NullPointerException, so value is never null under a
   * message case. The object passed in is stored by reference and not copied.
   */
  public PreferenceProto$PreferenceItem setIntArray(PreferenceProto$IntArray intArray)
  {
    if (intArray == null) {
      throw new NullPointerException();
    }
    this.valueCase = 33;
    this.value = intArray;
    return this;
  }
  
  public PreferenceProto$PreferenceItem setIntValue(int value)
  {
    this.valueCase = 12;
    this.value = Integer.valueOf(value);
    return this;
  }
  
  public PreferenceProto$PreferenceItem setLongValue(long value)
  {
    this.valueCase = 13;
    this.value = Long.valueOf(value);
    return this;
  }
  
  public PreferenceProto$PreferenceItem setStringArray(PreferenceProto$StringArray stringArray)
  {
    if (stringArray == null) {
      throw new NullPointerException();
    }
    this.valueCase = 32;
    this.value = stringArray;
    return this;
  }
  
  public PreferenceProto$PreferenceItem setStringValue(String value)
  {
    this.valueCase = 15;
    this.value = value;
    return this;
  }
  
  public PreferenceProto$PreferenceItem setTimeInterval(PreferenceProto$TimeInterval timeInterval)
  {
    if (timeInterval == null) {
      throw new NullPointerException();
    }
    this.valueCase = 31;
    this.value = timeInterval;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Fields are written in ascending field-number order, and the chosen value field, if any,
    // comes last.
    output.writeString(1, this.key);
    output.writeInt32(2, this.type);
    if (!this.enabled) {
      output.writeBool(3, this.enabled);
    }
    if (!this.pageName.equals("page_default")) {
      output.writeString(4, this.pageName);
    }
    if (this.valueCase == 11) {
      output.writeBool(11, ((Boolean)this.value).booleanValue());
    }
    if (this.valueCase == 12) {
      output.writeInt32(12, ((Integer)this.value).intValue());
    }
    if (this.valueCase == 13) {
      output.writeInt64(13, ((Long)this.value).longValue());
    }
    if (this.valueCase == 14) {
      output.writeDouble(14, ((Double)this.value).doubleValue());
    }
    if (this.valueCase == 15) {
      output.writeString(15, (String)this.value);
    }
    if (this.valueCase == 16) {
      output.writeBytes(16, (byte[])this.value);
    }
    if (this.valueCase == 17) {
      output.writeFloat(17, ((Float)this.value).floatValue());
    }
    if (this.valueCase == 31) {
      output.writeMessage(31, (MessageNano)this.value);
    }
    if (this.valueCase == 32) {
      output.writeMessage(32, (MessageNano)this.value);
    }
    if (this.valueCase == 33) {
      output.writeMessage(33, (MessageNano)this.value);
    }
    if (this.valueCase == 34) {
      output.writeMessage(34, (MessageNano)this.value);
    }
    super.writeTo(output);
  }
}
