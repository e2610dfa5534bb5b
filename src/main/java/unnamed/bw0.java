package unnamed;

/**
 * Stand-in for Material3's FilledIconButton tokens: the colour roles of the container ({@code a}),
 * content ({@code f}), disabled container ({@code b}, alpha {@code c}) and disabled content
 * ({@code d}, alpha {@code e}).
 */
public abstract class bw0 {
    public static final int a = o70.PRIMARY;
    public static final int b = o70.ON_SURFACE;
    public static final float c = 0.12F;
    public static final int d = o70.ON_SURFACE;
    public static final float e = 0.38F;
    public static final int f = o70.ON_PRIMARY;
}
