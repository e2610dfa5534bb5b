/*
 * kind is fixed at construction, and argument is set afterwards.
 */
package unnamed;

/** A value whose meaning is chosen by kind; kind 6 carries the text of a session error. */
public final class Task {
    public final byte kind;
    public String argument;

    public Task(byte kind) {
        this.kind = kind;
    }
}
