// A fixed copy of the loaded configuration values.
package app.session;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCache
{
    public final ConfigValues data;

    public ConfigCache(final int kind, final ConfigSource source, final Map values) {
        this.data = new ConfigValues(new HashMap(values));
    }
}
