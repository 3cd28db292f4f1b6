/*
 * Holds four millisecond values (begin, end, step and length) as int64 fields 1 to 4. writeTo and
 * computeSerializedSize always include begin and end, but include step and length only when they
 * are nonzero. A zero step or length therefore reads back as 0, the value reset gives, whether or
 * not it was written.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$TimeInterval
  extends ParcelableMessageNano
{
  public static final Parcelable.Creator<PreferenceProto$TimeInterval> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$TimeInterval.class);
  public long beginMillis;
  public long endMillis;
  public long lengthMillis;
  public long stepMillis;
  
  public PreferenceProto$TimeInterval()
  {
    reset();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeInt64Size(1, this.beginMillis) + CodedOutputByteBufferNano.computeInt64Size(2, this.endMillis);
    // Mirrors writeTo: a nonzero step or length adds its tag and varint, and a zero adds nothing.
    if (this.stepMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.stepMillis);
    }
    if (this.lengthMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.lengthMillis);
    }
    return size;
  }
  
  @Override
  public PreferenceProto$TimeInterval mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // Unknown tags are skipped. When parseUnknownField returns false, control falls through to
      // case 0 and returns, the same way a zero tag at the end of input does.
      default: 
        boolean parsed = WireFormatNano.parseUnknownField(input, tag);
        if (parsed) {
          continue;
        }
      case 0: 
        return this;
      case 8: 
        this.beginMillis = input.readInt64();
        break;
      case 16: 
        this.endMillis = input.readInt64();
        break;
      case 24: 
        this.stepMillis = input.readInt64();
        break;
      // No break is needed as the last case: control leaves the switch and the loop reads the next
      // tag.
      case 32: 
        this.lengthMillis = input.readInt64();
      }
    }
  }
  
  public PreferenceProto$TimeInterval reset()
  {
    this.beginMillis = 0L;
    this.endMillis = 0L;
    this.stepMillis = 0L;
    this.lengthMillis = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Written even when 0, unlike step and length.
    output.writeInt64(1, this.beginMillis);
    output.writeInt64(2, this.endMillis);
    if (this.stepMillis != 0L) {
      output.writeInt64(3, this.stepMillis);
    }
    if (this.lengthMillis != 0L) {
      output.writeInt64(4, this.lengthMillis);
    }
    super.writeTo(output);
  }
}
