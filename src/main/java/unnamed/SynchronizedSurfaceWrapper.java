package unnamed;

import android.view.Surface;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wraps a vd1 so that each call runs under lock. It also counts the items handed out by a() and
 * s() in openCount.
 */
public final class SynchronizedSurfaceWrapper implements vd1 {
        public Object surface;
        public Object wrapped;
        public Object lock;
        public int openCount;
        public Object releaseListener;
        public boolean closed;
        public Object frames;

        public SynchronizedSurfaceWrapper(vd1 wrappedSurface) {
        lock = new Object();
        openCount = 0;
        closed = false;
            // The listener is given its back reference and fenced before it is stored, so other
            // threads see it complete.
            bd1 listener = new bd1((byte) 2);
            listener.V = this;
            VarHandle.storeStoreFence();
            releaseListener = listener;
            wrapped = wrappedSurface;
            // The surface is captured once at construction; close() releases this captured one.
            surface = wrappedSurface.getSurface();
        }

    @Override
    public final sd1 a() {
        synchronized (lock) {
            // When the wrapped source returns null, openCount stays unchanged and null is
            // returned.
            sd1 acquiredSurface = ((vd1) wrapped).a();
            f11 result = null;
            if (acquiredSurface != null) {
                // Each item handed out is counted and wrapped with releaseListener attached.
                openCount++;
                cd1 tracked = new cd1(acquiredSurface, (byte) 1);
                tracked.b((bd1) releaseListener);
                result = tracked;
            }
            return result;
        }
    }

    @Override
    public final int b() {
        synchronized (lock) {
            return ((vd1) wrapped).b();
        }
    }

    public final boolean hasPendingFrames() {
        return openCount < ((List) frames).size() || !((ArrayList) releaseListener).isEmpty();
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // The captured Surface is released before the wrapped source is closed; a null surface
            // is skipped.
            Surface surface1 = (Surface) surface;
            if (surface1 != null) {
                surface1.release();
            }
            ((vd1) wrapped).close();
        }
    }

    @Override
    public final void d() {
        synchronized (lock) {
            ((vd1) wrapped).d();
        }
    }

    /**
     * After marking itself closed and calling d(), it closes at once only if nothing is open.
     */
    public final void markClosedAndRelease() {
        synchronized (lock) {
            closed = true;
            ((vd1) wrapped).d();
            if (openCount == 0) {
                // close() takes lock again; this works because Java monitors are reentrant.
                close();
            }
        }
    }

    @Override
    public final int getHeight() {
        synchronized (lock) {
            return ((vd1) wrapped).getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (lock) {
            return ((vd1) wrapped).getSurface();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (lock) {
            return ((vd1) wrapped).getWidth();
        }
    }

    @Override
    public final void m(ud1 imageListener, Executor executor) {
        synchronized (lock) {
            vd1 target = (vd1) wrapped;
            // The caller's listener is wrapped together with this wrapper. The fence publishes
            // both fields before registration.
            o00 forwarder = new o00((byte) 10);
            forwarder.V = this;
            forwarder.W = imageListener;
            VarHandle.storeStoreFence();
            target.m(forwarder, executor);
        }
    }

    @Override
    public final int q() {
        synchronized (lock) {
            return ((vd1) wrapped).q();
        }
    }

    @Override
    public final sd1 s() {
        synchronized (lock) {
            sd1 acquiredSurfaceAlt = ((vd1) wrapped).s();
            f11 result = null;
            if (acquiredSurfaceAlt != null) {
                openCount++;
                cd1 tracked = new cd1(acquiredSurfaceAlt, (byte) 1);
                tracked.b((bd1) releaseListener);
                result = tracked;
            }
            return result;
        }
    }

    public SynchronizedSurfaceWrapper() {}
}
