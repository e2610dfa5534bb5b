package unnamed;

/** Stand-in: Modifier under the long name the merged composables use (a j12). */
public interface Context2 extends j12 {
}
