/*
 * Exercises MultiTask, whose invoke runs a different action chosen by its kind byte; run sets
 * first, second and third and then calls invoke. The tests group kinds by area: message taps, the
 * fingerprint toggle and the notification button (4, 11, 12); a tagged counter, bring-into-view
 * and request delivery (0, 1, 6); lazy keys, keyed scopes, layer shape and pooling listeners (8,
 * 9, 10, 15); and a slot walk, camera config and reader swap (13, 14, 7).
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.galnolia.sync.ui.MainActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBiometricPrompt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {
    private static Object run(int kind, Object first, Object second, Object third) {
        MultiTask task = new MultiTask((byte) kind);
        task.first = first;
        task.second = second;
        task.third = third;
        return task.invoke();
    }

    @Test
    public void tapsFingerprintToggleAndNotifications() {
        List<String> seen = new ArrayList<>();
        // For kind 4, state 2 runs the second function, and a photo in state 1 runs the third; a
        // text message in state 1 runs neither.
        for (Object[] m : new Object[][] {{2, "photo"}, {1, "photo"}, {1, "text"}, {2, "text"}}) {
            run(4, new MessageEntity("m", "c", 0, 0, (String) m[1], "", null, null, null, null, null, 0, (Integer) m[0], null),
                    (Function0) () -> seen.add("retry"), (Function0) () -> seen.add("open"));
        }
        assertEquals(List.of("retry", "open", "retry"), seen);

        var screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        MutableState enabled = new MutableState(true);
        // Kind 11 shows the fingerprint prompt; success runs the callback, and the error on the
        // second call sets the state to false without running it, so seen.get(3) is the one "on".
        run(11, activity, (Function0) () -> seen.add("on"), enabled);
        assertEquals("Enable fingerprint unlock", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(activity.getMainLooper()).idle();
        run(11, activity, (Function0) () -> seen.add("on"), enabled);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Locked");
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("on false", seen.get(3) + " " + enabled.getValue());

        // Kind 12 with state true opens the notification settings for this package; with state
        // false it requests POST_NOTIFICATIONS.
        run(12, activity, new ActivityResultLauncher(new ActivityResultContract((byte) 1), activity), new MutableState(true));
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra("android.provider.extra.APP_PACKAGE"));
        run(12, activity, new ActivityResultLauncher(new ActivityResultContract((byte) 1), activity), new MutableState(false));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        screen.close();
    }

    @Test
    public void counterBringIntoViewAndVisibleRequests() {
        OwnerTaggedCounter counter = new OwnerTaggedCounter(3, 5);
        TaggedCounterHolder holder = new TaggedCounterHolder();
        holder.counter = counter;
        TaggedCounterOwner owner = new TaggedCounterOwner();
        owner.tag = 3;
        run(0, (TaskAction) () -> { }, holder, owner);
        // Kind 0 with owner tag 3 keeps the tag in the bits from 27 up and drops the count from 5
        // to 4.
        assertEquals(3 << 27 | 4, counter.get());

        ContentInViewNode container = new ContentInViewNode();
        NodeCoordinator self = new NodeCoordinator(null, null, 0L, 100, 100);
        BringIntoViewResponderNode node = new BringIntoViewResponderNode(container, self);
        NodeCoordinator child = new NodeCoordinator(null, self, 150L, 10, 20);
        // Without a viewport size, the node throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(1, node, child, null));
        // Width goes in the high 32 bits and height in the low; the child, at packed offset 150
        // and 10 by 20, comes back aligned to the viewport's bottom edge, from 80 to 100.
        container.viewportSize = 100L << 32 | 100;
        assertEquals(new Rect(0f, 80f, 10f, 100f), run(1, node, child, null));

        List<Object> resumed = new ArrayList<>();
        ContinuationImpl<Object> k = new ContinuationImpl<Object>(null) {
            public Object invokeSuspend(Object r) {
                return resumed.add(r) ? kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() : null;
            }
        };
        container.bringIntoViewRequests.requests.add(new BringIntoViewRequest(() -> new Rect(0f, 150f, 10f, 170f), k));
        container.bringIntoViewRequests.requests.add(new BringIntoViewRequest(() -> new Rect(0f, 10f, 10f, 20f), k));
        ScrollDeltaHolder result = new ScrollDeltaHolder();
        // Of the two queued requests, one is resumed and removed and one stays; the reported delta
        // is 50.
        run(6, container, result, new ViewportExtent(50f));
        assertEquals("1 1 50.0", resumed.size() + " " + container.bringIntoViewRequests.requests.size + " " + result.delta);
    }

    @Test
    public void lazyKeysPerKeyScopesLayerShapeAndListeners() {
        MutableIntervalList intervals = new MutableIntervalList((byte) 0);
        intervals.add(6, new LazyListInterval(i -> "k" + i));
        intervals.add(1, new LazyListInterval(i -> null));
        State content = () -> new LazyListIntervalContent(intervals);
        // Keys cover the nearest range 5 to 9, clipped to the 7 items: item 5 keeps k5, and item
        // 6, whose key function gives null, gets DefaultLazyKey(6).
        LazyListItemProvider provider = (LazyListItemProvider) run(8, content, new LazyListState(new LazyLayoutNearestRangeState(new IntRange(5, 9))), new LazyItemScopeImpl());
        assertEquals(Arrays.asList("k5", new DefaultLazyKey(6)), Arrays.asList((Object[]) provider.keyIndexMap.keys));
        assertEquals(6, ((MutableObjectIntMap) provider.keyIndexMap.entries).get(new DefaultLazyKey(6)));

        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = new KeyedScopeNode();
        List<Object> marks = new ArrayList<>();
        Function2 block = (scope, key) -> marks.add(((KeyScope) scope).marked = !((KeyScope) scope).marked);
        // Both runs see an unmarked scope, yet the node holds a single scope for key "a".
        run(9, block, ref, new ScopeKey("a"));
        run(9, block, ref, new ScopeKey("a"));
        assertEquals("[true, true] 1", marks + " " + ((KeyedScopeNode) ref.element).scopes.size());

        UiNode box = new UiNode("Box");
        NodeCoordinator layer = new NodeCoordinator(box, null, 0L, 0, 0);
        Ref.BooleanRef changed = new Ref.BooleanRef();
        // The size is 10 by 20 as packed float bits, with clip true twice and then false; this
        // gives outline bounds 0, 0, 10, 20, a final changed flag of false, and one layer
        // invalidation.
        for (boolean clip : new boolean[] {true, true, false}) {
            run(10, (Function1) s -> {
                ((ReusableGraphicsLayerScope) s).size = (long) Float.floatToRawIntBits(10f) << 32 | Float.floatToRawIntBits(20f);
                return ((ReusableGraphicsLayerScope) s).clip = clip;
            }, layer, changed);
        }
        assertEquals(new Rect(0f, 0f, 10f, 20f) + " false 1", layer.outlineBounds + " " + changed.element + " " + box.layerInvalidations);

        AbstractComposeView view = new AbstractComposeView(RuntimeEnvironment.getApplication());
        PoolingContainerListener listener = () -> { };
        PoolingContainerKt.listenerHolder(view).listeners.add(listener);
        // Kind 15 removes the given listener from the view's pooling listener holder.
        run(15, view, new DisposeOnDetachListener(view), listener);
        assertTrue(PoolingContainerKt.listenerHolder(view).listeners.isEmpty());
    }

    @Test
    public void slotWalkCameraConfigAndReaderSwap() {
        SlotReader layout = new SlotReader();
        for (int i = 0; i < 3; i++) layout.groups.add(new SlotTableGroup(i, null, i + 1));
        FollowingGroupsSource source = new FollowingGroupsSource() {
            public List groupsAfter(Integer key) {
                return List.of(new SlotTableGroup(7, "x", 9), new SlotTableGroup(8, null, 10));
            }
            public boolean hasMore() {
                return true;
            }
        };
        // The walk yields the layout's groups from the anchor on, then the source's groups; the
        // first of these comes back with its data dropped and its third field set to 3.
        SlotTableWalkResult walk = (SlotTableWalkResult) run(13, new Anchor(layout.groups.get(1)), layout, source);
        assertEquals(List.of(new SlotTableGroup(1, null, 2), new SlotTableGroup(2, null, 3), new SlotTableGroup(7, null, 3), new SlotTableGroup(8, null, 10)), walk.groups);

        for (int[] mode : new int[][] {{1, 1}, {0, 0}, {5, 5}}) {
            // The operating mode passes through unchanged, and the parameters merge both maps,
            // with the first map's k overriding the second's.
            CameraGraphConfigFactory.GraphConfig config = (CameraGraphConfigFactory.GraphConfig) run(14, new CameraSessionValues(() -> true, new CameraSessionConfig(mode[0]), Map.of("k", 1), Map.of("k", 0, "d", 2)), new CameraGraphConfigFactory(), new CameraGraphDevice("0"));
            assertEquals(mode[1] + " " + Map.of("k", 1, "d", 2), config.operatingMode + " " + config.parameters);
        }

        ComposerImpl composer = new ComposerImpl();
        ComposerReader previous = composer.reader;
        // When kind 7 throws, the composer's reader stays the one it had before.
        assertThrows(NullPointerException.class, () -> run(7, composer, new ChangeList(), new ComposerReader()));
        assertSame(previous, composer.reader);
    }
}
