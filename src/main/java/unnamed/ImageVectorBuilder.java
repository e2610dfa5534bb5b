/*
 * Collects path data, then on build hands the name, viewport, mirroring flag and paths to a new
 * ImageVector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ImageVector.Builder: collects the filled paths and builds the vector. */
public final class ImageVectorBuilder {
    private final String name;
    private final float viewportWidth;
    private final float viewportHeight;
    private final boolean autoMirror;
    private final List<List<String>> paths = new ArrayList<>();

    /**
     * The default size, tint and defaults are accepted but not stored.
     */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.autoMirror = autoMirror;
    }

    /** addPath(pathData, fill = fill). */
    public static void addPath(ImageVectorBuilder builder, List<String> pathData, SolidColor fill) {
        // Copies the path data, so later changes to the caller's list don't reach the vector.
        builder.paths.add(new ArrayList<>(pathData));
    }

    /** build. */
    public ImageVector build() {
        // Passes on the builder's own list, so paths added after build also appear in the vector
        // already built.
        return new ImageVector(name, viewportWidth, viewportHeight, autoMirror, paths);
    }
}
