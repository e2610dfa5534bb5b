package unnamed;

/** Stand-in: the receiver SetupStepContent's avatar case reads its background colour from ({@code c}). */
public final class id0 {
    public long c;

    public id0(long color) {
        this.c = color;
    }
}
