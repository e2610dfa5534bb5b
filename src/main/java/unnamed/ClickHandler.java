package unnamed;

import kotlin.jvm.functions.Function0;

/** A handler run on a click or a prompt's result: a Function0. */
public interface ClickHandler extends Function0 {
}
