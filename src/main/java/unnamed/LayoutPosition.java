/*
 * A single method; implementers use the same packed-long layout for the input and the result.
 */
package unnamed;

/** A layout's place on screen: maps a local offset (two floats packed in a long) to the root. */
public interface LayoutPosition {
    long localToRoot(long relativeToLocal);
}
