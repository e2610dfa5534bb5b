/*
 * Records vector path commands as strings in nodes, one per call, using SVG path letters. Upper
 * case marks absolute coordinates and lower case relative ones. Each string is the letter followed
 * by its numbers, separated by spaces and written with Java's float formatting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's PathBuilder: keeps the path commands in SVG notation. */
public final class PathBuilder {
    public final List<String> nodes = new ArrayList<>();

    public PathBuilder(byte kind) {
    }

    private void add(String command, float... values) {
        StringBuilder sb = new StringBuilder(command);
        // Example: moveTo(1, 2) adds "M 1.0 2.0", and lineToRelative(0.5f, -3) adds "l 0.5 -3.0".
        for (float v : values) sb.append(' ').append(v);
        nodes.add(sb.toString());
    }

    /** close. */
    public void close() {
        // Close takes no numbers, so it adds the bare letter.
        nodes.add("Z");
    }

    /** curveTo. */
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add("C", x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative. */
    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add("c", dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** horizontalLineTo. */
    public void horizontalLineTo(float x) {
        add("H", x);
    }

    /** horizontalLineToRelative. */
    public void horizontalLineToRelative(float dx) {
        add("h", dx);
    }

    /** lineTo. */
    public void lineTo(float x, float y) {
        add("L", x, y);
    }

    /** lineToRelative. */
    public void lineToRelative(float dx, float dy) {
        add("l", dx, dy);
    }

    /** moveTo. */
    public void moveTo(float x, float y) {
        add("M", x, y);
    }

    /** reflectiveCurveTo. */
    public void reflectiveCurveTo(float x2, float y2, float x3, float y3) {
        // S and s take only the second control point and the end point; SVG reflects the previous
        // curve's second control point to get the first.
        add("S", x2, y2, x3, y3);
    }

    /** reflectiveCurveToRelative. */
    public void reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        add("s", dx2, dy2, dx3, dy3);
    }

    /** verticalLineTo. */
    public void verticalLineTo(float y) {
        add("V", y);
    }

    /** verticalLineToRelative. */
    public void verticalLineToRelative(float dy) {
        add("v", dy);
    }
}
