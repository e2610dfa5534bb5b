package unnamed;

/**
 * Every call reads the delegate's value again and forwards to it, so the delegate must be set
 * first.
 */
public final class LazyDensityDelegate implements bd2 {

    public vd2 delegate;

    @Override
    public final float a() {
        return ((bd2) this.delegate.getValue()).a();
    }

    @Override
    public final float b(ln1 layoutDirection) {
        return ((bd2) this.delegate.getValue()).b(layoutDirection);
    }

    @Override
    public final float c(ln1 layoutDirection) {
        return ((bd2) this.delegate.getValue()).c(layoutDirection);
    }

    @Override
    public final float d() {
        return ((bd2) this.delegate.getValue()).d();
    }
}
