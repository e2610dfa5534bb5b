package unnamed;

/**
 * Every call reads the delegate's value again and forwards to it, so the delegate must be set
 * first.
 */
public final class LazyDensityDelegate implements PaddingValues {

    public kotlin.Lazy delegate;

    @Override
    public final float a() {
        return ((PaddingValues) this.delegate.getValue()).a();
    }

    @Override
    public final float b(LayoutDirection layoutDirection) {
        return ((PaddingValues) this.delegate.getValue()).b(layoutDirection);
    }

    @Override
    public final float c(LayoutDirection layoutDirection) {
        return ((PaddingValues) this.delegate.getValue()).c(layoutDirection);
    }

    @Override
    public final float d() {
        return ((PaddingValues) this.delegate.getValue()).d();
    }
}
