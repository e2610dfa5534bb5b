package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx-serialization's JsonElement helpers: d is jsonPrimitive, e is long. */
public final class ok1 {
    private ok1() {
    }

    /** The element as a primitive; an object or array fails. */
    public static ll1 d(JsonValue element) {
        if (!(element instanceof JsonText) || !(((JsonText) element).element instanceof JsonPrimitive)) {
            throw new IllegalArgumentException("Element " + element + " is not a JsonPrimitive");
        }
        return new ll1((JsonPrimitive) ((JsonText) element).element);
    }

    /** The primitive's content as a long; content that is not one fails with lk1. */
    public static long e(ll1 primitive) {
        try {
            return JsonElementKt.getLong(primitive.primitive);
        } catch (NumberFormatException e) {
            throw new lk1(e.getMessage());
        }
    }
}
