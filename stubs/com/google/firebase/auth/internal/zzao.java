// Stand-in for Firebase Auth's token session: the token in a, the session in e.
package com.google.firebase.auth.internal;

public class zzao
{
    public String a;
    public zzad e;
}
