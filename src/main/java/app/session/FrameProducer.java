// Source of frames that hands each emitted frame to its handler, when one is set.
package app.session;

public abstract class FrameProducer
{
    public AbstractChainHandler handler;

    public void emit(final Frame frame) {
        if (this.handler != null) {
            this.handler.enqueue(frame);
        }
    }
}
