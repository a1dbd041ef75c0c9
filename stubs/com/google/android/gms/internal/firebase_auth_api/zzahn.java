// Stand-in for Firebase Auth's response to a started TOTP enrollment, holding its six values.
package com.google.android.gms.internal.firebase_auth_api;

/**
 * Keeps six constructor values and returns each unchanged from its own getter.
 */
public class zzahn extends zzahh
{
    private final String f;
    private final String e;
    private final int c;
    private final int b;
    private final long d;
    private final String a;

    public zzahn(final String f, final String e, final int c, final int b, final long d, final String a) {
        this.f = f;
        this.e = e;
        this.c = c;
        this.b = b;
        this.d = d;
        this.a = a;
    }

    public String zzf() {
        return this.f;
    }

    public String zze() {
        return this.e;
    }

    public int zzc() {
        return this.c;
    }

    public int zzb() {
        return this.b;
    }

    public long zzd() {
        return this.d;
    }

    public String zza() {
        return this.a;
    }
}
