/*
 * A node in a tree of composition groups. Each group keeps its key, its kind (plain, restart or
 * node), a parent link, and its entries in the order they were recorded. node, scope, locals and
 * keyHash start unset and are filled in by the code that builds the tree. depth walks the parent
 * links to the root on every call.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Stand-in part of the composer: one group of the slot table. Its entries are, in call order,
 * remembered slot values and child groups; a node group also holds its node, a restart group its
 * scope, a provider group the local map it sets.
 */
final class SlotGroup {
    static final int PLAIN = 0, RESTART = 1, NODE = 2;

    final int key;
    final int kind;
    final SlotGroup parent;
    final ArrayList<Object> entries = new ArrayList<>();
    UiNode node;
    RecomposeScope scope;
    PersistentCompositionLocalMap locals;
    long keyHash;

    SlotGroup(int key, int kind, SlotGroup parent) {
        this.key = key;
        this.kind = kind;
        this.parent = parent;
    }

    int depth() {
        int d = 0;
        // A root has depth 0 and its child 1; the cost is one step per ancestor.
        for (SlotGroup p = parent; p != null; p = p.parent) d++;
        return d;
    }
}
