package unnamed;

/** Works out the stream specs of bound use cases (held by the adapter). */
public final class StreamSpecCalculator {
}
