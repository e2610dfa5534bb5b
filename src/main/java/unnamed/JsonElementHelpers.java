/*
 * Adapts kotlinx JsonPrimitive reads to the JsonValue wrappers: jsonPrimitive unwraps a JsonText
 * to a JsonPrimitiveValue, which getLong then parses.
 */
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx-serialization's JsonElement helpers: jsonPrimitive, and getLong for long. */
public final class JsonElementHelpers {
    private JsonElementHelpers() {
    }

    /** The element as a primitive; an object or array fails. */
    public static JsonPrimitiveValue jsonPrimitive(JsonValue element) {
        // A JsonMessage, or a JsonText holding an array, ends here with IllegalArgumentException;
        // JSON null is a kotlinx JsonPrimitive, so it passes.
        if (!(element instanceof JsonText) || !(((JsonText) element).element instanceof JsonPrimitive)) {
            throw new IllegalArgumentException("Element " + element + " is not a JsonPrimitive");
        }
        return new JsonPrimitiveValue((JsonPrimitive) ((JsonText) element).element);
    }

    /** The primitive's content as a long; content that is not one fails with JsonDecodingException. */
    public static long getLong(JsonPrimitiveValue primitive) {
        try {
            return JsonElementKt.getLong(primitive.primitive);
        } catch (NumberFormatException e) {
            // Only number-format failures become JsonDecodingException, which keeps their message;
            // other exceptions pass through unchanged.
            throw new JsonDecodingException(e.getMessage());
        }
    }
}
