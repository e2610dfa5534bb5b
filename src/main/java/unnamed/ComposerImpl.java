/*
 * Runs passes over a tree of SlotGroups using a stack of Frames whose cursors mark the next entry
 * to match or insert. setContent composes from a root restart group. invalidate queues a scope and
 * posts one recompose, which rebuilds the frame stack down to each invalid scope and reruns its
 * restart lambda. applyChanges then notifies the observers added and dropped in the pass and
 * rebuilds rootNode's children.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlin.Unit;

/**
 * Stand-in for Compose's Composer (Compose is not served here). A slot table of groups keyed by
 * position: each group keeps its remembered slots and child groups in call order; a group whose
 * key no longer matches, and whatever is left over at a group's end, is dropped (its remembered
 * observers forgotten, its scope disposed). Restart groups carry a scope; reading a MutableState
 * inside one subscribes that scope, and writing the state recomposes it on the main looper by
 * calling its restart lambda at its place in the table. Node groups hold the UiNodes that make
 * the screen; after each pass the node tree is rebuilt from the groups.
 */
public final class ComposerImpl extends Composer {
    private static final int ROOT_KEY = 200, PROVIDER_KEY = 201, NODE_KEY = 125;
    /**
     * Paired with composingThread; current() returns the composer only on the thread running the
     * pass, and null on any other.
     */
    private static volatile ComposerImpl composing;
    private static volatile Thread composingThread;

    /** The compound key hash of the current group. */
    public long compoundKeyHash;
    /** Reader state that the merged MultiTask case 7 swaps while it reads another table. */
    public ReaderTrackingState changeListWriter = new ReaderTrackingState();
    public ComposerReader reader;
    public int[] nodeCountOverrides;
    public MutableIntObjectMap nodeCountVirtualOverrides;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Job job = SupervisorKt.SupervisorJob(null);
    private final SlotGroup root = new SlotGroup(0, SlotGroup.PLAIN, null);
    private final ArrayList<Frame> frames = new ArrayList<>();
    /**
     * Observers stored this pass and not yet told; one removed again in the same pass is dropped
     * here and never notified.
     */
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    /**
     * Observers removed from the table this pass, to be told at applyChanges.
     */
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    /**
     * Insertion-ordered, so a scope invalidated twice before a pass is queued once.
     */
    private final LinkedHashSet<RecomposeScope> pending = new LinkedHashSet<>();
    /**
     * True while a recompose is posted, so only one is posted at a time.
     */
    private boolean scheduled;
    private boolean disposed;
    private Function2 content;
    /** The root of the node tree, rebuilt after every pass. */
    public final UiNode rootNode = new UiNode("Root");

    /**
     * One open group in a pass. cursor indexes the next entry, wasInserting is restored when the
     * group ends, and node, locals and scope are what content inside the group sees.
     */
    private static final class Frame {
        final SlotGroup group;
        int cursor;
        final boolean wasInserting;
        UiNode node;
        PersistentCompositionLocalMap locals;
        RecomposeScope scope;

        Frame(SlotGroup group, boolean wasInserting, UiNode node, PersistentCompositionLocalMap locals, RecomposeScope scope) {
            this.group = group;
            this.wasInserting = wasInserting;
            this.node = node;
            this.locals = locals;
            this.scope = scope;
        }
    }

    public ComposerImpl(ProvidedValue... rootLocals) {
        // Root locals are layered over an empty map and kept on root, so every pass and restart
        // starts from them.
        root.locals = new PersistentCompositionLocalMap(new HashMap<>()).plus(rootLocals);
        // Effects run on the main looper under a supervisor job, so one failed child leaves the
        // others running, and dispose cancels them all.
        effectContext = HandlerDispatcherKt.from(mainHandler).plus(job);
    }

    // ---- composition passes -------------------------------------------------------------------

    /** Composes {@code content} (invoked with the composer and changed flags) as this root's content. */
    public void setContent(Function2 content) {
        this.content = content;
        frames.clear();
        frames.add(new Frame(root, false, rootNode, root.locals, null));
        // Only the first call inserts, when root has no entries; later calls match the existing
        // groups.
        setInserting(root.entries.isEmpty());
        compoundKeyHash = 0;
        runComposing(() -> rootBody(0));
        Frame top = frames.get(0);
        // Root entries past the cursor were not reached in this pass and are removed, forgetting
        // their observers.
        removeFrom(root, top.cursor);
        frames.clear();
        applyChanges();
    }

    private void rootBody(int changed) {
        startRestartGroup(ROOT_KEY);
        // content is read on every run, so a restart after a new setContent runs the new content.
        if (content != null) content.invoke(this, changed);
        RecomposeScopeImpl scope = endRestartGroup();
        // A restart runs with changed 1.
        scope.restart = (composer, ignored) -> {
            rootBody(1);
            return Unit.INSTANCE;
        };
    }

