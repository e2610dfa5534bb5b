package unnamed;

import sun.misc.Unsafe;

/**
 * A lock-free task queue that moves its current LockFreeTaskQueueCore segment forward with compare-and-swap.
 */
public class LockFreeQueueHolder {
	public static final long curOffset;
	// Looked up by name for the Unsafe field offset.
	private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

	static {
		try {
			curOffset = UnsafeHolder.unsafe.objectFieldOffset(LockFreeQueueHolder.class.getDeclaredField("_cur$volatile"));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public final boolean addTask(Runnable element) {
		while (true) {
			Unsafe unsafe = UnsafeHolder.unsafe;
			long offset = curOffset;
			LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) unsafe.getObjectVolatile(this, offset);
			int status = core.addLast(element);
			// 0 means the task was added and 2 means it was refused. Any other result loops and
			// tries again.
			if (status == 0) {
				return true;
			} else if (status != 1) {
				if (status == 2) {
					return false;
				}
			} else {
				// the current core is full: move on to the next one
				unsafe.compareAndSwapObject(this, offset, core, core.next());
			}
		}
	}

	public final int size() {
		LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) UnsafeHolder.unsafe.getObjectVolatile(this, curOffset);
		core.getClass();
		// With head 2 and tail 5 this gives 3. The 30-bit mask keeps a wrapped difference
		// non-negative.
		long state = UnsafeHolder.unsafe.getLongVolatile(core, LockFreeTaskQueueCore.stateOffset);
		// tail index (bits 30..59) minus head index (bits 0..29)
		return (int) LockFreeTaskQueueCore.HEAD_MASK & (int) ((state & LockFreeTaskQueueCore.TAIL_MASK) >> 30) - (int) (LockFreeTaskQueueCore.HEAD_MASK & state);
	}

	public final Object removeFirstTask() {
		while (true) {
			LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) UnsafeHolder.unsafe.getObjectVolatile(this, curOffset);
			Object task = core.removeFirstOrNull();
			// LockFreeTaskQueueCore.removeFrozen means the segment is drained. A failed swap means another thread already moved
			// on, so the loop reads again.
			if (task != LockFreeTaskQueueCore.removeFrozen) {
				return task;
			} else {
				UnsafeHolder.unsafe.compareAndSwapObject(this, curOffset, core, core.next());
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
