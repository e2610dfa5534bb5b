package unnamed;

public final class SuspendHolder extends State implements ValueSupplier {
    public Owner owner;

    @Override
    public final Object get() {
        return Markers.PENDING;
    }
}
