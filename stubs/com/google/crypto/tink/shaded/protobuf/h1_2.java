// Stand-in for Tink's shaded protobuf schema: writes a message's fields to a writer.
package com.google.crypto.tink.shaded.protobuf;

public interface h1_2
{
    void h(Object message, Object writer);
}
