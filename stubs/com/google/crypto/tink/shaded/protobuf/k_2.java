// Stand-in for Tink's shaded protobuf byte string.
package com.google.crypto.tink.shaded.protobuf;

public final class k_2
{
    public final byte[] bytes;

    public k_2(final byte[] bytes) {
        this.bytes = bytes;
    }
}
