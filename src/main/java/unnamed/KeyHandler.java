package unnamed;

/** How a ConfigSource resolves its keys. */
public final class KeyHandler {
}
