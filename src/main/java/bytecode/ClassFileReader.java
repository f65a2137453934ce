/*
 * Parses the raw bytes of a Java class file just far enough to report methods and their local
 * variable names to a bytecode.IpcRequest. accept keeps the constant pool's UTF-8 strings by
 * index, skips the header, interfaces and fields, and calls visitMethod for every method. Only
 * when that call returns true and skipDebug is off does it enter the method's Code attribute and
 * pass each LocalVariableTable entry's name and slot to visitLocalVariable. The bytes are read
 * once, in the constructor, so accept can run again with another request.
 */
package bytecode;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a class file and hands each method, and the local variables of the one a request wants,
 * to that request. With skipDebug the local variable tables are not read.
 */
public class ClassFileReader {
    public final byte[] bytes;
    public final boolean skipDebug;

    public ClassFileReader(InputStream in, boolean skipDebug) throws IOException {
        this.bytes = in.readAllBytes();
        this.skipDebug = skipDebug;
    }

    public void accept(IpcRequest request) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        // The magic number comes first, and the four bytes skipped next are the minor and major
        // version.
        if (in.readInt() != 0xCAFEBABE) {
            throw new IOException("Not a class file");
        }
        in.skipBytes(4);
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        // Constant pool indexes start at 1. Only UTF-8 entries (tag 1) are kept, and every other
        // tag is skipped by its fixed size, so utf8 holds null at those indexes.
        for (int i = 1; i < count; i++) {
            switch (in.readUnsignedByte()) {
                case 1: utf8[i] = in.readUTF(); break;
                case 5: case 6: in.skipBytes(8); i++; break; // a long or double takes two entries
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                case 15: in.skipBytes(3); break;
                default: in.skipBytes(2);
            }
        }
        // Skips the access flags, this class and super class (six bytes), then the interface
        // indexes at two bytes each.
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int fields = in.readUnsignedShort(); fields > 0; fields--) {
            // Each field's access flags, name index and descriptor index take six bytes before its
            // attributes.
            in.skipBytes(6);
            skipAttributes(in);
        }
        for (int methods = in.readUnsignedShort(); methods > 0; methods--) {
            int access = in.readUnsignedShort();
            boolean wanted = request.visitMethod(access, utf8[in.readUnsignedShort()], utf8[in.readUnsignedShort()]);
            for (int attributes = in.readUnsignedShort(); attributes > 0; attributes--) {
                String name = utf8[in.readUnsignedShort()];
                int length = in.readInt();
                if (!wanted || skipDebug || !name.equals("Code")) {
                    in.skipBytes(length);
                    continue;
                }
                // Inside Code, this skips max stack and max locals, then the bytecode by its
                // length, then the exception table of eight-byte entries, which reaches the nested
                // attributes.
                in.skipBytes(4);
                in.skipBytes(in.readInt());
                in.skipBytes(8 * in.readUnsignedShort());
                for (int codeAttributes = in.readUnsignedShort(); codeAttributes > 0; codeAttributes--) {
                    String codeName = utf8[in.readUnsignedShort()];
                    int codeLength = in.readInt();
                    if (!codeName.equals("LocalVariableTable")) {
                        in.skipBytes(codeLength);
                        continue;
                    }
                    for (int variables = in.readUnsignedShort(); variables > 0; variables--) {
                        // Each table entry holds start pc and length (4 bytes), then the name
                        // index, then the descriptor index (2 bytes), and finally the slot index.
                        in.skipBytes(4);
                        String variable = utf8[in.readUnsignedShort()];
                        in.skipBytes(2);
                        request.visitLocalVariable(variable, in.readUnsignedShort());
                    }
                }
            }
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        for (int attributes = in.readUnsignedShort(); attributes > 0; attributes--) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }
}
