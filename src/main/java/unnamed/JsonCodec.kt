/*
 * Wraps one kotlinx Json so that all decoding and encoding share a single configuration, the
 * companion's instance.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The app's kotlinx Json, decoding text with the given serializer. */
class JsonCodec(@JvmField val json: Json) {
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, text)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    companion object {
        // Input keys that match no property are skipped instead of failing the decode.
        @JvmField
        val instance = JsonCodec(Json { ignoreUnknownKeys = true })
    }
}
