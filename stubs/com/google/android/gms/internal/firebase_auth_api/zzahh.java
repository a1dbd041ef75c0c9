// Stand-in for Firebase Auth's base of API responses.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class zzahh
{
}
