// Stand-in for Tink's shaded protobuf writer; hands each call on to protobuf-java's CodedOutputStream.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public class o_2
{
    private final CodedOutputStream out;
    public Object c;

    public o_2(final CodedOutputStream out) {
        this.out = out;
    }

    private interface Write
    {
        void run() throws IOException;
    }

    /**
     * Unlike protobuf's own CodedOutputStream, whose write methods throw the checked IOException,
     * this stub rethrows that failure wrapped in UncheckedIOException.
     */
    private static void write(final Write write) {
        try {
            write.run();
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void u1(final int field, final int wireType) {
        write(() -> this.out.writeTag(field, wireType));
    }

    public void q1(final int field, final long value) {
        write(() -> this.out.writeFixed64(field, value));
    }

    public void o1(final int field, final int value) {
        write(() -> this.out.writeFixed32(field, value));
    }

    public void w1(final int field, final long value) {
        write(() -> this.out.writeUInt64(field, value));
    }

    public void s1(final int value) {
        write(() -> this.out.writeInt32NoTag(value));
    }

    public void v1(final int value) {
        write(() -> this.out.writeUInt32NoTag(value));
    }

    public void l1(final byte value) {
        write(() -> this.out.writeRawByte(value));
    }

    public void n1(final k_2 bytes) {
        write(() -> this.out.writeByteArrayNoTag(bytes.bytes));
    }
}
