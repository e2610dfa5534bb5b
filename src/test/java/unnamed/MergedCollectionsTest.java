package unnamed;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MergedCollectionsTest {
    /** Stores k as the set's missing add would: control byte (and its cloned copy) and slot. */
    private static void put(LongSet s, long k) {
        int h = Long.hashCode(k) * -862048943;
        h ^= h << 16;
        int i = s.findInsertSlot(h >>> 7);
        for (int at : new int[] {i, ((i - 7) & s.capacity) + (7 & s.capacity)}) {
            int shift = (at & 7) << 3;
            s.control[at >> 3] = s.control[at >> 3] & ~(255L << shift) | ((long) (h & 127) << shift);
        }
        s.slots[i] = k;
        s.size++;
    }

    @Test
    public void longSetFindsEqualsAndPrints() {
        LongSet a = new LongSet(3);
        LongSet b = new LongSet(20);
        for (long k : new long[] {1, 2, 100, -9}) put(a, k);
        for (long k : new long[] {-9, 100, 2, 1}) put(b, k);
        assertTrue(a.contains(100) && a.contains(-9));
        assertFalse(a.contains(5));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        put(b, 7);
        assertNotEquals(a, b);
        LongSet one = new LongSet(0);
        assertEquals("[]", one.toString());
        assertFalse(one.contains(0));
        one = new LongSet(1);
        put(one, 42);
        assertEquals("[42]", one.toString());
        try {
            new LongSet(-1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Capacity must be a positive value.", e.getMessage());
        }
    }

    @Test
    public void entryAndKeyViewsActOnTheTreeMap() {
        it1 map = new it1();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        Set entries = map.entrySet();
        assertTrue(entries.contains(new SimpleEntry<>("a", 1)));
        assertFalse(entries.contains(new SimpleEntry<>("a", 2)));
        assertFalse(entries.contains(new SimpleEntry<>(5, 1)));
        assertFalse(entries.contains(new SimpleEntry<>(null, 1)));
        assertFalse(entries.contains("a"));
        assertFalse(entries.remove(new SimpleEntry<>("a", 2)));
        assertTrue(entries.remove(new SimpleEntry<>("a", 1)));
        assertEquals(2, entries.size());
        Set keys = map.keySet();
        assertEquals(Arrays.asList("b", "c"), new ArrayList<>(keys));
        assertFalse(keys.remove(null));
        assertFalse(keys.remove(7));
        assertTrue(keys.remove("b"));
        assertEquals(1, map.size());
        keys.clear();
        assertTrue(map.isEmpty());

        ci arrayMap = new ci();
        arrayMap.put("x", 1);
        arrayMap.put("y", 2);
        Set other = arrayMap.keySet();
        assertEquals(Arrays.asList("x", "y"), new ArrayList<>(other));
        assertTrue(other.contains("y"));
        assertTrue(other.remove("x"));
        assertEquals(1, other.size());
        assertFalse(arrayMap.containsKey("x"));
    }

    @Test
    public void subListChecksRangesAndKeepsTheFirstParent() {
        BaseList parent = new BaseList(0) {
            @Override
            public Object get(int i) {
                return i * 10;
            }

            @Override
            public int size() {
                return 10;
            }
        };
        SubList sub = new SubList(parent, 2, 5);
        assertEquals(Arrays.asList(20, 30, 40), sub);
        SubList nested = (SubList) sub.subList(1, 3);
        assertSame(parent, nested.parent);
        assertEquals(3, nested.offset);
        assertEquals(40, nested.get(1));
        try {
            sub.get(3);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index: 3, size: 3", e.getMessage());
        }
        assertThrows(IndexOutOfBoundsException.class, () -> new SubList(parent, 0, 11));
        assertThrows(IllegalArgumentException.class, () -> new SubList(parent, 4, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(0, 4));
    }

    @Test
    public void lockFreeQueueGrowsKeepsOrderAndRefusesWhenClosed() {
        LockFreeQueueHolder queue = new LockFreeQueueHolder();
        List<Runnable> tasks = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Runnable task = () -> { };
            tasks.add(task);
            assertTrue(queue.addTask(task));
        }
        assertEquals(20, queue.size());
        for (int i = 0; i < 20; i++) {
            assertSame(tasks.get(i), queue.removeFirstTask());
        }
        assertNull(queue.removeFirstTask());
        assertEquals(0, queue.size());
        ((iv1) ki.a.getObjectVolatile(queue, LockFreeQueueHolder.curOffset)).close();
        assertFalse(queue.addTask(() -> { }));
    }
}
