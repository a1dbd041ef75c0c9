// Settings of a background task: the handler its reports go to.
package shared;

import app.session.FrameHandler;

public final class TaskSettings
{
    public final FrameHandler target;

    public TaskSettings(final FrameHandler target) {
        this.target = target;
    }
}
