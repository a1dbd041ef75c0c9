// One executor per pool type, made on first use.
package app.session;

import java.util.EnumMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkerPools
{
    private static final EnumMap<PoolType, Executor> pools = new EnumMap<>(PoolType.class);

    public static synchronized Executor get(final PoolType type) {
        return pools.computeIfAbsent(type, t -> Executors.newSingleThreadExecutor());
    }
}
