/*
 * Adds only a distinct final type and keeps the parent's message.
 */
package unnamed;

/** A decoder returned an element index that the descriptor does not have. */
public final class UnknownFieldException extends UnknownIndexException {

    public UnknownFieldException(int index) {
        super(index);
    }
}
