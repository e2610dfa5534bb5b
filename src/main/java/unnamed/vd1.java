package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader: a() latest image, s() next image, b() format, q() max images, d() clears the listener. */
public interface vd1 {
    sd1 a();

    int b();

    void close();

    void d();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void m(ud1 listener, Executor executor);

    int q();

    sd1 s();
}
