// Kinds of worker pools that WorkerPools hands out.
package app.session;

public enum PoolType
{
    CORE
}