    private void runComposing(Runnable body) {
        // Saves and restores the previous pair so nested passes unwind correctly, even if body
        // throws.
        ComposerImpl previous = composing;
        Thread previousThread = composingThread;
        composing = this;
        composingThread = Thread.currentThread();
        try {
            body.run();
        } finally {
            composing = previous;
            composingThread = previousThread;
        }
    }

    /** The composer composing on the calling thread, or null. */
    static ComposerImpl current() {
        ComposerImpl c = composing;
        return c != null && composingThread == Thread.currentThread() ? c : null;
    }

    void recordRead(MutableState state) {
        // Outside a pass, or above any restart group, there is no scope and the read is not
        // tracked.
        RecomposeScope scope = currentScope();
        if (scope != null) state.addReader(scope);
    }

    void invalidate(RecomposeScope scope) {
        // Locked because writes may come from any thread. Only the first invalidation since the
        // last recompose posts one; later ones just join pending.
        synchronized (this) {
            // Writes after a scope or this composer is disposed are ignored.
            if (scope.disposed || disposed) return;
            scope.invalid = true;
            pending.add(scope);
            if (scheduled) return;
            scheduled = true;
        }
        // Posted outside the lock. If settle recomposes first, the posted call finds nothing
        // pending and returns.
        mainHandler.post(this::recompose);
    }

    /** True while a state written since the last pass waits for recomposition. */
    public synchronized boolean hasPending() {
        return !pending.isEmpty();
    }

    /** Recomposes every invalidated scope now (outermost first) and applies the effects. */
    public void recompose() {
        ArrayList<RecomposeScope> scopes;
        synchronized (this) {
            // Reset before copying, so a write during this pass posts a fresh recompose.
            scheduled = false;
            scopes = new ArrayList<>(pending);
            pending.clear();
        }
        if (scopes.isEmpty() || disposed) return;
        // Shallowest group first, since rerunning an outer scope also reruns inner scopes it
        // reaches and clears their invalid flag. With scopes at depths 1 and 3, depth 1 runs and
        // the depth-3 scope is then skipped.
        scopes.sort((a, b) -> Integer.compare(a.group.depth(), b.group.depth()));
        for (RecomposeScope scope : scopes) {
            RecomposeScope target = scope;
            // While restartBlock() is null, the nearest ancestor scope is tried instead.
            while (target != null && target.restartBlock() == null) {
                target = target.parent;
            }
            // A scope that is no longer invalid was already rerun by an earlier, outer scope in
            // this loop.
            if (target == null || target.disposed || !scope.invalid) continue;
            // Marked invalid so the restarted body is not skipped by shouldExecute.
            target.invalid = true;
            recomposeScope(target);
        }
        applyChanges();
    }

    private void recomposeScope(RecomposeScope scope) {
        SlotGroup group = scope.group;
        // Ancestors are gathered parent first, then reversed, to rebuild the frame stack in
        // root-first order.
        ArrayList<SlotGroup> chain = new ArrayList<>();
        for (SlotGroup p = group.parent; p != null; p = p.parent) chain.add(p);
        Collections.reverse(chain);
        frames.clear();
        UiNode node = rootNode;
        PersistentCompositionLocalMap locals = root.locals;
        RecomposeScope current = null;
        for (int i = 0; i < chain.size(); i++) {
            SlotGroup g = chain.get(i);
            // The nearest ancestor's node, locals and scope carry down, as startGroup would have
            // passed them.
            if (g.node != null) node = g.node;
            if (g.locals != null) locals = g.locals;
            if (g.scope != null) current = g.scope;
            Frame f = new Frame(g, false, node, locals, current);
            SlotGroup next = i + 1 < chain.size() ? chain.get(i + 1) : group;
            // Each cursor points at the next group on the path, so the restart's startGroup finds
            // the same group at that index.
            f.cursor = g.entries.indexOf(next);
            frames.add(f);
        }
        setInserting(false);
        // Starting from the parent's hash gives the group the same compound key as before.
        compoundKeyHash = group.parent.keyHash;
        Function2 block = scope.restartBlock();
        runComposing(() -> block.invoke(this, 1));
        // Ancestor frames are dropped without endGroup, so their later entries stay untouched.
        frames.clear();
    }

