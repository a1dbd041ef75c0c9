// Frame that describes itself as JSON; subclasses fill the object this base creates.
package app.session;

import org.json.JSONException;
import org.json.JSONObject;

public class EventFrame extends Frame
{
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
