// Stand-in for Firebase's argument checks, known here by an obfuscated name.
package com.google.firebase.storage;

public final class k_2
{
    public static void r(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void n(final String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given string is null or empty");
        }
    }
}
