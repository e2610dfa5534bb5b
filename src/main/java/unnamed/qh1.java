package unnamed;

/** Kotlin's IntProgression: U first, V last. */
public class qh1 {
    public final int U;
    public final int V;

    public qh1(int first, int last) {
        this.U = first;
        this.V = last;
    }
}
