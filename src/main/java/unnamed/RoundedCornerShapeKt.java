/*
 * Factory for RoundedCornerShape values, plus a shared CircleShape constant built with the
 * negative-radius marker.
 */
package unnamed;

/** Stand-in: CircleShape and RoundedCornerShape(dp). */
public abstract class RoundedCornerShapeKt {
    public static final RoundedCornerShape CircleShape = new RoundedCornerShape(-1.0F);

    public static RoundedCornerShape RoundedCornerShape(float radius) {
        return new RoundedCornerShape(radius);
    }
}
