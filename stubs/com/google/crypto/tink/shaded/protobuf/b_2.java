// Stand-in for Tink's shaded protobuf message base: b gives its serialized size under a schema.
package com.google.crypto.tink.shaded.protobuf;

public abstract class b_2
{
    public abstract int b(h1_2 schema);
}
