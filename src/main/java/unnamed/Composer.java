/*
 * Declares the operations a pass calls: group bracketing for restart, replace and node groups,
 * skip decisions, slot reads and writes, composition locals and provider scopes. Start and end
 * calls must nest in matching pairs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's Composer. The one implementation is ComposerImpl; see it for how it works.
 */
public abstract class Composer {
    /** True while the current group is being created for the first time. */
    public boolean inserting;
    /** The coroutine context effects run in: the main looper, under the composition's job. */
    public CoroutineContext effectContext;

    /**
     * Must be matched by endRestartGroup, whose returned scope is where the restart lambda goes.
     */
    public abstract void startRestartGroup(int key);

    public abstract RecomposeScope endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void endReplaceGroup(boolean isNode);

    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    /**
     * Reads the next slot and advances past it; a following updateRememberedValue writes that same
     * slot.
     */
    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    /**
     * Each change check uses one slot, so the checks must come in the same order on every pass.
     */
    public abstract boolean changed(Object value);

    public abstract boolean changed(long value);

    public abstract boolean changedInstance(Object value);

    public abstract Object consume(CompositionLocal key);

    public abstract PersistentCompositionLocalMap currentLocalMap();

    /**
     * Follow with createNode or useNode, then end(true).
     */
    public abstract void startReusableNode();

    public abstract void createNode(Function0 factory);

    public abstract void useNode();

    public abstract void end(boolean isNode);

    /**
     * Must be paired with endProviders around the content that should see the values.
     */
    public abstract void startProviders(ProvidedValue... values);

    public abstract void endProviders();
}
