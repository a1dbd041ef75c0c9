// Holds the sign-in session that a token session continues.
package authflow;

import com.google.firebase.auth.internal.zzad;

public final class SessionHolder
{
    public final zzad session;

    public SessionHolder(final zzad session) {
        this.session = session;
    }
}
