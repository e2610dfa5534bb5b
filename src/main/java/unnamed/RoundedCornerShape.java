/*
 * Value-type shape identified only by its radius, so shapes with equal radii are equal and hash
 * alike. A negative radius marks the circle shape.
 */
package unnamed;

/** Stand-in for Compose's RoundedCornerShape: its corner radius in dp (50 % for a circle). */
public final class RoundedCornerShape implements Shape {
    final float radius;

    RoundedCornerShape(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerShape && ((RoundedCornerShape) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }

    @Override
    public String toString() {
        // The circle constant is built with radius -1, so it prints as CircleShape.
        return radius < 0 ? "CircleShape" : "RoundedCornerShape(" + radius + ")";
    }
}
