/*
 * Wraps a kotlinx JsonPrimitive; getContentOrNull gives null for JSON null and otherwise the
 * content text, with string quotes dropped.
 */
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** A kotlinx JsonPrimitive as the merged classes read it. */
public final class JsonPrimitiveValue {
    public final JsonPrimitive primitive;

    public JsonPrimitiveValue(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    public String getContentOrNull() {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
