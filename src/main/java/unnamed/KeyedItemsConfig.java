/*
 * Wraps its key object in the nested Key, which inside this class hides the top-level packed-long
 * Key.
 */
package unnamed;

/** The config of a kind 5 task: the key its items are kept under. */
public final class KeyedItemsConfig {
    public static final class Key {
        public final Object value;

        public Key(Object d) {
            this.value = d;
        }
    }

    public final Key key;

    public KeyedItemsConfig(Object key) {
        this.key = new Key(key);
    }
}
