// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.style.expressions;

import java.util.Arrays;

public class Expression {
    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    // Reads the named property of the feature being drawn.
    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        System.arraycopy(arguments, 0, array, 1, arguments.length);
        return array;
    }

    @Override
    public String toString() {
        // For get("name") this prints [get, name] with no quotes; MapLibre's Expression writes the
        // operator in quotes, as JSON does.
        return Arrays.toString(toArray());
    }
}
