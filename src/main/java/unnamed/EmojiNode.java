/*
 * Builds a codepoint trie: put walks to, or creates, one child per codepoint and records the emoji
 * on the last one.
 */
package unnamed;

import java.util.HashMap;

/** A node of the emoji tree: children by codepoint, and the emoji that ends here. */
public final class EmojiNode {
    public final HashMap<Integer, EmojiNode> children;
    public EmojiMetadata data;

    public EmojiNode(int capacity) {
        children = new HashMap<>(capacity);
    }

    public EmojiNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds the emoji under its codepoints start to end. */
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        EmojiNode node = get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        // end is the index of the last codepoint. For codepoints A and B, put(m, 0, 1) stores m on
        // the B node. Putting the same path again overwrites data.
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
