package unnamed;

/** Receives a completion (role unknown; only held). */
public final class CompletionSink {
}