    private void applyChanges() {
        // Forgotten observers are told newest first, before the new ones are told they were
        // remembered.
        for (int i = forgotten.size() - 1; i >= 0; i--) forgotten.get(i).onForgotten();
        forgotten.clear();
        // Copied and cleared before notifying, so observers added during the callbacks wait for
        // the next applyChanges.
        ArrayList<RememberObserver> kept = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : kept) observer.onRemembered();
        // Rebuilt from scratch: a group without a node passes its node-bearing descendants up to
        // the nearest node above it.
        rootNode.children.clear();
        collectNodes(root, rootNode);
    }

    private static void collectNodes(SlotGroup group, UiNode parent) {
        for (Object entry : group.entries) {
            if (!(entry instanceof SlotGroup)) continue;
            SlotGroup child = (SlotGroup) entry;
            if (child.node != null) {
                child.node.children.clear();
                parent.children.add(child.node);
                collectNodes(child, child.node);
            } else {
                collectNodes(child, parent);
            }
        }
    }

    /** Drops the whole composition: every remembered observer is forgotten, effects are cancelled. */
    public void dispose() {
        // Removing every root entry sends each stored observer to forgotten, and applyChanges
        // notifies them.
        removeFrom(root, 0);
        applyChanges();
        // From here on, invalidate and recompose do nothing.
        disposed = true;
        job.cancel(null);
    }

    // ---- groups -------------------------------------------------------------------------------

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void setInserting(boolean value) {
        inserting = value;
    }

    private SlotGroup startGroup(int key, int kind) {
        Frame f = top();
        ArrayList<Object> entries = f.group.entries;
        SlotGroup group = null;
        if (!inserting) {
            // Scans forward for a group of the same key and kind and removes the entries skipped
            // over. With entries [A(1), B(2)], cursor 0 and key 2, A is dropped and B is reused.
            for (int i = f.cursor; i < entries.size(); i++) {
                Object e = entries.get(i);
                if (e instanceof SlotGroup && ((SlotGroup) e).key == key && ((SlotGroup) e).kind == kind) {
                    group = (SlotGroup) e;
                    for (int j = i - 1; j >= f.cursor; j--) removeEntry(entries, j);
                    break;
                }
            }
        }
        boolean created = group == null;
        if (created) {
            group = new SlotGroup(key, kind, f.group);
            // A new group goes at the cursor, ahead of the remaining old entries; later calls
            // match those, or endGroup removes them.
            entries.add(f.cursor, group);
        }
        f.cursor++;
        boolean wasInserting = inserting;
        // The running hash is rotated left 3 bits and xored with the key, so hash 1 with key 2
        // gives 8 ^ 2 = 10.
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        group.keyHash = compoundKeyHash;
        frames.add(new Frame(group, wasInserting, f.node, f.locals, f.scope));
        // Everything inside a new group is new, so inserting stays true until the group ends.
        setInserting(wasInserting || created);
        return group;
    }

    private void endGroup() {
        Frame f = frames.remove(frames.size() - 1);
        // Entries after the cursor were not revisited and are dropped; skipToGroupEnd avoids this
        // by moving the cursor to the end.
        if (!inserting) removeFrom(f.group, f.cursor);
        setInserting(f.wasInserting);
        // Restores the hash saved on the parent group.
        compoundKeyHash = top().group.keyHash;
    }

    private void removeFrom(SlotGroup group, int from) {
        // Runs back to front so the indices stay valid.
        for (int j = group.entries.size() - 1; j >= from; j--) removeEntry(group.entries, j);
    }

    private void removeEntry(ArrayList<Object> entries, int index) {
        Object e = entries.remove(index);
        forget(e);
    }

    private void forget(Object e) {
        if (e instanceof SlotGroup) {
            SlotGroup g = (SlotGroup) e;
            // A disposed scope ignores later invalidations and is skipped by recompose.
            if (g.scope != null) g.scope.disposed = true;
            for (int i = g.entries.size() - 1; i >= 0; i--) forget(g.entries.get(i));
        } else if (e instanceof RememberObserver) {
            // An observer stored earlier in this pass is only dropped from remembered, so it gets
            // neither callback.
            if (!remembered.remove(e)) forgotten.add((RememberObserver) e);
        }
    }

    private RecomposeScope currentScope() {
        return frames.isEmpty() ? null : top().scope;
    }

    public void startRestartGroup(int key) {
        SlotGroup group = startGroup(key, SlotGroup.RESTART);
        // A reused group keeps its scope, so state readers subscribed to it stay attached.
        if (group.scope == null) {
            // The enclosing frame's scope becomes the parent, forming the chain that recompose
            // climbs.
            RecomposeScopeImpl scope = new RecomposeScopeImpl(this, currentScope());
            scope.group = group;
            group.scope = scope;
        }
        // Reads inside this group now subscribe its scope.
        top().scope = group.scope;
    }

    /** Returns the group's scope, whose restart lambda the caller sets. */
    public RecomposeScopeImpl endRestartGroup() {
        RecomposeScopeImpl scope = (RecomposeScopeImpl) top().group.scope;
        // Cleared after the body, so an invalidation raised while the body ran stays in pending
        // but is skipped by recompose.
        scope.invalid = false;
        endGroup();
        return scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, SlotGroup.PLAIN);
    }

    /** endReplaceGroup ({@code false}) or endNode ({@code true}). */
    public void end(boolean isNode) {
        endGroup();
    }

    /**
     * Takes the changed flags, then whether the parameters changed. A new group always runs unless forced; otherwise the body runs when its parameters changed or its scope
     * was invalidated.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // Bit 0 clear while inserting always runs. Otherwise the body runs when parametersChanged,
        // when inserting, or when the current scope is invalid.
        if ((flags & 1) == 0 && inserting) return true;
        return parametersChanged || !skipping();
    }

    private boolean skipping() {
        RecomposeScope scope = currentScope();
        // With no scope and not inserting, the body counts as skippable.
        return !inserting && (scope == null || !scope.invalid);
    }

    /** Keeps the rest of the current group as it is. */
    public void skipToGroupEnd() {
        Frame f = top();
        // The rest is kept, so endGroup removes nothing.
        f.cursor = f.group.entries.size();
    }

    /**
     * The next slot of the group, or ComposerCompanion.empty when there is none yet. While
     * inserting nothing is read: the following updateRememberedValue adds the slot.
     */
    public Object rememberedValue() {
        if (inserting) return ComposerCompanion.empty;
        Frame f = top();
        ArrayList<Object> entries = f.group.entries;
        // A child group at the cursor is not a slot, so an empty slot is inserted before it
        // instead.
        if (f.cursor < entries.size() && !(entries.get(f.cursor) instanceof SlotGroup)) {
            return entries.get(f.cursor++);
        }
        // The placeholder gives the next updateRememberedValue a position to overwrite at cursor -
        // 1.
        entries.add(f.cursor++, ComposerCompanion.empty);
        return ComposerCompanion.empty;
    }

    /** Adds the slot while inserting, else replaces the slot rememberedValue() just read. */
    public void updateRememberedValue(Object value) {
        Frame f = top();
        if (inserting) {
            // New observers get onRemembered at the next applyChanges.
            f.group.entries.add(f.cursor++, value);
            if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
            return;
        }
        // Overwrites the slot at cursor - 1, so this must directly follow rememberedValue in the
        // same group.
        Object old = f.group.entries.set(f.cursor - 1, value);
        if (old == value) return;
        // A replaced observer still waiting in remembered is cancelled rather than forgotten.
        if (old instanceof RememberObserver && !remembered.remove(old)) forgotten.add((RememberObserver) old);
        if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
    }

    /** Compares with the stored value by equals and stores the new one. */
    public boolean changed(Object value) {
        Object stored = rememberedValue();
        // The first pass always reports a change; after that, equal values such as Integer 3 then
        // 3 report none and leave the slot as it is.
        if (stored == ComposerCompanion.empty || !java.util.Objects.equals(stored, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Compares with the stored value by identity. */
    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        // Equal but distinct objects count as changed here.
        if (stored != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /**
     * Boxed and compared by equals through changed(Object).
     */
    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    /** The value of a composition local here. */
    public Object consume(CompositionLocal key) {
        return top().locals.get(key);
    }

    public PersistentCompositionLocalMap currentLocalMap() {
        return top().locals;
    }

    /** Opens the node group; then createNode(factory) when inserting, else useNode(). */
    public void startReusableNode() {
        // Every node group shares one key and kind, so it matches whichever node group comes next
        // in the parent.
        startGroup(NODE_KEY, SlotGroup.NODE);
    }

    public void createNode(Function0 factory) {
        Frame f = top();
        UiNode node = (UiNode) factory.invoke();
        f.group.node = node;
        // Kept on the group for reuse and for the tree rebuild, and on the frame so child groups
        // carry it down.
        f.node = node;
    }

    public void useNode() {
        Frame f = top();
        // A reused node group without a node gets a plain Layout node.
        if (f.group.node == null) f.group.node = new UiNode("Layout");
        f.node = f.group.node;
    }

    /** The node being built or updated by the node group now open. */
    public UiNode currentNode() {
        return top().node;
    }

    @Override
    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    @Override
    public boolean changed(long value) {
        // Boxed as a Long and compared by equals.
        return changed((Object) value);
    }

    /** Opens a provider group: the content composed until endProviders sees these values. */
    @Override
    public void startProviders(ProvidedValue... values) {
        PersistentCompositionLocalMap parent = top().locals;
        SlotGroup group = startGroup(PROVIDER_KEY, SlotGroup.PLAIN);
        // The group keeps this map, so a restart inside it rebuilds frames with these locals.
        group.locals = parent.plus(values);
        // Only this frame changes, and endGroup pops it, restoring the parent's locals.
        top().locals = group.locals;
    }

    @Override
    public void endProviders() {
        endGroup();
    }
}
