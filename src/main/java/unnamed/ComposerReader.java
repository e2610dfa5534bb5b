package unnamed;

/** Stand-in: a composer-internal type that only MultiTask case 7 passes around. */
public final class ComposerReader {
}
