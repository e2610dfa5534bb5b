package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** A kotlinx JsonPrimitive as the merged classes read it: a() is contentOrNull. */
public final class ll1 {
    public final JsonPrimitive primitive;

    public ll1(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    public String a() {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
