package unnamed;

import kotlin.jvm.functions.Function3;

/** Content composed with a saveable state holder: (holder, composer, changed). */
public interface SemanticsSource extends Function3<Object, Object, Object, Object> {
}
