/*
 * Points at JsonCodec.instance itself, so both names share one configuration.
 */
package unnamed

/** The JSON format the API client reads and writes with: the app's one JsonCodec. */
object JsonConfig {
    @JvmField
    val json: JsonCodec = JsonCodec.instance
}
