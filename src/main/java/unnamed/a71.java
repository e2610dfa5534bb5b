package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: the node factory type handed to the composer's createNode. */
public interface a71 extends Function0<Object> {
}
