/*
 * Turns typed field writes into protocol buffer wire bytes on one CodedOutput. The constructor
 * links the writer back into output.fieldWriter, so forOutput reuses that writer, and nested
 * messages and groups write their bodies through the same link via schema.writeTo. Scalars go
 * straight to the output with their tag. Repeated fields either repeat the tag per element or,
 * when packed, emit one length-delimited tag, a payload size from a first pass, then untagged
 * values. Signed sint values are zigzag-mapped before varint encoding.
 */
package app.analytics;

import app.connection.Preconditions;

import java.util.List;

/**
 * A class which writes fields to an output.
 */
public final class FieldWriter implements FieldSink {
  /**
   * All bytes go here; after construction output.fieldWriter points back to this writer, a link
   * that forOutput and the nested writes rely on.
   */
  public final CodedOutput output;

  public FieldWriter(CodedOutput output) {
    Preconditions.checkNotNull(output, "output");
    this.output = output;
    // This back-link lets forOutput return this instance instead of building a second writer for
    // the same output; constructing another writer for the same output replaces the link.
    this.output.fieldWriter = this;
  }

  public static FieldWriter forOutput(CodedOutput output) {
    // Reuses the writer already linked to this output; only when none exists is a new one made,
    // and that one links itself.
    FieldWriter fieldWriter = output.fieldWriter;
    if (fieldWriter != null) {
      return fieldWriter;
    }
    return new FieldWriter(output);
  }

  @Override
  public void writeSInt32(int fieldNumber, int value) {
    // Zigzag: the arithmetic shift spreads the sign bit and doubling moves the magnitude up, so
    // 0→0, -1→(-1)^(-2)=1, 1→0^2=2 and -2→(-1)^(-4)=3, which keeps small negatives to short
    // varints.
    output.writeUInt32(fieldNumber, ((value) >> 31) ^ ((value) + (value)));
  }

  @Override
  public void writeDouble(int fieldNumber, double value) {
    // Raw bits keep a NaN's exact payload; the value goes out as eight fixed bytes.
    output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }

