/*
 * Pairs a name with a TaskKey, both fixed in the constructor and only read back through the two
 * getters.
 */
package unnamed;

/** A named entry and the task that runs for it. */
public class NamedEntry {
    private final String name;
    private final TaskKey key;

    public NamedEntry(String name, TaskKey key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public TaskKey getKey() {
        return key;
    }
}
