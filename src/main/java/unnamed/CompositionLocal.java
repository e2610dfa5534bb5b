/*
 * Holds the lookup key for a composition-scoped value, with a factory that supplies the value when
 * no ancestor provides one; provides pairs this key with a value to install.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a CompositionLocal: the key a composer's {@code consume}/{@code j} looks up in the
 * current local map, falling back to the default when no ancestor provides it.
 */
public class CompositionLocal {
    private final Function0 defaultFactory;
    private final String name;

    public CompositionLocal(String name, Function0 defaultFactory) {
        this.name = name;
        this.defaultFactory = defaultFactory;
    }

    /**
     * The factory runs again on every call, so a factory that builds a new object gives each
     * fallback lookup its own instance.
     */
    public Object defaultValue() {
        // A local created with no factory has no fallback, so a lookup that finds no provider
        // fails here.
        if (defaultFactory == null) {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }
        return defaultFactory.invoke();
    }

    /**
     * Each call makes a new pair of this key and the value.
     */
    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    @Override
    public String toString() {
        return "CompositionLocal(" + name + ")";
    }
}
