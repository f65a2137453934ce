package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Reads values out of a parcel written in the safe-parcel format, where every
 * field is preceded by a header holding its id and size.
 * Use in tandem with {@link ParcelWriter}.
 */
public class SafeParcelReader
{
  /**
   * Thrown when parsing of the Parcel failed for some reason.
   */
  public static class ParcelReadException extends RuntimeException
  {
    public ParcelReadException(@NonNull String str, @NonNull Parcel parcel)
    {
      // The read position and total size are appended to help locate where parsing went wrong.
      super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
  }

  /**
   * Returns the field id held in the low 16 bits of a header.
   */
  public static int getFieldId(int i)
  {
    // For header 0x00040003 this gives field id 3. The size sits in the upper 16 bits.
    return 65535 & i;
  }

  @NonNull
  public static Boolean createBooleanObject(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    // A size of zero means null. Any other size must be exactly 4 bytes.
    if (size == 0)
    {
      return null;
    }
    checkSize(parcel, i, size, 4);
    return parcel.readInt() != 0;
  }

  public static boolean readBoolean(@NonNull Parcel parcel, int i)
  {
    // Primitive reads require an exact size and throw otherwise. A null-written field (size 0)
    // cannot be read as a primitive.
    expectSize(parcel, i, 4);
    return parcel.readInt() != 0;
  }

  public static double readDouble(@NonNull Parcel parcel, int i)
  {
    expectSize(parcel, i, 8);
    return parcel.readDouble();
  }

  @NonNull
  public static Double createDoubleObject(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    if (size == 0)
    {
      return null;
    }
    checkSize(parcel, i, size, 8);
    return parcel.readDouble();
  }

  @NonNull
  public static Float createFloatObject(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    if (size == 0)
    {
      return null;
    }
    checkSize(parcel, i, size, 4);
    return parcel.readFloat();
  }

  public static float readFloat(@NonNull Parcel parcel, int i)
  {
    expectSize(parcel, i, 4);
    return parcel.readFloat();
  }

  /**
   * Reads the next field header.
   *
   * @param parcel
   * @return The header, holding the field id and size
   */
  public static int readHeader(@NonNull Parcel parcel)
  {
    return parcel.readInt();
  }

  @NonNull
  public static Long createLongObject(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    if (size == 0)
    {
      return null;
    }
    checkSize(parcel, i, size, 8);
    return parcel.readLong();
  }

  public static int readInt(@NonNull Parcel parcel, int i)
  {
    expectSize(parcel, i, 4);
    return parcel.readInt();
  }

  @NonNull
  public static IBinder createIBinder(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    // The start position is taken after readSize, since a long-form size consumes an int of its
    // own.
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    IBinder strongBinder = parcel.readStrongBinder();
    // The reader seeks to pos + size whatever readStrongBinder consumed, which keeps it aligned
    // with the next header.
    parcel.setDataPosition(pos + size);
    return strongBinder;
  }

  @NonNull
  public static Integer createIntegerObject(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    if (size == 0)
    {
      return null;
    }
    checkSize(parcel, i, size, 4);
    return parcel.readInt();
  }

  public static long readLong(@NonNull Parcel parcel, int i)
  {
    expectSize(parcel, i, 8);
    return parcel.readLong();
  }

  public static void skipUnknownField(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    // Skipping relies only on the header size, so a field of any type can be passed over.
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  /**
   * Returns the content size of a field, used with {@link #readHeader(Parcel)}.
   *
   * The size is held in the top two bytes of the header, unless those are
   * 0xffff, in which case it is read from the next int of the parcel.
   */
  public static int readSize(@NonNull Parcel parcel, int i)
  {
    // A size of zero means the object is null.
    if ((i & 0xffff0000) != 0xffff0000)
    {
      // For header 0x00040003 this gives size 4. When the upper half is 0xffff, the size is the
      // next int, which advances the parcel. So call this once per header, before taking the data
      // position.
      return (i >> 16) & 0xFFFF;
    }
    return parcel.readInt();
  }

  @NonNull
  public static <T> ArrayList<T> createTypedArrayList(@NonNull Parcel parcel, int i, @NonNull Parcelable.Creator<T> creator)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    ArrayList<T> list = parcel.createTypedArrayList(creator);
    parcel.setDataPosition(pos + size);
    return list;
  }

