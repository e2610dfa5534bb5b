package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader: a() latest image, s() next image, b() format, q() max images, d() clears the listener. */
public interface ImageReaderProxy {
    ImageProxy a();

    int b();

    void close();

    void d();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void m(OnImageAvailableListener listener, Executor executor);

    int q();

    ImageProxy s();
}
