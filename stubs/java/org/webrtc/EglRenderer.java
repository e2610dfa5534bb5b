// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import android.graphics.Bitmap;

// Renders nothing; it keeps the listeners that would be told of rendered frames.
public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private final CopyOnWriteArrayList<FrameListener> frameListeners = new CopyOnWriteArrayList<>();

    public void addFrameListener(FrameListener listener, float scale) {
        // This stub adds the listener at once; WebRTC's renderer adds it on its render thread.
        frameListeners.add(listener);
    }

    public boolean hasFrameListener(FrameListener listener) {
        return frameListeners.contains(listener);
    }

    // The render thread's part of removing a listener: the waiting caller is released first, then
    // every registration of that listener is dropped.
    public static void b(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        renderer.frameListeners.removeIf(registered -> registered == listener);
    }
}
