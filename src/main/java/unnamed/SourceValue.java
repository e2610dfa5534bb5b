package unnamed;

/** A value read from a ReadableSource. */
public interface SourceValue {
}
