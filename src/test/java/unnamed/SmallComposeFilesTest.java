package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class SmallComposeFilesTest {
    /** Insets and padding whose values tell which member answered. */
    private static final class Values implements Layoutable, LazyValue, vd2, bd2, Measurer {
        public float getDensity() { return 7f; }
        public float getFontScale() { return 1f; }
        public int minWidth(Measurer m) { return (int) m.getDensity(); }
        public int minHeight(Measurer m, Direction d) { return d == ln1.Rtl ? 2 : 3; }
        public int maxWidth(Measurer m) { return 4; }
        public int maxHeight(Measurer m, Direction d) { return 5; }
        public float a() { return 1f; }
        public float b(ln1 d) { return d == ln1.Ltr ? 2f : 0f; }
        public float c(ln1 d) { return 3f; }
        public float d() { return 4f; }
        public Object getValue() { return this; }
        public boolean isInitialized() { return true; }
    }

    @Test
    public void lazyDelegatesForwardToTheSuppliedValue() {
        LazyDelegate insets = new LazyDelegate();
        insets.lazy = new Values();
        Measurer density = new Values();
        assertEquals(List.of(7, 2, 4, 5), List.of(insets.minWidth(density), insets.minHeight(density, ln1.Rtl),
                insets.maxWidth(density), insets.maxHeight(density, ln1.Ltr)));
        LazyDensityDelegate delegate = new LazyDensityDelegate();
        delegate.delegate = new Values();
        assertEquals(List.of(1f, 2f, 3f, 4f), List.of(delegate.a(), delegate.b(ln1.Ltr), delegate.c(ln1.Rtl), delegate.d()));
    }

    @Test
    public void elementsNodesAndEditCommand() {
        assertNotEquals(EmptyState.INSTANCE, new EmptyState());
        assertEquals(-1929324230, EmptyState.INSTANCE.hashCode());
        EmptyState.INSTANCE.update(new SelectionState());
        assertSame(Markers.PENDING, new SuspendHolder().get());

        tq0 buffer = new tq0("hello");
        buffer.d = 1;
        buffer.e = 4;
        FinishComposingTextCommand command = new FinishComposingTextCommand();
        command.a(buffer);
        assertEquals(List.of(-1, -1, "hello"), List.of(buffer.d, buffer.e, buffer.a.toString()));
        assertEquals(new FinishComposingTextCommand().hashCode(), command.hashCode());
    }

    @Test
    public void update3AAppliesModesUntilClosed() {
        Controller3A controller = new Controller3A();
        controller.afMode = new i4(1);
        dx session = new dx(controller);
        assertTrue(TextLayoutFactory.updateParagraph(session, new h4(2), new i4(4), null, null, null, null, 2).isCompleted());
        assertEquals(List.of(new h4(2), new i4(1)), List.of(controller.aeMode, controller.afMode));
        session.U.close();
        try {
            TextLayoutFactory.updateParagraph(session, null, null, null, null, null, null, 63);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Cannot call update3A on " + session + " after close.", expected.getMessage());
        }
    }

    @Test
    public void tokenHoldersAndSegmentReference() {
        assertEquals(List.of(ColorRole.OnSurfaceVariant, ShapeKey.CornerFull, TypeStyle.LabelMedium, 80.0f),
                List.of(ChipDefaults.iconColor, ChipDefaults.shape, ChipDefaults.labelStyle, ChipDefaults.height));
        assertEquals(ColorRole.PrimaryContainer, ContainerDefaults.primaryContainerColor);
        assertEquals(0.4f, ChannelDefaults.defaultConfig.valueAt(6), 1e-6);
        assertEquals(new Dp(0f), Defaults2.DEFAULT_VALUE);

        SemaphoreSegment first = new SemaphoreSegment(0, null, 2);
        SemaphoreSegment next = (SemaphoreSegment) CreateSegmentReference.INSTANCE.invoke(1L, first);
        assertEquals(List.of(1L, first), List.of(next.id, next.prev));
    }

    @Test
    public void lookaheadCoordinatesMeasureThroughTheirCoordinator() {
        j62 rootCoordinator = new j62(new UiNode("Layout"), null, 0L, 100, 100);
        rootCoordinator.V0().h0 = true;
        fw1 root = new fw1(rootCoordinator, 0L, 100, 100);
        j62 childCoordinator = new j62(new UiNode("Layout"), rootCoordinator, ph1.pack(10, 20), 30, 40);
        childCoordinator.V0().h0 = true;
        kn1 child = new fw1(childCoordinator, ph1.pack(10, 20), 30, 40).r0;

        assertEquals(ph1.pack(30, 40), child.l());
        assertSame(root.r0, child.D());
        assertEquals(List.of(h82.pack(-5f, -15f), h82.pack(-5f, -15f)),
                List.of(child.L(root.r0, h82.pack(5f, 5f)), child.L(rootCoordinator, h82.pack(5f, 5f))));
        assertEquals(h82.pack(11f, 21f), child.K(h82.pack(1f, 1f)));

        j62 detached = new j62(new UiNode("Layout"), rootCoordinator, 0L, 5, 5);
        try {
            new fw1(detached, 0L, 5, 5).r0.D();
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
        moved.update(node);
        assertEquals(List.of(0, 1), List.of(first.nodes.size(), second.nodes.size()));
        assertSame(second, node.focusRequester);
        element.focusRequester = second;
        assertEquals(List.of(moved, moved.hashCode()), List.of(element, element.hashCode()));

        SourceRef state = new SourceRef();
        MarkerState marker = new MarkerState();
        marker.source = state;
        marker.anchor = Mode.Vertical;
        marker.enabled = true;
        MutableSnapshot scrollNode = (MutableSnapshot) marker.create();
        assertEquals(List.of(state, Mode.Vertical, false), List.of(scrollNode.state, scrollNode.orientation, scrollNode.reverseDirection));
        MarkerState reversed = new MarkerState();
        reversed.source = state;
        reversed.anchor = Mode.Vertical;
        reversed.enabled = true;
        reversed.active = true;
        assertNotEquals(marker, reversed);
        reversed.update(scrollNode);
        assertTrue(scrollNode.reverseDirection);
        marker.active = true;
        assertEquals(List.of(marker, marker.hashCode()), List.of(reversed, reversed.hashCode()));
        assertEquals(new MarkerState().hashCode(), new MarkerState().hashCode());
    }
}
