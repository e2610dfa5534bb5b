/*
 * Wraps Kotlin's setOf to build a read-only set holding one string.
 */
package unnamed;

import java.util.Set;

public final class FeatureGroupChecker {
    private FeatureGroupChecker() {
    }

    public static Set<String> setOf(String value) {
        return kotlin.collections.SetsKt.setOf(value);
    }
}
