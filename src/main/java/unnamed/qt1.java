package unnamed;

/** Stand-in: holds the cached Filled.MicOff icon ({@code U}), built by its first user. */
public abstract class qt1 {
    public static ae1 U;
}
