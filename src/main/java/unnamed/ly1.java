package unnamed;

/** Stand-in: holds the cached Filled.VideocamOff icon ({@code b}), built by its first user. */
public abstract class ly1 {
    public static ae1 b;
}
