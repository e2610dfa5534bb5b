/*
 * Holds a vector's name, viewport size, mirroring flag and path data, with each path a list of
 * strings; toString gives only the name.
 */
package unnamed;

import java.util.List;

/** Stand-in for Compose's ImageVector: its name, viewport and filled paths. */
public final class ImageVector {
    public final String name;
    public final float viewportWidth;
    public final float viewportHeight;
    public final boolean autoMirror;
    public final List<List<String>> paths;

    /**
     * The constructor is package-private, so only code in this package can create an instance.
     */
    ImageVector(String name, float viewportWidth, float viewportHeight, boolean autoMirror, List<List<String>> paths) {
        this.name = name;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
