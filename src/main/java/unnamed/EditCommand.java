/*
 * Commands change an EditingBuffer in place through applyTo and return nothing.
 */
package unnamed;

/** Stand-in for Compose's EditCommand: applies itself to an editing buffer. */
public interface EditCommand {
    void applyTo(EditingBuffer buffer);
}
