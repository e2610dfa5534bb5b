package unnamed;

/** Stand-in: a (composer, changed) composable lambda, as the composable singletons hold them. */
public interface ContentFunction extends ComposableFunction {
}
