package unnamed;

/** Stand-in: CircleShape ({@code a}) and RoundedCornerShape(dp). */
public abstract class RoundedCornerShapeKt {
    public static final RoundedCornerShape a = new RoundedCornerShape(-1.0F);

    public static RoundedCornerShape a(float radius) {
        return new RoundedCornerShape(radius);
    }
}
