package unnamed;

import kotlin.Lazy;

/**
 * Forwards every measurement to what lazy yields. Each call reads lazy.getValue() again, and the
 * cast throws ClassCastException if it is not a Layoutable.
 */
public final class LazyDelegate implements Layoutable {
    public Lazy lazy;

    @Override
    public final int minWidth(Measurer measurer) {
        Layoutable target = (Layoutable) this.lazy.getValue();

        return target.minWidth(measurer);
    }

    @Override
    public final int minHeight(Measurer measurer, LayoutDirection direction) {
        Layoutable target = (Layoutable) this.lazy.getValue();

        return target.minHeight(measurer, direction);
    }

    @Override
    public final int maxWidth(Measurer measurer) {
        Layoutable target = (Layoutable) this.lazy.getValue();

        return target.maxWidth(measurer);
    }

    @Override
    public final int maxHeight(Measurer measurer, LayoutDirection direction) {
        Layoutable target = (Layoutable) this.lazy.getValue();

        return target.maxHeight(measurer, direction);
    }
}