  /**
   * Checks that the {@link Parcel#dataPosition()} stopped exactly at the given
   * end position.
   */
  public static void checkNoOverread(@NonNull Parcel parcel, int pos)
  {
    // Inequality is checked, so stopping short of the end fails as well as reading past it.
    if (parcel.dataPosition() != pos)
    {
      throw new ParcelReadException("Overread allowed size end=" + pos, parcel);
    }
  }

  /**
   * Reads the object header and returns the position where the object ends.
   * Call this method to read a sub-object from the parcel, then call
   * {@link #checkNoOverread(Parcel,int)} to verify that the end of the object was reached.
   */
  public static int readObjectEnd(@NonNull Parcel parcel)
  {
    int header = readHeader(parcel);
    int size = readSize(parcel, header);
    int pos = parcel.dataPosition();
    // The object header must carry field id 20293. Anything else means the parcel does not start
    // with an object in this format.
    if (getFieldId(header) != 20293)
    {
      throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    int end = size + pos;
    // end < pos catches int overflow from a huge size. end > dataSize catches a size beyond the
    // parcel's data.
    if (end < pos || end > parcel.dataSize())
    {
      throw new ParcelReadException("Size read is invalid start=" + pos + " end=" + end, parcel);
    }
    return end;
  }

  @NonNull
  public static String createString(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    String s = parcel.readString();
    parcel.setDataPosition(pos + size);
    return s;
  }

  @NonNull
  public static String[] createStringArray(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    String[] array = parcel.createStringArray();
    parcel.setDataPosition(pos + size);
    return array;
  }

  @NonNull
  public static ArrayList<String> createStringArrayList(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    ArrayList<String> list = parcel.createStringArrayList();
    parcel.setDataPosition(pos + size);
    return list;
  }

  @NonNull
  public static byte[] createByteArray(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    byte[] array = parcel.createByteArray();
    parcel.setDataPosition(pos + size);
    return array;
  }

  @NonNull
  public static Bundle createBundle(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    Bundle bundle = parcel.readBundle();
    parcel.setDataPosition(pos + size);
    return bundle;
  }

  @NonNull
  public static int[] createIntArray(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    int[] array = parcel.createIntArray();
    parcel.setDataPosition(pos + size);
    return array;
  }

  @NonNull
  public static long[] createLongArray(@NonNull Parcel parcel, int i)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    long[] array = parcel.createLongArray();
    parcel.setDataPosition(pos + size);
    return array;
  }

  @NonNull
  public static <T> T[] createTypedArray(@NonNull Parcel parcel, int i, @NonNull Parcelable.Creator<T> creator)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    Object[] array = parcel.createTypedArray(creator);
    parcel.setDataPosition(pos + size);
    return (T[]) array;
  }

  @NonNull
  public static <T extends Parcelable> T createParcelable(@NonNull Parcel parcel, int i, @NonNull Parcelable.Creator<T> creator)
  {
    int size = readSize(parcel, i);
    int pos = parcel.dataPosition();
    if (size == 0)
    {
      return null;
    }
    // The creator reads from the current position. The position is then forced to pos + size, so
    // the field's size decides where the next header is.
    Parcelable object = creator.createFromParcel(parcel);
    parcel.setDataPosition(pos + size);
    return (T) object;
  }

  // Verify that the size read is expected
  public static void expectSize(Parcel parcel, int i, int expectedSize)
  {
    int size = readSize(parcel, i);
    if (size != expectedSize)
    {
      throw new ParcelReadException("Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
  }

  /**
   * This takes a size that was already read, for nullable reads that must first test it for zero.
   */
  public static void checkSize(Parcel parcel, int i, int size, int expectedSize)
  {
    if (size != expectedSize)
    {
      throw new ParcelReadException("Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
  }
}
