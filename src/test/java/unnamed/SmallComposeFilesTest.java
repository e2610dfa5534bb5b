/*
 * Plain JUnit tests of small Compose, coroutine and camera pieces, each built directly and driven
 * through its public fields and methods without a composition. Delegates get a Values object whose
 * answers all differ, so a returned number shows which member was reached. Element tests build a
 * node with create, retarget it with update, and then check that equals and hashCode follow the
 * same fields.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import kotlin.Lazy;

public class SmallComposeFilesTest {
    /** Insets and padding whose values tell which member answered. */
    private static final class Values implements WindowInsets, Lazy, PaddingValues, Density {
        public float getDensity() { return 7f; }
        public float getFontScale() { return 1f; }
        public int minWidth(Density m) { return (int) m.getDensity(); }
        public int minHeight(Density m, LayoutDirection d) { return d == LayoutDirection.Rtl ? 2 : 3; }
        public int maxWidth(Density m) { return 4; }
        public int maxHeight(Density m, LayoutDirection d) { return 5; }
        public float calculateBottomPadding() { return 1f; }
        public float calculateLeftPadding(LayoutDirection d) { return d == LayoutDirection.Ltr ? 2f : 0f; }
        public float calculateRightPadding(LayoutDirection d) { return 3f; }
        public float calculateTopPadding() { return 4f; }
        public Object getValue() { return this; }
        public boolean isInitialized() { return true; }
    }

    @Test
    public void lazyDelegatesForwardToTheSuppliedValue() {
        LazyDelegate insets = new LazyDelegate();
        insets.lazy = new Values();
        Density density = new Values();
        // Traced: minWidth returns the passed density 7, minHeight with Rtl gives 2, maxWidth 4
        // and maxHeight 5, so the delegate reads its lazy value and passes the arguments through.
        assertEquals(List.of(7, 2, 4, 5), List.of(insets.minWidth(density), insets.minHeight(density, LayoutDirection.Rtl),
                insets.maxWidth(density), insets.maxHeight(density, LayoutDirection.Ltr)));
        LazyDensityDelegate delegate = new LazyDensityDelegate();
        delegate.delegate = new Values();
        // Left padding with Ltr is 2, which shows the layout direction reaches the delegate's
        // target.
        assertEquals(List.of(1f, 2f, 3f, 4f), List.of(delegate.calculateBottomPadding(), delegate.calculateLeftPadding(LayoutDirection.Ltr), delegate.calculateRightPadding(LayoutDirection.Rtl), delegate.calculateTopPadding()));
    }

    @Test
    public void elementsNodesAndEditCommand() {
        // A fresh EmptyState does not equal the shared instance, and the instance's hash is pinned
        // to a fixed value.
        assertNotEquals(EmptyState.INSTANCE, new EmptyState());
        assertEquals(-1929324230, EmptyState.INSTANCE.hashCode());
        EmptyState.INSTANCE.update(new SelectionState());
        assertSame(Markers.PENDING, new SuspendHolder().get());

        EditingBuffer buffer = new EditingBuffer("hello");
        buffer.compositionStart = 1;
        buffer.compositionEnd = 4;
        FinishComposingTextCommand command = new FinishComposingTextCommand();
        // Finishing composition resets both composition bounds to -1 and leaves the text as it
        // was.
        command.applyTo(buffer);
        assertEquals(List.of(-1, -1, "hello"), List.of(buffer.compositionStart, buffer.compositionEnd, buffer.text.toString()));
        // Two separate commands hash alike, so the hash depends on no per-instance state.
        assertEquals(new FinishComposingTextCommand().hashCode(), command.hashCode());
    }

    @Test
    public void update3AAppliesModesUntilClosed() {
        Controller3A controller = new Controller3A();
        controller.afMode = new AfMode(1);
        CameraGraphSession session = new CameraGraphSession(controller);
        // With 2 as the last argument, only the AE mode reaches the controller: AE becomes 2 while
        // AF keeps 1 rather than 4, and the returned result is already completed.
        assertTrue(TextLayoutFactory.updateParagraph(session, new AeMode(2), new AfMode(4), null, null, null, null, 2).isCompleted());
        assertEquals(List.of(new AeMode(2), new AfMode(1)), List.of(controller.aeMode, controller.afMode));
        // Once the session is closed, the same call fails with an IllegalStateException that names
        // the session by its toString.
        session.closed.close();
        try {
            TextLayoutFactory.updateParagraph(session, null, null, null, null, null, null, 63);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Cannot call update3A on " + session + " after close.", expected.getMessage());
        }
    }

    @Test
    public void tokenHoldersAndSegmentReference() {
        assertEquals(List.of(ColorSchemeKeyTokens.OnSurfaceVariant, ShapeKeyTokens.CornerFull, TypographyKeyTokens.LabelMedium, 80.0f),
                List.of(ChipDefaults.iconColor, ChipDefaults.shape, ChipDefaults.labelStyle, ChipDefaults.height));
        assertEquals(ColorSchemeKeyTokens.PrimaryContainer, ContainerDefaults.primaryContainerColor);
        // The default config is checked at 6 against 0.4, with a 1e-6 tolerance for float
        // rounding.
        assertEquals(0.4f, ChannelDefaults.defaultConfig.valueAt(6), 1e-6);
        assertEquals(new Dp(0f), DefaultDp.DEFAULT_VALUE);

        SemaphoreSegment first = new SemaphoreSegment(0, null, 2);
        // The reference factory builds the next segment from an id and the previous segment, so id
        // 1 links back to the first.
        SemaphoreSegment next = (SemaphoreSegment) CreateSegmentReference.INSTANCE.invoke(1L, first);
        assertEquals(List.of(1L, first), List.of(next.id, next.prev));
    }

    @Test
    public void lookaheadCoordinatesMeasureThroughTheirCoordinator() {
        NodeCoordinator rootCoordinator = new NodeCoordinator(new UiNode("Layout"), null, 0L, 100, 100);
        rootCoordinator.tail().isAttached = true;
        LookaheadDelegate root = new LookaheadDelegate(rootCoordinator, 0L, 100, 100);
        // The child is offset (10, 20) from the root and is 30x40; each coordinator's tail must be
        // attached before its coordinates can be used.
        NodeCoordinator childCoordinator = new NodeCoordinator(new UiNode("Layout"), rootCoordinator, IntOffset.pack(10, 20), 30, 40);
        childCoordinator.tail().isAttached = true;
        LayoutCoordinates child = new LookaheadDelegate(childCoordinator, IntOffset.pack(10, 20), 30, 40).coordinates;

        assertEquals(IntOffset.pack(30, 40), child.size());
        assertSame(root.coordinates, child.parentLayoutCoordinates());
        // Root point (5, 5) in child space is (5 - 10, 5 - 20) = (-5, -15), whether the ancestor
        // is given as lookahead coordinates or as its coordinator.
        assertEquals(List.of(Offset.pack(-5f, -15f), Offset.pack(-5f, -15f)),
                List.of(child.localPositionOf(root.coordinates, Offset.pack(5f, 5f)), child.localPositionOf(rootCoordinator, Offset.pack(5f, 5f))));
        // The other way round, child point (1, 1) plus the offset (10, 20) gives (11, 21) in root
        // space.
        assertEquals(Offset.pack(11f, 21f), child.localToRoot(Offset.pack(1f, 1f)));

        // A coordinator whose tail was never attached makes the parent lookup throw.
        NodeCoordinator detached = new NodeCoordinator(new UiNode("Layout"), rootCoordinator, 0L, 5, 5);
        try {
            new LookaheadDelegate(detached, 0L, 5, 5).coordinates.parentLayoutCoordinates();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("LayoutCoordinate operations are only valid when isAttached is true", expected.getMessage());
        }
    }

    @Test
    public void focusRequesterAndScrollableElements() {
        FocusRequester first = new FocusRequester();
        FocusRequester second = new FocusRequester();
        FocusRequesterElement element = new FocusRequesterElement();
        element.focusRequester = first;
        FocusRequesterNode node = (FocusRequesterNode) element.create();
        first.nodes.add(node);
        FocusRequesterElement moved = new FocusRequesterElement();
        moved.focusRequester = second;
        assertNotEquals(element, moved);
        // Updating with a new requester moves the node from the old requester's list to the new
        // one's, leaving first empty and second with one node.
        moved.update(node);
        assertEquals(List.of(0, 1), List.of(first.nodes.size(), second.nodes.size()));
        assertSame(second, node.focusRequester);
        // Once both elements hold the same requester they are equal and hash alike, so equality
        // follows the requester.
        element.focusRequester = second;
        assertEquals(List.of(moved, moved.hashCode()), List.of(element, element.hashCode()));

        ScrollableState state = new ScrollableState();
        MarkerState marker = new MarkerState();
        marker.source = state;
        marker.anchor = Orientation.Vertical;
        marker.enabled = true;
        ScrollableNode scrollNode = (ScrollableNode) marker.create();
        // create copies state and orientation into the node; reverseDirection starts false while
        // active is unset.
        assertEquals(List.of(state, Orientation.Vertical, false), List.of(scrollNode.state, scrollNode.orientation, scrollNode.reverseDirection));
        MarkerState reversed = new MarkerState();
        reversed.source = state;
        reversed.anchor = Orientation.Vertical;
        reversed.enabled = true;
        reversed.active = true;
        assertNotEquals(marker, reversed);
        // Updating from an element with active set turns on reverseDirection in the existing node
        // rather than replacing it.
        reversed.update(scrollNode);
        assertTrue(scrollNode.reverseDirection);
        // Matching active makes the two elements equal with equal hashes; two default elements
        // also hash alike.
        marker.active = true;
        assertEquals(List.of(marker, marker.hashCode()), List.of(reversed, reversed.hashCode()));
        assertEquals(new MarkerState().hashCode(), new MarkerState().hashCode());
    }
}
