package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin Function0 under another name: execute() is invoke, and trigger() runs it for its effect. */
public interface ValueProvider extends Function0<Object> {
    Object execute();

    @Override
    default Object invoke() {
        return execute();
    }

    default void trigger() {
        execute();
    }
}
