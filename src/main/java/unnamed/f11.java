package unnamed;

import java.util.ArrayList;

/** An image that forwards to the one it wraps and tells its close listeners when it is closed. */
public class f11 implements sd1 {
    public final sd1 image;
    public final ArrayList<bd1> closeListeners = new ArrayList<>();

    public f11(sd1 image) {
        this.image = image;
    }

    /** Adds a listener told after this image closes. */
    public void b(bd1 listener) {
        synchronized (this) {
            this.closeListeners.add(listener);
        }
    }

    @Override
    public void close() {
        this.image.close();
        ArrayList<bd1> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(this.closeListeners);
        }
        for (bd1 listener : listeners) {
            listener.onImageClose(this);
        }
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }
}
