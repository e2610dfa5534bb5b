package unnamed;

/** Stand-in: kotlin.Lazy under the merged name. */
public interface LazyValue extends kotlin.Lazy<Object> {
}
