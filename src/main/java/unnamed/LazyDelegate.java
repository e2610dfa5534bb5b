package unnamed;

import kotlin.Lazy;

/**
 * Forwards every measurement to what lazy yields. Each call reads lazy.getValue() again, and the
 * cast throws ClassCastException if it is not a WindowInsets.
 */
public final class LazyDelegate implements WindowInsets {
    public Lazy lazy;

    @Override
    public final int minWidth(Density measurer) {
        WindowInsets target = (WindowInsets) this.lazy.getValue();

        return target.minWidth(measurer);
    }

    @Override
    public final int minHeight(Density measurer, LayoutDirection direction) {
        WindowInsets target = (WindowInsets) this.lazy.getValue();

        return target.minHeight(measurer, direction);
    }

    @Override
    public final int maxWidth(Density measurer) {
        WindowInsets target = (WindowInsets) this.lazy.getValue();

        return target.maxWidth(measurer);
    }

    @Override
    public final int maxHeight(Density measurer, LayoutDirection direction) {
        WindowInsets target = (WindowInsets) this.lazy.getValue();

        return target.maxHeight(measurer, direction);
    }
}
