package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for a composable content lambda taking a saveable-state holder: (holder,
 * composer, changed).
 */
public interface SemanticsSource extends Function3<Object, Object, Object, Object> {
}
