/*
 * PaddingValues that forwards every side to the padding object held by a Kotlin Lazy, so that
 * object is only computed when a padding is first asked for. Every method casts the lazy value, so
 * delegate must yield a PaddingValues.
 */
package unnamed;

public final class LazyDensityDelegate implements PaddingValues {

    public kotlin.Lazy delegate;

    @Override
    public final float calculateBottomPadding() {
        return ((PaddingValues) this.delegate.getValue()).calculateBottomPadding();
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // The layout direction is passed through unchanged, so start and end resolution is left to
        // the wrapped padding.
        return ((PaddingValues) this.delegate.getValue()).calculateLeftPadding(layoutDirection);
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return ((PaddingValues) this.delegate.getValue()).calculateRightPadding(layoutDirection);
    }

    @Override
    public final float calculateTopPadding() {
        return ((PaddingValues) this.delegate.getValue()).calculateTopPadding();
    }
}
