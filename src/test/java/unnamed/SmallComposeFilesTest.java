package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import kotlin.LazyKt;
import kotlinx.coroutines.Deferred;
import org.junit.Test;

public class SmallComposeFilesTest {
    private static final class Insets implements Layoutable, LazyValue {
        @Override
        public int minWidth(Measurer m) {
            return (int) m.getDensity();
        }

        @Override
        public int minHeight(Measurer m, Direction d) {
            return d == ln1.Rtl ? 2 : 3;
        }

        @Override
        public int maxWidth(Measurer m) {
            return 4;
        }

        @Override
        public int maxHeight(Measurer m, Direction d) {
            return 5;
        }

        @Override
        public Object getValue() {
            return this;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    @Test
    public void lazyDelegatesForwardToTheSuppliedValue() {
        LazyDelegate insets = new LazyDelegate();
        insets.lazy = new Insets();
        Measurer density = new Measurer() {
            public float getDensity() {
                return 7f;
            }

            public float getFontScale() {
                return 1f;
            }
        };
        assertEquals(List.of(7, 2, 4, 5), List.of(insets.minWidth(density), insets.minHeight(density, ln1.Rtl),
                insets.maxWidth(density), insets.maxHeight(density, ln1.Ltr)));

        bd2 padding = new bd2() {
            public float a() {
                return 1f;
            }

            public float b(ln1 d) {
                return d == ln1.Ltr ? 2f : 0f;
            }

            public float c(ln1 d) {
                return 3f;
            }

            public float d() {
                return 4f;
            }
        };
        LazyDensityDelegate delegate = new LazyDensityDelegate();
        kotlin.Lazy lazy = LazyKt.lazy(() -> padding);
        delegate.delegate = new vd2() {
            public Object getValue() {
                return lazy.getValue();
            }

            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
        assertEquals(List.of(1f, 2f, 3f, 4f), List.of(delegate.a(), delegate.b(ln1.Ltr), delegate.c(ln1.Rtl), delegate.d()));
    }

    @Test
    public void elementsNodesAndEditCommand() {
        assertSame(EmptyState.INSTANCE, EmptyState.INSTANCE);
        assertNotEquals(EmptyState.INSTANCE, new EmptyState());
        assertEquals(-1929324230, EmptyState.INSTANCE.hashCode());
        EmptyState.INSTANCE.update(new SelectionState());
        try {
            EmptyState.INSTANCE.update(new FocusRequesterNode());
            fail();
        } catch (ClassCastException expected) {
        }
        assertSame(Markers.PENDING, new SuspendHolder().get());

        tq0 buffer = new tq0("hello");
        buffer.d = 1;
        buffer.e = 4;
        FinishComposingTextCommand command = new FinishComposingTextCommand();
        command.a(buffer);
        assertEquals(List.of(-1, -1, "hello"), List.of(buffer.d, buffer.e, buffer.a.toString()));
        assertEquals(new FinishComposingTextCommand(), command);
        assertEquals(new FinishComposingTextCommand().hashCode(), command.hashCode());
    }

    @Test
    public void update3AAppliesModesUntilClosed() {
        Controller3A controller = new Controller3A();
        controller.afMode = new i4(1);
        dx session = new dx(controller);
        List regions = List.of("r");
        Deferred result = TextLayoutFactory.updateParagraph(session, new h4(2), new i4(4), new bm(3), regions, null,
                null, 2);
        assertTrue(result.isCompleted());
        assertEquals(List.of(new h4(2), new i4(1), new bm(3), regions),
                List.of(controller.aeMode, controller.afMode, controller.awbMode, controller.aeRegions));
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
        assertEquals(List.of(ColorRole.PrimaryContainer, 6.0f, 8.0f), List.of(ContainerDefaults.primaryContainerColor,
                ContainerDefaults.mediumPadding, ContainerDefaults.largePadding));
        assertEquals(15, ChannelDefaults.defaultConfig.durationMillis);
        assertEquals(0.4f, ChannelDefaults.defaultConfig.valueAt(6), 1e-6);

        SemaphoreSegment first = new SemaphoreSegment(0, null, 2);
        SemaphoreSegment next = (SemaphoreSegment) CreateSegmentReference.INSTANCE.invoke(1L, first);
        assertEquals(List.of(1L, 0, SemaphoreSegmentKt.SEGMENT_SIZE), List.of(next.id, next.pointers, next.acquirers.length()));
        assertSame(first, next.prev);
        assertEquals("createSegment", CreateSegmentReference.INSTANCE.name);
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
        assertEquals(h82.pack(-5f, -15f), child.L(root.r0, h82.pack(5f, 5f)));
        assertEquals(h82.pack(-5f, -15f), child.L(rootCoordinator, h82.pack(5f, 5f)));
        assertEquals(h82.pack(11f, 21f), child.K(h82.pack(1f, 1f)));
        assertEquals(h82.pack(1f, 1f), child.O(h82.pack(11f, 21f)));
        assertEquals(new xn2(10f, 20f, 40f, 60f), root.r0.M(child, false));

        j62 detached = new j62(new UiNode("Layout"), rootCoordinator, 0L, 5, 5);
        try {
            new fw1(detached, 0L, 5, 5).r0.D();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("LayoutCoordinate operations are only valid when isAttached is true", expected.getMessage());
        }
    }
}
