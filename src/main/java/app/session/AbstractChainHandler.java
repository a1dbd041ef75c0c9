/*
 * Base for a chain of frame handlers in which each handler may point to a parent, so requests and
 * frames travel up toward the root. A handler is in state 1 while constructing, 2 once built, and
 * 3 when finish starts, and finish sets 4 only on a handler with no parent. enqueue maps the state
 * through HandlerStates.ORDINALS to decide whether a frame is queued, processed now, or refused.
 */
package app.session;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AbstractChainHandler extends QueuedWorker implements FrameHandler
{
    /**
     * Always an AbstractChainHandler when set, because the constructor only accepts one, so the
     * casts in finish and forward hold.
     */
    public final FrameHandler parent;
    public volatile int state;
    public static final int PRIORITY_NONE = 0;
    public support.CompletionCallback listener;
    public final ConcurrentLinkedQueue pending;

    
    public AbstractChainHandler(final AbstractChainHandler parent) {super( WorkerPools.get(PoolType.CORE), false);
        this.state = 1;
        this.parent = parent;
        this.pending = new ConcurrentLinkedQueue<>();
        this.state = 2;
    }
    
    @Override
    public int handleRequest(final FrameRequest request) {
        if (this.parent != null) {
            return this.parent.handleRequest(request);
        }
        return 2;
    }
    
    /**
     * Stores the callback and runs onStart first. With a parent, it wraps this handler in a new
     * CompletionCallback and calls finish on the parent instead of completing here. At the root it
     * completes the callback and only then moves to state 4.
     */
    public final void finish(final support.CompletionCallback callback) {
        this.state = 3;
        this.listener = callback;
        this.onStart();
        if (this.parent != null) {
            final support.CompletionCallback parentCallback = new support.CompletionCallback(this);
            ((AbstractChainHandler) this.parent).finish(parentCallback);
            return;
        }
        if (callback != null) {
            callback.complete();
        }
        this.state = 4;
    }
    
    public void onStart() {
    }
    
    public abstract void process(final Frame frame);
    
    public final int enqueue(final Frame frame) {
        // Result codes: 3 means queued and marked queued, 1 means processed on this thread, 2
        // means refused. The state must be at least 1 for the index to be valid.
        switch (HandlerStates.ORDINALS[this.state - 1]) {
            default: {
                return 2;
            }
            case 3:
            case 4: {
                this.pending.add(frame);
                frame.markQueued();
                return 3;
            }
            case 5: {
                this.process(frame);
                return 1;
            }
        }
    }
    
    /**
     * A root handler has no parent, so the frame is dropped without any result.
     */
    public final void forward(final Frame frame) {
        if (this.parent != null) {
            ((AbstractChainHandler) this.parent).enqueue(frame);
        }
    }
}
