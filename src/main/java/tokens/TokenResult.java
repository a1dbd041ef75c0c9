// The result of a token request.
package tokens;

public final class TokenResult
{
    public final String token;

    public TokenResult(final String token) {
        this.token = token;
    }
}
