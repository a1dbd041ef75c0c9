// Stand-in for Firebase Auth's sign-in session.
package com.google.firebase.auth.internal;

public class zzad
{
}
