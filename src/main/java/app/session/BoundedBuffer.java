// A buffer bounded by its policy.
package app.session;

public final class BoundedBuffer implements Buffer
{
    public final BufferPolicy policy;

    public BoundedBuffer(final BufferPolicy policy) {
        this.policy = policy;
    }
}
