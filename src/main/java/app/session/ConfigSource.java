// Where an app hands in its configuration values, shaped like ConfigValues.byProcess.
package app.session;

import java.util.Map;

public interface ConfigSource
{
    Map read();
}
