/*
 * Mirrors a kotlinx JsonElement tree as an open class hierarchy. of wraps objects recursively as
 * JsonMessage and leaves everything else, arrays included, as one JsonText; toElement rebuilds the
 * kotlinx tree for printing. JsonFields writes string fields into a map that can become a
 * JsonMessage's content.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * kotlinx-serialization's JsonElement under the name the call files give it (the real one is
 * sealed): objects are JsonMessage, anything else a JsonText holding the real element.
 */
abstract class JsonValue {
    abstract fun toElement(): JsonElement

    /**
     * Prints compact JSON through kotlinx; for example, a JsonMessage whose content maps a to
     * JsonText(1) prints {"a":1}.
     */
    override fun toString(): String = toElement().toString()

    companion object {
        @JvmStatic
        fun of(element: JsonElement): JsonValue =
            if (element is JsonObject) {
                // mapValues keeps the source key order, so content iterates fields in the order
                // the input gave them.
                JsonMessage().apply { content = element.mapValues { of(it.value) } }
            } else {
                JsonText(element)
            }
    }
}

/** A JSON primitive or array. */
class JsonText(@JvmField val element: JsonElement) : JsonValue() {
    /** The primitive's text, null for JSON null; not a primitive throws. */
    val contentOrNull: String? get() = (element as JsonPrimitive).contentOrNull

    override fun toElement(): JsonElement = element

    override fun equals(other: Any?): Boolean = other is JsonText && other.element == element

    override fun hashCode(): Int = element.hashCode()
}

/** A JSON object: its fields in content, in order. */
class JsonMessage : JsonValue() {
    @JvmField
    var content: Map<String, JsonValue> = emptyMap()

    operator fun get(key: String): JsonValue? = content[key]

    override fun toElement(): JsonElement = JsonObject(content.mapValues { it.value.toElement() })

    /**
     * Map equality ignores order, so the same fields in another order still compare equal.
     */
    override fun equals(other: Any?): Boolean = other is JsonMessage && other.content == content

    override fun hashCode(): Int = content.hashCode()
}

/** Puts value as a JSON string under key (arguments in the order the files give them). */
object JsonFields {
    @JvmStatic
    fun putString(value: String, map: MutableMap<String, JsonValue>, key: String) {
        // Any entry already under key is replaced.
        map[key] = JsonText(JsonPrimitive(value))
    }
}