  @Override
  public void writeDoubleList(int fieldNumber, List values, boolean packed) {
    if (packed) {
      // packed: length-delimited tag, payload size, then the values
      output.writeTag(fieldNumber, 2);
      // Every double costs eight bytes, so three values give a 24-byte payload; the cast and
      // unboxing still run, so a null or non-Double entry fails before the length prefix is
      // written.
      int dataSize = 0;
      for (int i = 0; i < values.size(); i++) {
        ((Double) values.get(i)).doubleValue();
        dataSize += 8;
      }
      // The prefix must equal the bytes written below; an empty list still emits the tag and a
      // zero length.
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); i++) {
        output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) values.get(i)));
      }
    } else {
      // Unpacked, each element carries its own tag, so an empty list writes nothing at all.
      for (int i = 0; i < values.size(); i++) {
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits((Double) values.get(i)));
      }
    }
  }

  @Override
  public void writeBytesList(int fieldNumber, List values) {
    for (int i = 0; i < values.size(); i++) {
      output.writeBytes(fieldNumber, (ByteString) values.get(i));
    }
  }

  @Override
  public void writeBoolList(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Boolean) values.get(i)).booleanValue();
        // One byte per boolean, so the length equals the element count; three entries give length
        // 3 followed by bytes of 1 or 0.
        dataSize++;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.write(
            ((Boolean) values.get(i)).booleanValue() ? (byte) 1 : (byte) 0);
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeBool(fieldNumber, (Boolean) values.get(i));
      }
    }
  }

  @Override
  public void writeInt64List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        // Varint sizes depend on each value, so this pass uses the same unsigned 64-bit encoding
        // as the write loop below; if the two differ, the length prefix no longer matches the
        // payload.
        dataSize += CodedOutput.computeUInt64SizeNoTag((Long) values.get(i));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt64NoTag((Long) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt64(fieldNumber, (Long) values.get(i));
      }
    }
  }

  @Override
  public void writeBool(int fieldNumber, boolean value) {
    output.writeBool(fieldNumber, value);
  }

  @Override
  public void writeFixed32List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Integer) values.get(i)).intValue();
        // Four bytes per element regardless of value, so five ints give a 20-byte payload.
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed32NoTag((Integer) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed32(fieldNumber, (Integer) values.get(i));
      }
    }
  }

  @Override
  public void writeUInt32(int fieldNumber, int value) {
    output.writeUInt32(fieldNumber, value);
  }

  @Override
  public void writeFloatList(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Float) values.get(i)).floatValue();
        // Floats are sized like fixed32, four bytes each, and written below as raw bit patterns.
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed32NoTag(Float.floatToRawIntBits((Float) values.get(i)));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits((Float) values.get(i)));
      }
    }
  }

  @Override
  public void writeFixed64(int fieldNumber, long value) {
    output.writeFixed64(fieldNumber, value);
  }

  @Override
  public void writeBytes(int fieldNumber, ByteString value) {
    output.writeBytes(fieldNumber, value);
  }

  @Override
  public void writeInt32(int fieldNumber, int value) {
    output.writeInt32(fieldNumber, value);
  }

  @Override
  public void writeFixed32(int fieldNumber, int value) {
    output.writeFixed32(fieldNumber, value);
  }

  @Override
  public void writeGroup(int fieldNumber, Object message, Schema schema) {
    CodedOutput out = output;
    GeneratedMessageBase typedMessage = (GeneratedMessageBase) message;
    // wire type 3 starts the group, wire type 4 ends it
    out.writeTag(fieldNumber, 3);
    // Unlike writeMessage, no length precedes the body: the end tag alone marks where the group
    // stops, so the body streams straight through the output's registered writer.
    schema.writeTo(typedMessage, out.fieldWriter);
    out.writeTag(fieldNumber, 4);
  }

  @Override
  public void writeMessage(int fieldNumber, Object message, Schema schema) {
    CodedOutput out = output;
    GeneratedMessageBase typedMessage = (GeneratedMessageBase) message;
    // The cast ties this method to CodedOutputImpl; any other CodedOutput throws
    // ClassCastException here.
    CodedOutputImpl impl = (CodedOutputImpl) out;
    // Builds the tag by hand: the field number is shifted past the three wire-type bits and ORed
    // with type 2, so field 5 gives 5<<3|2 = 42.
    impl.writeUInt32NoTag(fieldNumber << 3 | 2);
    // A length-delimited body needs its size before its bytes, so the size comes from the schema
    // first and must match what writeTo then produces.
    impl.writeUInt32NoTag(((AbstractMessage) typedMessage).getSerializedSize(schema));
    schema.writeTo(typedMessage, impl.fieldWriter);
  }

  @Override
  public void writeFixed64List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Long) values.get(i)).longValue();
        dataSize += 8;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed64NoTag((Long) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed64(fieldNumber, (Long) values.get(i));
      }
    }
  }

  @Override
  public void writeInt32List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        // Sized with the int32 rules so the prefix matches writeInt32NoTag below.
        dataSize += CodedOutput.computeInt32SizeNoTag((Integer) values.get(i));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeInt32NoTag((Integer) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeInt32(fieldNumber, (Integer) values.get(i));
      }
    }
  }

  @Override
  public void writeSFixed32List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Integer) values.get(i)).intValue();
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        // Signed fixed32 shares the fixed32 layout: the int's two's-complement bits go out
        // unchanged, so -1 becomes four 0xFF bytes.
        output.writeFixed32NoTag((Integer) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed32(fieldNumber, (Integer) values.get(i));
      }
    }
  }

  @Override
  public void writeEnumList(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        // Enum numbers are sized and written exactly like int32 values.
        dataSize += CodedOutput.computeInt32SizeNoTag((Integer) values.get(i));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeInt32NoTag((Integer) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeInt32(fieldNumber, (Integer) values.get(i));
      }
    }
  }

  @Override
  public void writeUInt32List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        // Sized with the uint32 rules to match writeUInt32NoTag below.
        dataSize += CodedOutput.computeUInt32SizeNoTag((Integer) values.get(i));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt32NoTag((Integer) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt32(fieldNumber, (Integer) values.get(i));
      }
    }
  }

  @Override
  public void writeEnum(int fieldNumber, int value) {
    // Enums use the same int32 varint encoding as writeEnumList.
    output.writeInt32(fieldNumber, value);
  }

  @Override
  public void writeSFixed64(int fieldNumber, long value) {
    // Signed fixed64 reuses the fixed64 write, sending the bits unchanged.
    output.writeFixed64(fieldNumber, value);
  }

  @Override
  public void writeSInt32List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        int value = (Integer) values.get(i);
        // Both passes must apply the same zigzag step; for example -3 maps to (-1)^(-6)=5, whose
        // size is counted here and whose varint is written below.
        dataSize += CodedOutput.computeUInt32SizeNoTag(((value) >> 31) ^ ((value) + (value)));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        int value = (Integer) values.get(i);
        output.writeUInt32NoTag(((value) >> 31) ^ ((value) + (value)));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        int value = (Integer) values.get(i);
        output.writeUInt32(fieldNumber, ((value) >> 31) ^ ((value) + (value)));
      }
    }
  }

  @Override
  public void writeUInt64List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        dataSize += CodedOutput.computeUInt64SizeNoTag((Long) values.get(i));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt64NoTag((Long) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeUInt64(fieldNumber, (Long) values.get(i));
      }
    }
  }

  @Override
  public void writeStringList(int fieldNumber, List values) {
    // For a ProtoList, getRaw shows whether each element is still a String or a ByteString, so
    // byte elements are written as bytes without first becoming a String; any non-String raw
    // element must be a ByteString.
    if (values instanceof ProtoList) {
      ProtoList protoList = (ProtoList) values;
      for (int i = 0; i < values.size(); i++) {
        Object value = protoList.getRaw(i);
        if (value instanceof String) {
          output.writeString(fieldNumber, (String) value);
        } else {
          output.writeBytes(fieldNumber, (ByteString) value);
        }
      }
    } else {
      // A plain list must contain only Strings; anything else fails the cast.
      for (int i = 0; i < values.size(); i++) {
        output.writeString(fieldNumber, (String) values.get(i));
      }
    }
  }

  @Override
  public void writeSInt64(int fieldNumber, long value) {
    // 64-bit zigzag; doubling may overflow and simply wraps, so Long.MIN_VALUE becomes (-1)^0 =
    // -1, the largest unsigned value, and -1 maps to 1.
    output.writeUInt64(fieldNumber, ((value) >> 63) ^ ((value) + (value)));
  }

  @Override
  public void writeSFixed32(int fieldNumber, int value) {
    output.writeFixed32(fieldNumber, value);
  }

  @Override
  public void writeString(int fieldNumber, String value) {
    output.writeString(fieldNumber, value);
  }

  @Override
  public void writeFloat(int fieldNumber, float value) {
    // Floats travel as four fixed bytes of their raw bit pattern.
    output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }

  @Override
  public void writeUInt64(int fieldNumber, long value) {
    output.writeUInt64(fieldNumber, value);
  }

  @Override
  public void writeSFixed64List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        ((Long) values.get(i)).longValue();
        dataSize += 8;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed64NoTag((Long) values.get(i));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        output.writeFixed64(fieldNumber, (Long) values.get(i));
      }
    }
  }

  @Override
  public void writeSInt64List(int fieldNumber, List values, boolean packed) {
    if (packed) {
      output.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < values.size(); ++i) {
        long value = (Long) values.get(i);
        // The same zigzag as writeSInt64 is applied in both the size pass and the write pass, so
        // the prefix matches.
        dataSize += CodedOutput.computeUInt64SizeNoTag(((value) >> 63) ^ ((value) + (value)));
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < values.size(); ++i) {
        long value = (Long) values.get(i);
        output.writeUInt64NoTag(((value) >> 63) ^ ((value) + (value)));
      }
    } else {
      for (int i = 0; i < values.size(); ++i) {
        long value = (Long) values.get(i);
        output.writeUInt64(fieldNumber, ((value) >> 63) ^ ((value) + (value)));
      }
    }
  }

  @Override
  public void writeInt64(int fieldNumber, long value) {
    // int64 shares the unsigned varint form, so -1 is written as the 64-bit pattern of all ones.
    output.writeUInt64(fieldNumber, value);
  }
}
