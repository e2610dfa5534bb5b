package unnamed;

/** Stand-in: kotlin.Lazy under its shortened name. */
public interface vd2 extends kotlin.Lazy<Object> {
}
