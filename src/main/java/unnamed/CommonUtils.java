/*
 * Static helpers with no shared state: OkHttp media-type parsing, a main-thread guard, a modifier
 * node's layout-node lookup, addSuppressed without self-suppression, and a provider wrapper that
 * brackets content between startProviders and endProviders.
 */
package unnamed;

import android.os.Looper;

import okhttp3.MediaType;
import kotlin.jvm.functions.Function2;

/** Shared helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static ContentType parseMediaType(String text) {
        // MediaType.get throws IllegalArgumentException for text that is not a valid media type.
        return new ContentType(MediaType.get(text));
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        // Compares threads, so a call from any thread other than the main looper's throws.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** The layout node the modifier node is attached to; an unattached node fails. */
    public static LayoutNode requireLayoutNode(ModifierNodeRef node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when passed itself, so identical
        // objects are skipped.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** CompositionLocalProvider: composes content with the provided value in force. */
    public static void provideLocal(ProvidedValue value, Function2 content, Composer composer, int changed) {
        composer.startProviders(value);
        // The content gets (changed >> 3) & 14; e.g. changed 112 gives 14.
        content.invoke(composer, (changed >> 3) & 14);
        // Must follow the content so the provided value stops applying once it returns.
        composer.endProviders();
    }
}
