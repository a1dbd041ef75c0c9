// Test handler that records the frames it processes and, at the root, the requests it is handed.
package app.session;

import java.util.ArrayList;

final class RecordingHandler extends AbstractChainHandler
{
    final ArrayList<Object> seen = new ArrayList<>();

    RecordingHandler(final AbstractChainHandler parent) {
        super(parent);
    }

    @Override
    public void process(final Frame frame) {
        this.seen.add(frame);
    }

    @Override
    public int handleRequest(final FrameRequest request) {
        if (this.parent != null) {
            return super.handleRequest(request);
        }
        this.seen.add(request);
        return 1;
    }
}
