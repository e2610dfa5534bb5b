package unnamed;

/** The config of a kind 5 task: h.d is the key its items are kept under. */
public final class KeyedItemsConfig {
    /** h: d is the key. */
    public static final class Key {
        public final Object d;

        public Key(Object d) {
            this.d = d;
        }
    }

    public final Key h;

    public KeyedItemsConfig(Object key) {
        this.h = new Key(key);
    }
}
