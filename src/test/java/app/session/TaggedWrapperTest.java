// Tests of the TaggedWrapper pairings, each through the classes its tag pairs it with.
package app.session;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.h1_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzao;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import authflow.SessionHolder;
import authflow.TotpSecretInfo;
import connection.PersistentConnection;
import events.EventHub;
import menu.MenuModel;
import proxy.ProxyConfig;
import shared.MenuClickRelay;
import support.DecorToolbar;
import support.ObjectRef;
import support.ToolbarActionHost;

/**
 * Checks the TaggedWrapper pairings by building each from the payload and tag it needs and driving
 * it through the classes it works with. Protobuf writes land in one fixed buffer and are read back
 * with CodedInputStream. The menu tests route window callbacks into a proxy that records calls and
 * answers from answer. The rest check delegation to the event hub, buffer factory, proxy port,
 * database connection, configuration cache and default pipeline, and the payloads and tags of
 * other pairings.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest
{
    /**
     * 128 bytes leave room for both protobuf tests; an array-backed CodedOutputStream throws
     * OutOfSpaceException when written past its end.
     */
    private final byte[] buffer = new byte[128];
    private final CodedOutputStream output = CodedOutputStream.newInstance(this.buffer);
    private final TaggedWrapper writer = new TaggedWrapper(new o_2(this.output));
    private final ArrayList<String> calls = new ArrayList<>();
    private boolean answer;
    /** Records each call with its first argument and answers the boolean ones with answer. */
    private final Window.Callback windowCallback = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
            new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                this.calls.add(method.getName() + " " + args[0]);
                return method.getReturnType() == boolean.class ? this.answer : null;
            });
    private final MenuModel menu = new MenuModel(RuntimeEnvironment.getApplication());

    private CodedInputStream written() {
        // Limiting the read to getTotalBytesWritten lets isAtEnd become true after the last field
        // instead of running into the unused, zero-filled rest of buffer.
        return CodedInputStream.newInstance(this.buffer, 0, this.output.getTotalBytesWritten());
    }

    @Test
    public void fieldsOfEachKindReadBack() throws Exception {
        this.writer.writeDouble(1, 1.5);
        // writeFloat takes the value first and the field number second, unlike the other writers
        // here.
        this.writer.writeFloat(2.5f, 2);
        this.writer.writeInt32(3, -3);
        this.writer.writeSInt32(4, -4);
        this.writer.writeSInt64(5, -5);
        this.writer.writeBool(6, true);
        this.writer.writeEnum(7, 2);
        this.writer.writeFixed32(8, 8);
        this.writer.writeFixed64(9, 9);
        // The k_2 made from bytes 1 and 2 is expected back as those same two bytes after a length
        // prefix of 2.
        this.writer.writeBytes(10, new k_2(new byte[] {1, 2}));
        final CodedInputStream in = this.written();
        // Each tag is the field number shifted left 3 bits, or-ed with the wire type: 1 << 3 | 1
        // is 9, type 1 being 64-bit, as for the double.
        assertEquals(1 << 3 | 1, in.readTag());
        assertEquals(1.5, in.readDouble(), 0);
        // Wire type 5 is 32-bit, so the float's tag is 2 << 3 | 5, or 21; varint fields use type
        // 0, leaving just the shifted number.
        assertEquals(2 << 3 | 5, in.readTag());
        assertEquals(2.5f, in.readFloat(), 0);
        assertEquals(3 << 3, in.readTag());
        assertEquals(-3, in.readInt32());
        assertEquals(4 << 3, in.readTag());
        assertEquals(-4, in.readSInt32());
        assertEquals(5 << 3, in.readTag());
        assertEquals(-5, in.readSInt64());
        assertEquals(6 << 3, in.readTag());
        assertTrue(in.readBool());
        assertEquals(7 << 3, in.readTag());
        assertEquals(2, in.readEnum());
        assertEquals(8 << 3 | 5, in.readTag());
        assertEquals(8, in.readFixed32());
        assertEquals(9 << 3 | 1, in.readTag());
        assertEquals(9, in.readFixed64());
        // Wire type 2 marks a length-delimited field: 10 << 3 | 2 is 82.
        assertEquals(10 << 3 | 2, in.readTag());
        assertEquals(ByteString.copyFrom(new byte[] {1, 2}), in.readBytes());
        assertTrue(in.isAtEnd());
        // A negative int32 takes ten bytes, as on 64 bits, which brings the whole to 51.
        assertEquals(51, in.getTotalBytesRead());
    }

    @Test
    public void nestedMessagesAndGroupsAreWrittenByTheSchema() throws Exception {
        // The schema is handed the writer and writes field 1 as 150 through it; the cast holds
        // only when that writer is a TaggedWrapper.
        final h1_2 schema = (message, writer) -> ((TaggedWrapper) writer).writeInt32(1, 150);
        // The override returns 3, equal to the bytes the schema writes: tag 8 and 150 as the
        // two-byte varint 0x96 0x01.
        final b_2 message = new b_2() {
            @Override
            public int b(final h1_2 schema) {
                return 3;
            }
        };
        this.writer.writeMessage(11, schema, message);
        this.writer.writeGroup(12, schema, message);
        final CodedInputStream in = this.written();
        // The nested message opens with tag 11 << 3 | 2, or 90, followed by its length, 3.
        assertEquals(11 << 3 | 2, in.readTag());
        assertEquals(3, in.readRawVarint32());
        assertEquals(1 << 3, in.readTag());
        assertEquals(150, in.readInt32());
        // A group has no length: start tag 12 << 3 | 3 (99), the fields, then end tag 12 << 3 | 4
        // (100).
        assertEquals(12 << 3 | 3, in.readTag());
        assertEquals(1 << 3, in.readTag());
        assertEquals(150, in.readInt32());
        assertEquals(12 << 3 | 4, in.readTag());
        assertTrue(in.isAtEnd());
        // The null check is expected to name the missing parameter output.
        assertEquals("output", assertThrows(NullPointerException.class, () -> new TaggedWrapper((o_2) null)).getMessage());
    }

    @Test
    public void contentInfoViewShowsTheWrappedContentInfo() {
        final ClipData clip = ClipData.newPlainText("label", "text");
        final ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // Single-argument construction from a ContentInfo gives the ContentInfoView pairing; each
        // getter reads through to info, and toString wraps its text in ContentInfoCompat{...}.
        final TaggedWrapper view = new TaggedWrapper(info);
        assertSame(clip, view.getClipData());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, view.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, view.getSource());
        assertSame(info, view.getWrapped());
        assertEquals("ContentInfoCompat{" + info + "}", view.toString());
    }

    @Test
    public void totpEnrollmentContinues() throws Exception {
        final FirebaseAuth auth = new FirebaseAuth();
        // Built from a FirebaseAuth with tag 0, the wrapper acts as a continuation whose then
        // returns a Task.
        final TaggedWrapper continuation = new TaggedWrapper(auth, 0);
        // A successful zzahn result becomes a TotpSecretInfo carrying its six values in order plus
        // the auth given at construction.
        final TotpSecretInfo info = (TotpSecretInfo) ((Task) continuation.then(Tasks.forResult(new zzahn("secret", "SHA1", 6, 30, 99L, "session")))).getResult();
        assertEquals(List.of("secret", "SHA1", 6, 30, 99L, "session"),
                List.of(info.secretKey, info.hashAlgorithm, info.codeLength, info.codeIntervalSeconds, info.enrollmentDeadline, info.sessionInfo));
        assertSame(auth, info.auth);

        final Exception failure = new Exception("failed");
        // A failed task passes its exception through unchanged in the returned Task.
        assertSame(failure, ((Task) continuation.then(Tasks.forException(failure))).getException());
        final zzahh other = new zzahh() {};
        // A result of another zzahh type is rejected with an IllegalArgumentException whose
        // message names that class; so is a zzahn with an empty secret key.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> continuation.then(Tasks.forResult(other))).getMessage().contains(other.getClass().getName()));
        assertThrows(IllegalArgumentException.class, () -> continuation.then(Tasks.forResult(new zzahn("", "SHA1", 6, 30, 99L, "session"))));
    }

    @Test
    public void tokenSessionContinues() throws Exception {
        final zzad session = new zzad();
        final TaggedWrapper continuation = new TaggedWrapper(new SessionHolder(session), 16);
        // The zzao result is expected to hold the token string and the very zzad the holder keeps.
        final zzao result = (zzao) ((Task) continuation.then(Tasks.forResult(new tokens.TokenResult("token")))).getResult();
        assertEquals("token", result.a);
        assertSame(session, result.e);
        final Exception failure = new Exception("failed");
        assertSame(failure, ((Task) continuation.then(Tasks.forException(failure))).getException());
    }

    @Test
    public void menuModeChangeReportsThePanelOrForwards() {
        final Toolbar toolbar = new Toolbar();
        final TaggedWrapper host = new TaggedWrapper(new ToolbarActionHost(new DecorToolbar(toolbar), this.windowCallback), 2);
        // With the overflow showing, a mode change only closes the panel, giving one onPanelClosed
        // call.
        toolbar.overflowShowing = true;
        host.onMenuModeChange(this.menu);
        assertEquals(List.of("onPanelClosed 108"), this.calls);

        toolbar.overflowShowing = false;
        // With the overflow hidden the panel is prepared first; onMenuOpened follows only when
        // onPreparePanel answers true, so the second change records onPreparePanel alone.
        this.answer = true;
        host.onMenuModeChange(this.menu);
        this.answer = false;
        host.onMenuModeChange(this.menu);
        assertEquals(List.of("onPanelClosed 108", "onPreparePanel 0", "onMenuOpened 108", "onPreparePanel 0"), this.calls);

        final ActionMenuView menuView = new ActionMenuView();
        // Tag 0 around an ActionMenuView forwards the mode change; while J is unset nothing is
        // recorded.
        final TaggedWrapper forwarder = new TaggedWrapper(menuView, 0);
        forwarder.onMenuModeChange(this.menu);
        assertEquals(4, this.calls.size());
        menuView.J = host;
        // Once J holds host the change reaches it; with the overflow hidden and answer false, it
        // adds one call, onPreparePanel.
        forwarder.onMenuModeChange(this.menu);
        assertEquals(5, this.calls.size());
    }

    @Test
    public void menuItemSelectionAsksTheToolbarThenTheWindow() {
        final MenuItem item = this.menu.add("item");
        final Toolbar toolbar = new Toolbar();
        final boolean[] handled = {true};
        toolbar.U = () -> handled[0];
        final ActionMenuView menuView = new ActionMenuView();
        final TaggedWrapper selection = new TaggedWrapper(menuView, 0);
        // Without O the selection is not handled; with O holding the toolbar and handled true, it
        // is.
        assertFalse(selection.onMenuItemSelected(this.menu, item));
        menuView.O = new ObjectRef(toolbar);
        assertTrue(selection.onMenuItemSelected(this.menu, item));
        assertFalse(new TaggedWrapper(menuView, 2).onMenuItemSelected(this.menu, item));

        handled[0] = false;
        // With handled false and no W yet, the selection fails without reaching the window.
        assertFalse(selection.onMenuItemSelected(this.menu, item));
        // Through W's MenuClickRelay the selection falls to the window callback, whose answer
        // decides the result; each try records onMenuItemSelected with its first argument.
        toolbar.W = new MenuClickRelay(new ToolbarActionHost(new DecorToolbar(toolbar), this.windowCallback));
        this.answer = true;
        assertTrue(selection.onMenuItemSelected(this.menu, item));
        this.answer = false;
        assertFalse(selection.onMenuItemSelected(this.menu, item));
        assertEquals(List.of("onMenuItemSelected 0", "onMenuItemSelected 0"), this.calls);
    }

    @Test
    public void eventHubKeepsListenersAndSubscriptions() {
        final EventHub hub = new EventHub();
        // Single-argument construction from an EventHub gives a ListenerRegistry that delegates
        // each call to hub, whose public collections the test inspects.
        final TaggedWrapper registry = new TaggedWrapper(hub);
        final listeners.EventListener listener = new listeners.EventListener() {};
        final observers.Observer observer = new observers.Observer() {};
        registry.add(listener);
        assertEquals(List.of(listener), hub.listeners);
        registry.remove(listener);
        assertTrue(hub.listeners.isEmpty());

        registry.addEventListener(3, observer);
        final subscriptions.Subscription subscription = registry.getSubscriptionById(3);
        assertEquals(3, subscription.id);
        assertEquals(List.of(observer), subscription.observers);
        // Removing the last observer leaves an empty subscription under id 3 until
        // removeSubscriptionById drops it.
        registry.removeEventListener(3, observer);
        assertTrue(subscription.observers.isEmpty());
        registry.removeSubscriptionById(3);
        assertNull(registry.getSubscriptionById(3));
    }

    @Test
    public void eachBufferIsNew() {
        // The no-argument construction pairs as a BufferFactory; each createBuffer makes a new
        // BoundedBuffer.
        final TaggedWrapper factory = new TaggedWrapper();
        final Buffer buffer = factory.createBuffer(1);
        assertTrue(buffer instanceof BoundedBuffer);
        assertNotSame(buffer, factory.createBuffer(1));
    }

    @Test
    public void proxyDefaultPortFollowsTheScheme() {
        assertEquals(443, new TaggedWrapper(new ProxyConfig(ProxyConfig.Scheme.HTTPS)).getDefaultPort());
        assertEquals(80, new TaggedWrapper(new ProxyConfig(ProxyConfig.Scheme.HTTP)).getDefaultPort());
    }

    @Test
    public void authTokenChangesAreSentOnlyWhenConnected() {
        final PersistentConnection connection = new PersistentConnection();
        connection.connected = true;
        final TaggedWrapper listener = new TaggedWrapper(new database.Repo(connection), 0);
        listener.onAuthTokenChanged("token");
        // While connected, a token sends auth carrying it, and null sends unauth with an empty
        // map, in that order.
        listener.onAuthTokenChanged(null);
        assertEquals(List.of(Map.entry("auth", Map.of("token", "token")), Map.entry("unauth", Map.of())), connection.outgoing);

        final PersistentConnection offline = new PersistentConnection();
        // Offline, the token is only stored in authToken and nothing is sent.
        new TaggedWrapper(new database.Repo(offline), 0).onAuthTokenChanged("later");
        assertEquals("later", offline.authToken);
        assertTrue(offline.outgoing.isEmpty());
    }

    @Test
    public void configValuesAreCollectedFromTheCacheMadeOnce() {
        final ProcessType app = ProcessType.appType;
        final ProcessType killSwitch = ProcessType.getOrCreate("KILLSWITCH");
        final HashMap<Object, Object> values = new HashMap<>(Map.of(app, Map.of("a", new ConfigValue("1")), killSwitch, Map.of("b", new ConfigValue("2"))));
        // ConfigStore is a singleton, so the source set here stays after the test; it returns a
        // fresh copy of values on each read.
        ConfigStore.getInstance().source = () -> new HashMap<>(values);
        final TaggedWrapper config = new TaggedWrapper(0, 0);
        assertEquals(Map.of("a", "1"), config.collectValues(app));
        // null collects across all process types, merging their name-to-value maps into one.
        assertEquals(Map.of("a", "1", "b", "2"), config.collectValues(null));
        assertEquals(Map.of(), config.collectValues(ProcessType.getOrCreate("EMPTY")));
        values.put(app, Map.of("a", new ConfigValue("changed")));
        // The cache is made once from the first load, so replacing app's values afterwards does
        // not show through.
        assertEquals(Map.of("a", "1"), config.collectValues(app));
    }

    @Test
    public void defaultPipelineIsBuiltWithOneSessionCollector() {
        final CollectorStage stage = ((AnalyticsPipeline) new TaggedWrapper(12, 0).payload).head.stage;
        final FrameRouter router = stage.routing.router;
        assertEquals(EnumSet.range(FrameType.SESSION_INFO, FrameType.TIMER), router.primaryRoutes.keySet());
        // All 18 primary routes, one per type PRIMARY_TYPES copies from FrameType, start out null.
        assertEquals(Collections.nCopies(18, null), new ArrayList<>(router.primaryRoutes.values()));
        assertEquals(Collections.singletonMap(FrameType.FLUSH, null), router.secondaryRoutes);
        assertTrue(router.settings.enabled);

        assertEquals(1, stage.collectors.size());
        final SessionCollector collector = (SessionCollector) stage.collectors.get(0);
        assertSame(stage, collector.owner.value);
        assertEquals(EnumSet.range(FrameType.SESSION_INFO, FrameType.SESSION_ID), collector.frames.keySet());
        // Start, end and pause times begin at Long.MIN_VALUE, and both states begin at 1.
        assertEquals(List.of(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE, 1, 1),
                List.of(collector.startTime, collector.endTime, collector.pauseTime, collector.state, collector.previousState));
        assertFalse(collector.started.get());
    }

    @Test
    public void otherPairingsHoldTheirPayloads() {
        assertEquals(0, ((java.util.concurrent.atomic.AtomicInteger) new TaggedWrapper().payload).get());
        assertTrue(new TaggedWrapper(13, 0).payload instanceof store.EntryStore);
        assertNull(new TaggedWrapper(1).payload);
        // The tag follows from which constructor overload the argument type selects.
        assertEquals(4, new TaggedWrapper(new host.ActivityHost()).tag);
        assertEquals(14, new TaggedWrapper(new com.google.android.gms.auth.api.signin.internal.SignInHubActivity()).tag);
        assertEquals(23, new TaggedWrapper(new bridge.ProxyApiRegistrar()).tag);
        // The null check is expected to name the missing parameter pigeonRegistrar.
        assertEquals("pigeonRegistrar", assertThrows(NullPointerException.class, () -> new TaggedWrapper((bridge.ProxyApiRegistrar) null)).getMessage());
    }
}
