/*
 * Two static helpers: a key hash read from the current ComposerImpl, and a pass-through to
 * kotlinx-coroutines' runBlocking.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Stand-in: currentCompositeKeyHash. */
public abstract class MathUtil {
    public static int currentKeyHash(Composer composer) {
        // Only a ComposerImpl is accepted. Long.hashCode folds the 64-bit hash to an int by xoring
        // its two halves.
        return Long.hashCode(((ComposerImpl) composer).compoundKeyHash);
    }

    /** kotlinx-coroutines' runBlocking: runs block in context and waits for its value. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
