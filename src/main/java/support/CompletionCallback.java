// Told when a handler's finish completes; completes the callback that handler stored.
package support;

import app.session.AbstractChainHandler;

public class CompletionCallback
{
    public final AbstractChainHandler handler;

    public CompletionCallback(final AbstractChainHandler handler) {
        this.handler = handler;
    }

    public void complete() {
        if (this.handler.listener != null) {
            this.handler.listener.complete();
        }
    }
}
