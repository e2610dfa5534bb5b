package unnamed;

/** Stand-in: CircleShape ({@code a}) and RoundedCornerShape(dp). */
public abstract class ct2 {
    public static final bt2 a = new bt2(-1.0F);

    public static bt2 a(float radius) {
        return new bt2(radius);
    }
}
