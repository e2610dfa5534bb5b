/*
 * Unit tests for several collection types without Android: LongSet equality, hashing and toString;
 * the entry and key views of LinkedTreeMap and ArrayMap; SubList ranges and nesting; and a
 * lock-free task queue's order and closing. put fills a LongSet directly through its control words
 * and slots, so these tests depend on the set's internal layout.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Set;

import org.junit.Test;

public class MergedCollectionsTest {
	// Stores k as the set's missing add would: control byte, its cloned copy, and slot.
	static void put(LongSet s, long k) {
		// The mixed hash is used in two parts: the bits above the low 7 choose the probe start,
		// and the low 7 bits are the tag stored in the control byte.
		int h = Long.hashCode(k) * -862048943;
		h ^= h << 16;
		int i = s.findInsertSlot(h >>> 7);
		// Each tag is written twice, at the slot and at ((i - 7) & capacity) + (7 & capacity); for
		// example, with capacity 15, slot 2 also writes byte 18.
		for (int at : new int[] {i, ((i - 7) & s.capacity) + (7 & s.capacity)}) {
			// Byte "at" lives in word at >> 3 at bit offset (at & 7) * 8; the old byte is masked
			// out before the tag is ORed in.
			int sh = (at & 7) << 3;
			s.control[at >> 3] = s.control[at >> 3] & ~(255L << sh) | ((long) (h & 127) << sh);
		}
		s.slots[i] = k;
		s.size++;
	}

	@Test
	public void longSet() {
		LongSet a = new LongSet(3), b = new LongSet(20), one = new LongSet(1);
		for (long k : new long[] {1, 2, 100, -9}) put(a, k);
		for (long k : new long[] {-9, 100, 2, 1}) put(b, k);
		assertTrue(a.contains(100) && a.contains(-9));
		assertFalse(a.contains(5));
		// Sets filled in different orders and at different capacities still compare equal and hash
		// the same.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		put(b, 7);
		assertNotEquals(a, b);
		assertEquals("[]", new LongSet(0).toString());
		put(one, 42);
		assertEquals("[42]", one.toString());
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new LongSet(-1));
		// A negative capacity is refused with this exact message.
		assertEquals("Capacity must be a positive value.", e.getMessage());
	}

	@Test
	public void mapViews() {
		LinkedTreeMap map = new LinkedTreeMap();
		map.put("a", 1);
		map.put("b", 2);
		map.put("c", 3);
		Set entries = map.entrySet();
		assertTrue(entries.contains(new SimpleEntry<>("a", 1)));
		// A wrong value, a wrong key, a null key and an object that is not an entry are neither
		// contained nor removed.
		for (Object absent : new Object[] {new SimpleEntry<>("a", 2), new SimpleEntry<>(5, 1), new SimpleEntry<>(null, 1), "a"}) {
			assertFalse(entries.contains(absent));
			assertFalse(entries.remove(absent));
		}
		assertTrue(entries.remove(new SimpleEntry<>("a", 1)));
		Set keys = map.keySet();
		assertEquals(asList("b", "c"), new ArrayList<>(keys));
		// Removing null or an absent key returns false and leaves the map unchanged.
		assertFalse(keys.remove(null) || keys.remove(7));
		assertTrue(keys.remove("b"));
		keys.clear();
		assertTrue(map.isEmpty());
		ArrayMap arrayMap = new ArrayMap();
		arrayMap.put("x", 1);
		arrayMap.put("y", 2);
		Set other = arrayMap.keySet();
		assertEquals(asList("x", "y"), new ArrayList<>(other));
		// Removing through the key set writes through to the ArrayMap.
		assertTrue(other.remove("x") && !arrayMap.containsKey("x"));
	}

	@Test
	public void subList() {
		BaseList parent = new BaseList(0) {
			public Object get(int i) {
				return i * 10;
			}

			public int size() {
				return 10;
			}
		};
		SubList sub = new SubList(parent, 2, 5);
		// The view covers parent indexes 2 to 4, so its values are 20, 30 and 40.
		assertEquals(asList(20, 30, 40), sub);
		SubList nested = (SubList) sub.subList(1, 3);
		// A sublist of a sublist points at the original parent with the offsets added, so nested
		// index 1 is parent index 4, value 40.
		assertSame(parent, nested.parent);
		assertEquals(40, nested.get(1));
		assertEquals("index: 3, size: 3", assertThrows(IllegalArgumentException.class, () -> sub.get(3)).getMessage());
		// An end past the parent's size of 10 and a start after the end are refused with different
		// exceptions.
		assertThrows(IndexOutOfBoundsException.class, () -> new SubList(parent, 0, 11));
		assertThrows(IllegalArgumentException.class, () -> new SubList(parent, 4, 2));
	}

	@Test
	public void lockFreeQueue() {
		LockFreeQueueHolder queue = new LockFreeQueueHolder();
		ArrayList<Runnable> tasks = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			tasks.add(() -> { });
			assertTrue(queue.addTask(tasks.get(i)));
		}
		assertEquals(20, queue.size());
		// Tasks come out in the order they were added, and an empty queue returns null.
		for (Runnable task : tasks) assertSame(task, queue.removeFirstTask());
		assertNull(queue.removeFirstTask());
		((LockFreeTaskQueueCore) UnsafeHolder.unsafe.getObjectVolatile(queue, LockFreeQueueHolder.curOffset)).close();
		// After the current core, read through Unsafe at curOffset, is closed, addTask returns
		// false.
		assertFalse(queue.addTask(() -> { }));
	}
}
