// The capacity a bounded buffer keeps to.
package app.session;

public final class BufferPolicy
{
    public final int capacity;

    public BufferPolicy(final int capacity) {
        this.capacity = capacity;
    }
}
