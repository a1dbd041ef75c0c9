// The TOTP secret and settings from a started enrollment, with the auth they belong to.
package authflow;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Record of a started TOTP enrollment: the secret key, hash algorithm, code length, code interval
 * in seconds, enrollment deadline and session info, plus the FirebaseAuth they belong to. Every
 * field is final and set once by the constructor in parameter order; TaggedWrapperTest expects a
 * continuation to fill them from a zzahn result.
 */
public final class TotpSecretInfo
{
    public final String secretKey;
    public final String hashAlgorithm;
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final long enrollmentDeadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpSecretInfo(final String secretKey, final String hashAlgorithm, final int codeLength, final int codeIntervalSeconds, final long enrollmentDeadline, final String sessionInfo, final FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.hashAlgorithm = hashAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentDeadline = enrollmentDeadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
