/*
 * Multi-purpose adapter that stores one payload and an integer tag, and implements many unrelated
 * callback and writer interfaces by casting the payload to whatever each method needs. Each
 * constructor fixes the pairing: tag 5 with a ContentInfo, 15 with a protobuf output, 19 with an
 * event hub, 24 with a proxy config, and 12 with a newly built analytics pipeline. Methods that
 * serve more than one pairing switch on the tag. The rest assume their payload type and throw
 * ClassCastException on a wrapper holding something else. Both fields are public and not final, so
 * the pairing holds only while no caller reassigns them.
 */
package app.session;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaggedWrapper
implements androidx.appcompat.widget.r1_2, menu.MenuCallback, content.ContentInfoView, BufferFactory, Continuation, database.TokenChangeListener, registry.ListenerRegistry, transport.PortProvider
{
    /**
     * Chooses the branch in then, onMenuModeChange, onMenuItemSelected and toString, and must
     * match the payload's type, because those branches cast the payload.
     */
    public int tag;
    /**
     * The object every method casts before use; it stays null for tag 20.
     */
    public Object payload;
    public static TaggedWrapper sInstance;
    
    /**
     * Pairs tag 4 with the activity host.
     */
    public TaggedWrapper(final host.ActivityHost activityHost) {
        this.tag = 4;
        this.payload = activityHost;
    }
    
    /**
     * Sends the raw 64-bit pattern of the double, with the field number first, so NaN bits are
     * kept; 1.0 goes out as 0x3FF0000000000000.
     */
    public final void writeDouble(final int fieldNumber, final double value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).q1(fieldNumber, Double.doubleToRawLongBits(value));
    }
    
    /**
     * Takes the value before the field number, unlike the other writers, and swaps them back when
     * calling o1; 1.0f goes out as 0x3F800000.
     */
    public final void writeFloat(final float value, final int fieldNumber) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).o1(fieldNumber, Float.floatToRawIntBits(value));
    }
    
    /**
     * UInt64 and Int64 both hand the long unchanged to w1, so a negative int64 goes out as its
     * two's-complement bit pattern.
     */
    public final void writeUInt64(final int fieldNumber, final long value) {((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).w1(fieldNumber, value);
    }
    
    public final void writeInt64(final int fieldNumber, final long value) {((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).w1(fieldNumber, value);
    }
    
    /**
     * Passes the field number with 0 to u1, then the int to s1; writeUInt32 follows the same
     * sequence.
     */
    public final void writeInt32(final int fieldNumber, final int value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        output.u1(fieldNumber, 0);
        output.s1(value);
    }
    
    /**
     * Fixed64 and SFixed64 make the same q1 call with the unchanged long.
     */
    public final void writeFixed64(final int fieldNumber, final long value) {((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).q1(fieldNumber, value);
    }
    
    /**
     * Fixed32 and SFixed32 make the same o1 call with the unchanged int.
     */
    public final void writeFixed32(final int fieldNumber, final int value) {((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).o1(fieldNumber, value);
    }
    
    /**
     * A boolean becomes the byte 1 or 0 passed to l1, after the u1 call with 0.
     */
    public final void writeBool(final int fieldNumber, final boolean value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        output.u1(fieldNumber, 0);
        output.l1((byte)(value ? 1 : 0));
    }
    
    /**
     * Brackets the nested message between u1 calls with 3 and 4 on the same field number. schema.h
     * receives output.c, which the output constructor in this class sets to this wrapper.
     */
    public final void writeGroup(final int fieldNumber, final com.google.crypto.tink.shaded.protobuf.h1_2 schema, final Object value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        final com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.u1(fieldNumber, 3);
        schema.h(message, output.c);
        output.u1(fieldNumber, 4);
    }
    
    /**
     * Unlike writeGroup, it makes one u1 call with 2 and then passes message.b(schema) to v1
     * before the schema writes the body; there is no closing call.
     */
    public final void writeMessage(final int fieldNumber, final com.google.crypto.tink.shaded.protobuf.h1_2 schema, final Object value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        final com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.u1(fieldNumber, 2);
        output.v1(message.b(schema));
        schema.h(message, output.c);
    }
    
    /**
     * Uses the same u1 call with 2 as writeMessage, then hands the bytes to n1.
     */
    public final void writeBytes(final int fieldNumber, final com.google.crypto.tink.shaded.protobuf.k_2 bytes) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        output.u1(fieldNumber, 2);
        output.n1(bytes);
    }
    
    public final void writeUInt32(final int fieldNumber, final int value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        output.u1(fieldNumber, 0);
        output.s1(value);
    }
    
    public final void writeSFixed32(final int fieldNumber, final int value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).o1(fieldNumber, value);
    }
    
    public final void writeSFixed64(final int fieldNumber, final long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).q1(fieldNumber, value);
    }
    
    /**
     * Enum numbers go to v1 after the u1 call with 0, the same path writeSInt32 takes after its
     * mapping.
     */
    public final void writeEnum(final int fieldNumber, final int value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        output.u1(fieldNumber, 0);
        output.v1(value);
    }
    
    public final void writeSInt32(final int fieldNumber, final int value) {
        final com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.payload;
        // Worked values: 0 gives 0, -1 gives 1, 1 gives 2, -2 gives 3. For -1, -1>>31 is -1 and
        // -1<<1 is -2, and -1 ^ -2 is 1.
        output.u1(fieldNumber, 0);
        // zigzag encoding keeps small negative values short
        output.v1(value >> 31 ^ value << 1);
    }
    
    /**
     * Same mapping on 64 bits with an arithmetic shift by 63; Long.MIN_VALUE maps to -1, with all
     * bits set.
     */
    public final void writeSInt64(final int fieldNumber, final long value) {
        // zigzag encoding keeps small negative values short
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.payload).w1(fieldNumber, value >> 63 ^ value << 1);
    }
    
    /**
     * The four ContentInfo methods are for tag 5 wrappers. Any other payload throws
     * ClassCastException.
     */
    @Override
    public final ClipData getClipData() {return ((ContentInfo) this.payload).getClip();
    }
    
    @Override
    public final int getFlags() {return ((ContentInfo) this.payload).getFlags();
    }
    
    /**
     * Returns the stored ContentInfo instance itself.
     */
    @Override
    public final ContentInfo getWrapped() {return (ContentInfo) this.payload;
    }
    
    @Override
    public final int getSource() {return ((ContentInfo) this.payload).getSource();
    }
    
    /**
     * Tag 16 turns a token result into a zzao that carries the session from a SessionHolder
     * payload. Every other tag takes the TOTP path with a FirebaseAuth payload.
     */
    @Override
    public final Object then(final Task task) {
        switch (this.tag) {
            default: {
                Task result;
                // A failure becomes a failed task with the same exception, after checkNotNull is
                // called with it.
                if (!task.isSuccessful()) {
                    final Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    result = Tasks.forException(exception);
                }
                else {
                    final zzahh response = (zzahh) task.getResult();
                    // Any other response type throws IllegalArgumentException instead of returning
                    // a failed task.
                    if (!(response instanceof zzahn)) {
                        throw new IllegalArgumentException(text.Strings.join("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", response.getClass().getName(), "."));
                    }
                    final zzahn totpResponse = (zzahn) response;
                    // The three strings each pass through checkNotEmpty before use, while the two
                    // ints and the long are taken as they are.
                    final String secretKey = totpResponse.zzf();
                    Preconditions.checkNotEmpty(secretKey);
                    final String hashAlgorithm = totpResponse.zze();
                    Preconditions.checkNotEmpty(hashAlgorithm);
                    final int codeLength = totpResponse.zzc();
                    final int codeIntervalSeconds = totpResponse.zzb();
                    final long enrollmentDeadline = totpResponse.zzd();
                    final String sessionInfo = totpResponse.zza();
                    Preconditions.checkNotEmpty(sessionInfo);
                    // The FirebaseAuth payload is handed into the resulting TotpSecretInfo
                    // together with the six response values.
                    result = Tasks.forResult(new authflow.TotpSecretInfo(secretKey, hashAlgorithm, codeLength, codeIntervalSeconds, enrollmentDeadline, sessionInfo, (FirebaseAuth) this.payload));
                }
                return result;
            }
            case 16: {
                Task result;
                // Unlike the default branch, the exception is forwarded without the checkNotNull
                // call.
                if (!task.isSuccessful()) {
                    result = Tasks.forException(task.getException());
                }
                else {
                    final String token = ((tokens.TokenResult)task.getResult()).token;
                    final zzad session = ((authflow.SessionHolder) this.payload).session;
                    Preconditions.checkNotEmpty(token);
                    // The new zzao gets the token in a and the holder's session in e.
                    final zzao zzao = new zzao();
                    zzao.a = token;
                    zzao.e = session;
                    result = Tasks.forResult(zzao);
                }
                return result;
            }
        }
    }
    
    @Override
    public final void onMenuModeChange(final menu.MenuModel menu) {
        // Tag 2 works on a ToolbarActionHost payload. Every other tag treats the payload as an
        // ActionMenuView and forwards the call to its J callback when one is set.
        switch (this.tag) {
            case 2: {
                // With the overflow showing, the panel is reported closed. Otherwise it is
                // reported opened only when onPreparePanel for the options panel agrees, and when
                // neither holds nothing happens.
                if (((support.ToolbarActionHost) this.payload).decorToolbar.toolbar.isOverflowShowing()) {
                    ((support.ToolbarActionHost) this.payload).windowCallback.onPanelClosed(108, menu);
                    return;
                }
                if (((support.ToolbarActionHost) this.payload).windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    ((support.ToolbarActionHost) this.payload).windowCallback.onMenuOpened(108, menu);
                    return;
                }
                break;
            }
            default: {
                final menu.MenuCallback callback = ((ActionMenuView) this.payload).J;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    return;
                }
                break;
            }
        }
    }
    
    @Override
    public final boolean onMenuItemSelected(final menu.MenuModel menuModel, final MenuItem menuItem) {
        boolean handled = false;
        // Returns true when the toolbar's U.a() is true or the window callback handles the item.
        // It returns false for tag 2, for an unset O, for a null W, or when the callback declines.
        selection: {
            switch (this.tag) {
                default: {
                    final androidx.appcompat.widget.o_2 listener = ((ActionMenuView) this.payload).O;
                    if (listener != null) {
                        // O is read as an ObjectRef whose value is the Toolbar.
                        final support.ObjectRef holder = (support.ObjectRef) listener;
                        if (!((Toolbar)holder.value).U.a()) {
                            final androidx.appcompat.widget.s3_2 clickListener = ((Toolbar)holder.value).W;
                            if (clickListener == null) {
                                // This plain break leaves only the switch, and the assignment
                                // after it still sets false, the same result as breaking out of
                                // selection.
                                break;
                            }
                            if (!((support.ToolbarActionHost)((shared.MenuClickRelay) clickListener).actionHost).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem)) {
                                break selection;
                            }
                        }
                        handled = true;
                        break selection;
                    }
                    break;
                }
                case 2: {
                    break;
                }
            }
            handled = false;
        }
        return handled;
    }
    
    /**
     * The event-hub methods fetch registry() again on every call and pass their arguments through
     * unchanged, so they need an EventHub payload, as tag 19 wrappers have.
     */
    @Override
    public final void add(final listeners.EventListener listener) {
        ((events.EventHub) this.payload).registry().add(listener);
    }
    
    @Override
    public final void addEventListener(final int id, final observers.Observer observer) {
        ((events.EventHub) this.payload).registry().addEventListener(id, observer);
    }
    
    @Override
    public final Buffer createBuffer(final int size) {
        // Each call builds a new BoundedBuffer, so no two callers share one.
        return new BoundedBuffer(new BufferPolicy(3));
    }
    
    @Override
    public final int getDefaultPort() {
        // Maps the scheme's ordinal: 0 gives 443, 1 gives 80, and any other scheme ends in an
        // AssertionError that names it.
        final proxy.ProxyConfig config = (proxy.ProxyConfig) this.payload;
        final int ordinal = enumutil.EnumOrdinals.ordinal(config.scheme);
        int port;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new AssertionError(text.Strings.nameOf(config.scheme).concat(" not handled"));
            }
            port = 80;
        }
        else {
            port = 443;
        }
        return port;
    }
    
    @Override
    public final subscriptions.Subscription getSubscriptionById(final int id) {return ((events.EventHub) this.payload).registry().getSubscriptionById(id);
    }
    
    @Override
    public final void removeSubscriptionById(final int id) {((events.EventHub) this.payload).registry().removeSubscriptionById(id);
    }
    
    @Override
    public final void removeEventListener(final int id, final observers.Observer observer) {
        ((events.EventHub) this.payload).registry().removeEventListener(id, observer);
    }
    
    @Override
    public final void remove(final listeners.EventListener listener) {((events.EventHub) this.payload).registry().remove(listener);
    }
    
    @Override
    public final void onAuthTokenChanged(final String token) {
        ((database.Repo) this.payload).logger.debug(null, "Auth token changed, triggering auth token refresh");
        final connection.PersistentConnection connection = ((database.Repo) this.payload).connection;
        connection.logger.debug(null, "Auth token refreshed.");
        connection.authToken = token;
        if (!connection.isConnected()) {
            return;
        }
        // A non-null token sends auth. A null token sends the unauth action with an empty map, and
        // both hard asserts hold because the connection and the null token were checked just
        // above.
        if (token != null) {
            connection.sendAuth(false);
        }
        else {
            checks.Assertions.hardAssert("Must be connected to send unauth.", connection.isConnected());
            checks.Assertions.hardAssert("Auth token must not be set.", connection.authToken == null);
            connection.sendAction("unauth", false, Collections.emptyMap(), null);
        }
    }
    
    /**
     * Builds the cache lazily on the first call: load() runs, then a ConfigCache is made from the
     * source and values, and later calls reuse it.
     */
    public final HashMap collectValues(final ProcessType processType) {
        final ConfigStore store = (ConfigStore) this.payload;
        if (store.cache == null) {
            store.load();
            store.cache = new ConfigCache(6, store.source, store.values);
        }
        final ConfigValues configValues = store.cache.data;
        final HashMap values = new HashMap<>();
        // A null process type merges every process's map into one, and when two processes share a
        // key the one iterated later wins. A type with no entry yields an empty map.
        if (processType == null) {
            for (final Object map : configValues.byProcess.values()) {
                for (final Map.Entry entry : (Set<Map.Entry>) ((Map) map).entrySet()) {
                    // Stores each ConfigValue's value(), not the ConfigValue object.
                    values.put((String) entry.getKey(), ((ConfigValue)entry.getValue()).value());
                }
            }
        }
        else {
            final Map processValues = (Map) configValues.byProcess.get(processType);
            if (processValues != null) {
                for (final Map.Entry entry : (Set<Map.Entry>) processValues.entrySet()) {
                    values.put((String) entry.getKey(), ((ConfigValue)entry.getValue()).value());
                }
            }
        }
        return values;
    }
    
    @Override
    public final String toString() {
        // Only tag 5 wraps the ContentInfo's own string in ContentInfoCompat{...}; other tags fall
        // back to Object.toString.
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 5: {
                final ContentInfo contentInfo = (ContentInfo) this.payload;
                return "ContentInfoCompat{" + contentInfo + "}";
            }
        }
    }

    /**
     * Tag 6 starts with its own AtomicInteger at 0.
     */
    public TaggedWrapper() {
        this.tag = 6;
        this.payload = new AtomicInteger();
    }
    
    public TaggedWrapper(SignInHubActivity wrapped) {
    	this.tag = 14;
        this.payload = wrapped;
    }
    
    /**
     * Stores any payload with any tag without checking, so the caller must keep the two
     * consistent.
     */
    public TaggedWrapper(Object wrapped, int tag) {
    	this.tag = tag;
        this.payload = wrapped;
    }
    
    /**
     * Tag 15 writer: it refuses a null output and sets output.c to this wrapper, the value
     * writeGroup and writeMessage later pass to schema.h.
     */
    public TaggedWrapper(com.google.crypto.tink.shaded.protobuf.o_2 output) {
    	this.tag = 15;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.payload = output;
        output.c = this;
    }
    
    /**
     * Event hubs get tag 19 through the general constructor.
     */
    public TaggedWrapper(final events.EventHub eventHub) {
        this(eventHub, 19);
    }
    
    public TaggedWrapper(proxy.ProxyConfig wrapped) {
    	this.tag = 24;
        this.payload = wrapped;
    }
    
    /**
     * getClass() throws NullPointerException on a null ContentInfo before anything is stored.
     */
    public TaggedWrapper(final ContentInfo contentInfo) {
        this.tag = 5;
        contentInfo.getClass();
        this.payload = contentInfo;
    }
    
    /**
     * Delegates to the tag-based constructor with 20, which leaves the payload null.
     */
    public TaggedWrapper(final int n) {
        this(20, 0);
    }

    /**
     * Tag 23 passes the registrar and its name to Params.requireNonNull before storing it.
     */
    public TaggedWrapper(final bridge.ProxyApiRegistrar pigeonRegistrar) {
        this.tag = 23;
        guards.Params.requireNonNull(pigeonRegistrar, "pigeonRegistrar");
        this.payload = pigeonRegistrar;
    }

    /**
     * Chooses the payload by tag: 13 gets a new EntryStore, 20 stays null, 12 gets a new pipeline,
     * and any other tag shares ConfigStore.getInstance().
     */
    public TaggedWrapper(int tag, int reserved) {
        this.tag = tag;
        switch (tag) {
        case 13:
        	this.payload = new store.EntryStore();
        	return;
        case 20:
        	return;
		case 12: 
			// builds the default frame pipeline with a single session collector
			final AnalyticsPipeline pipeline = new AnalyticsPipeline();
			final ProviderSettings settings = new ProviderSettings(null);
			settings.listener = null;
			settings.callback = null;
			settings.enabled = true;
			settings.storage = new DefaultStore();
			final FrameRouter router = new FrameRouter(settings);
			// Both route maps are EnumMaps keyed by FrameType, and they receive the primary types
			// and the first secondary type, all mapped to null.
			router.primaryRoutes = new EnumMap<>(FrameType.class);
        	router.secondaryRoutes = new EnumMap<>(FrameType.class);
			final FrameType[] primaryTypes = FrameRouter.PRIMARY_TYPES;
			for (int i = 0; i < primaryTypes.length; i++) {
				router.primaryRoutes.put(primaryTypes[i], null);
			}
			router.secondaryRoutes.put(FrameRouter.SECONDARY_TYPES[0], null);

			final RoutingStage routing = new RoutingStage(router);
			final CollectorStage collectorStage = new CollectorStage(routing);

			// The collector's owner is an ObjectRef around the same stage whose collectors list
			// receives it, so each side can reach the other.
			support.ObjectRef owner = new support.ObjectRef(collectorStage);

			final ArrayList collectors = collectorStage.collectors = new ArrayList<>();
	    	final SessionCollector collector = new SessionCollector();
	        collector.active = false;
	        collector.currentSession = null;
	        collector.lastSession = null;
	        // All three times start at Long.MIN_VALUE, and both states start at 1.
	        collector.startTime = Long.MIN_VALUE;
	        collector.endTime = Long.MIN_VALUE;
	        collector.pauseTime = Long.MIN_VALUE;
	        collector.state = 1;
	        collector.previousState = 1;
	
	        collector.owner = owner;
	        if (collector.frames == null) {
	            collector.frames = new HashMap<>();
	        }
	        collector.frames.clear();
	        // The frame map is cleared and then seeded with six frame types mapped to null.
	        collector.frames.put(FrameType.SESSION_INFO, null);
	        collector.frames.put(FrameType.APP_STATE, null);
	        collector.frames.put(FrameType.APP_INFO, null);
	        collector.frames.put(FrameType.REPORTED_ID, null);
	        collector.frames.put(FrameType.DEVICE_PROPERTIES, null);
	        collector.frames.put(FrameType.SESSION_ID, null);
	        
	    	// started begins false in a new AtomicBoolean.
	    	collector.started = new AtomicBoolean(false);
	    	
	    	collectors.add(collector);

		    // The pipeline's head entry wraps the collector stage, which wraps the routing stage,
		    // which wraps the router.
		    pipeline.head = new PipelineEntry(collectorStage);
		    
		    payload = pipeline;

        	return;
			default: 
        	payload = ConfigStore.getInstance();
        }
    }
}
