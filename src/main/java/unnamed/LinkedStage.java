package unnamed;

/** A stage linked into a chain (role unknown; only held). */
public final class LinkedStage {
}
