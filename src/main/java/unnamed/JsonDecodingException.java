/*
 * An unchecked error carrying a message; because it is an IllegalArgumentException, handlers for
 * that also catch it.
 */
package unnamed;

/** kotlinx-serialization's JSON decoding failure. */
public final class JsonDecodingException extends IllegalArgumentException {
    public final String message;

    public JsonDecodingException(String message) {
        super(message);
        this.message = message;
    }
}
