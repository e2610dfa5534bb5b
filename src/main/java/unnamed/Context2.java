package unnamed;

/** Stand-in: Modifier under the long name the merged composables use (a j12). */
public interface Context2 extends j12 {
    /** then under its long name; the chains made of Context2 elements are Context2 too. */
    default Context2 then(Context2 other) {
        return (Context2) d(other);
    }
}
