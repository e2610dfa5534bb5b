/*
 * A kotlinx.serialization SerializationException whose message carries the index: 7 gives "An
 * unknown field for index 7".
 */
package unnamed;

import kotlinx.serialization.SerializationException;

/** A decoder returned an element index that the descriptor does not have. */
public class UnknownIndexException extends SerializationException {

    public UnknownIndexException(int index) {
        super("An unknown field for index " + index);
    }
}
