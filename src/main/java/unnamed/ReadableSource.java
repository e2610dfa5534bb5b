/*
 * A Source from which each call to read returns one SourceValue.
 */
package unnamed;

/** A source read one value at a time. */
public interface ReadableSource extends Source {
    SourceValue read();
}
