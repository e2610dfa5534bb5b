/*
 * Holds the android.view.Surface that frames are drawn into.
 */
package unnamed;

import android.view.Surface;

/** An encoder input fed through a surface. */
public class SurfaceTarget {
    public Surface surface;
}
