/*
 * Interned process-type names: each constructor registers itself under its name, and getOrCreate
 * returns the registered instance or creates one.
 */
package app.session;

import java.util.HashMap;

public final class ProcessType
{
    public static final HashMap registry;
    public static final HashMap fallbackRegistry;
    public static final ProcessType appType;
    public final String name;
    
    public ProcessType(final String name) {
        this.name = name;
        // A new instance with an existing name replaces the earlier entry.
        ProcessType.registry.put(name, this);
    }
    
    public static ProcessType getOrCreate(final String name) {
        if (ProcessType.registry.containsKey(name)) {
            return (ProcessType) ProcessType.registry.get(name);
        }
        // The constructor has already registered it, so it lands in both maps, and a later call
        // with the same name returns it from registry.
        final ProcessType processType = new ProcessType(name);
        ProcessType.fallbackRegistry.put(name, processType);
        return processType;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
    
    static {
        // The maps are created before APP and KILLSWITCH because those constructors write into
        // registry.
        registry = new HashMap();
        fallbackRegistry = new HashMap();
        appType = new ProcessType("APP");
        new ProcessType("KILLSWITCH");
    }
}
