package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: a (composer, changed) composable lambda, as the composable singletons hold them. */
public interface ContentFunction extends Function2 {
}
