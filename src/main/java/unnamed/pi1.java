package unnamed;

/** Stand-in: Icons.Filled.Call. */
public abstract class pi1 {
    public static ae1 u() {
        return CallIcons.call();
    }
}
