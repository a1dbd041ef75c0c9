/*
 * Session event frame that adds the session id, the elapsed start and end times and the current
 * state to the JSON its parent frame builds.
 */
package app.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfoEvent extends EventFrame
{
    public final long sessionId;
    public final long startTime;
    public final long endTime;
    public final int state;
    
    public SessionInfoEvent(final long sessionId, final long startTime, final long endTime, final int state) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }
    
    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject toJson = super.toJson();
        toJson.put("fl.session.id", this.sessionId);
        toJson.put("fl.session.elapsed.start.time", this.startTime);
        // The end time is written only when it is not before the start time: with start 500 and
        // end 0 the key is left out, and with end equal to start it is kept.
        if (this.endTime >= this.startTime) {
            toJson.put("fl.session.elapsed.end.time", this.endTime);
        }
        toJson.put("fl.session.id.current.state", this.state);
        return toJson;
    }
}
