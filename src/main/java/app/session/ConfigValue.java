// One configuration value.
package app.session;

/**
 * Wraps one configuration String, fixed at construction and returned unchanged by value().
 */
public final class ConfigValue
{
    private final String value;

    public ConfigValue(final String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
