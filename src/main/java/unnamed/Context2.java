package unnamed;

/**
 * Stand-in for Compose's Modifier under its long name; every modifier is a j12, whose d is
 * then.
 */
public interface Context2 {
    default Context2 then(Context2 other) {
        return ((j12) this).d((j12) other);
    }
}
