// Routes of the primary and secondary frame types, under the provider's settings.
package app.session;

import java.util.Arrays;
import java.util.EnumMap;

public final class FrameRouter
{
    static final FrameType[] PRIMARY_TYPES = Arrays.copyOf(FrameType.values(), 18);
    static final FrameType[] SECONDARY_TYPES = {FrameType.FLUSH};
    public final ProviderSettings settings;
    public EnumMap primaryRoutes;
    public EnumMap secondaryRoutes;

    public FrameRouter(final ProviderSettings settings) {
        this.settings = settings;
    }
}
