// Configuration values by process type: ProcessType to (name to ConfigValue).
package app.session;

import java.util.Map;

public final class ConfigValues
{
    public final Map byProcess;

    public ConfigValues(final Map byProcess) {
        this.byProcess = byProcess;
    }
}
