// The shared configuration store: values loaded from the app's source, and the cache made of them.
package app.session;

import java.util.HashMap;

public final class ConfigStore
{
    private static ConfigStore instance;
    public ConfigCache cache;
    public ConfigSource source;
    public final HashMap values = new HashMap();

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void load() {
        if (this.source != null) {
            this.values.putAll(this.source.read());
        }
    }
}
